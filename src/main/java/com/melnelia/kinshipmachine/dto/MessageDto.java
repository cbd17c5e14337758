/*
 * Read-only wrapper around a list of received messages. Each message carries its id, the sender's
 * phone number, a creation time as text and the body.
 */
package com.melnelia.kinshipmachine.dto;

import java.util.List;

/**
 * Messages the device received.
 */
public class MessageDto {

    /**
     * The list is never initialised here, so the getter returns null, not an empty list, when
     * nothing assigned it. Callers must check before iterating.
     */
    private List<MessageListBean> messageList;

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    public static class MessageListBean {

        /**
         * A long, so ids beyond the int range still fit.
         */
        private long msgId;
        private String phone;
        private String createTime;
        private String content;

        public long getMsgId() {
            return msgId;
        }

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
