package com.melnelia.kinshipmachine.dto;

import java.util.List;

/**
 * One stored conversation, kept in Hawk under "<topic>-<app user id>": its messages, the count not
 * yet read and the time of the last one.
 */
public class ConversationParentDto {

    private int notRead;
    private String laseTime;
    private List<ConversationDto> list;

    public int getNotRead() {
        return notRead;
    }

    public String getLaseTime() {
        return laseTime;
    }

    public List<ConversationDto> getList() {
        return list;
    }

    public void setList(List<ConversationDto> list) {
        this.list = list;
    }

    /**
     * One chat message. type is the message kind (102 voice, 103 meme, else text), length a voice
     * message's seconds, from the topic of its sender.
     */
    public static class ConversationDto {

        private String content;
        private int type;
        private String length;
        private String time;
        private MessageType messageType;
        private String from;

        public ConversationDto(String content, int type, String length, String time, MessageType messageType) {
            this.content = content;
            this.type = type;
            this.length = length;
            this.time = time;
            this.messageType = messageType;
        }

        public String getFrom() {
            return from;
        }

        public enum MessageType {
            Send
        }
    }
}
