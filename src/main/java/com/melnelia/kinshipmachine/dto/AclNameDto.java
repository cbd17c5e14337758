/*
 * Parcelable holder for one aclName string. writeToParcel writes the single string and the Parcel
 * constructor reads it back, so any added field must be written and read in the same order in
 * both. CREATOR rebuilds single instances and arrays from a Parcel.
 */
package com.melnelia.kinshipmachine.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class AclNameDto implements Parcelable {
    private String aclName;

    public String getAclName() {
        return aclName;
    }

    public void setAclName(String aclName) {
        this.aclName = aclName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aclName);
    }

    public AclNameDto() {
    }

    protected AclNameDto(Parcel in) {
        this.aclName = in.readString();
    }

    public static final Parcelable.Creator<AclNameDto> CREATOR = new Parcelable.Creator<AclNameDto>() {
        @Override
        public AclNameDto createFromParcel(Parcel source) {
            return new AclNameDto(source);
        }

        @Override
        public AclNameDto[] newArray(int size) {
            return new AclNameDto[size];
        }
    };
}
