/*
 * Models data holding an explanatory text and a list of key entries. Each entry has a key string,
 * a binding flag, a phone string and a class value mapped from a JSON field named class.
 */
package com.melnelia.kinshipmachine.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeyListDto {

    private String fastExplain;
    /**
     * Stays null until set or filled; callers should check before iterating it.
     */
    private List<FastKeyDtoListBean> fastKeyDtoList;

    public String getFastExplain() {
        return fastExplain;
    }

    public void setFastExplain(String fastExplain) {
        this.fastExplain = fastExplain;
    }

    public List<FastKeyDtoListBean> getFastKeyDtoList() {
        return fastKeyDtoList;
    }

    public void setFastKeyDtoList(List<FastKeyDtoListBean> fastKeyDtoList) {
        this.fastKeyDtoList = fastKeyDtoList;
    }

    public static class FastKeyDtoListBean {

        /**
         * Java cannot name a field class, so Gson maps the JSON key class to classX.
         */
        @SerializedName("class")
        private String classX;
        private String fastKey;
        private boolean isBinding;
        private String phone;

        /**
         * Sets the key, binding flag and phone only; classX stays null until it is set or filled
         * from JSON.
         */
        public FastKeyDtoListBean(String fastKey, boolean isBinding, String phone) {
            this.fastKey = fastKey;
            this.isBinding = isBinding;
            this.phone = phone;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getFastKey() {
            return fastKey;
        }

        public void setFastKey(String fastKey) {
            this.fastKey = fastKey;
        }

        /**
         * The getter adds an is prefix to the field name isBinding, which gives isIsBinding.
         */
        public boolean isIsBinding() {
            return isBinding;
        }

        public void setIsBinding(boolean isBinding) {
            this.isBinding = isBinding;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
