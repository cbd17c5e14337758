package com.melnelia.kinshipmachine.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The phone book of the bound device.
 */
public class ContactListDto {

    private List<ContactListBean> contactList;

    public List<ContactListBean> getContactList() {
        return contactList;
    }

    /**
     * One contact; raw is the URL of its recorded name and duration its length in seconds.
     */
    public static class ContactListBean implements Serializable {

        private long contactId;
        private String name;
        private String phone;
        private String raw;
        private long duration;

        public long getContactId() {
            return contactId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRaw() {
            return raw;
        }

        public long getDuration() {
            return duration;
        }
    }
}
