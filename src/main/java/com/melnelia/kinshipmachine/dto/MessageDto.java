package com.melnelia.kinshipmachine.dto;

/**
 * Messages the device received.
 */
public class MessageDto {

    public static class MessageListBean {

        private String phone;
        private String createTime;
        private String content;

        public String getPhone() {
            return phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
