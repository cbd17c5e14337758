package com.melnelia.kinshipmachine.dto;

import java.util.List;
import java.util.Objects;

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

    public void setNotRead(int notRead) {
        this.notRead = notRead;
    }

    public String getLaseTime() {
        return laseTime;
    }

    public void setLaseTime(String laseTime) {
        this.laseTime = laseTime;
    }

    public List<ConversationDto> getList() {
        return list;
    }

    public void setList(List<ConversationDto> list) {
        this.list = list;
    }

    /**
     * One chat message. type is the message kind (102 voice, 103 meme, else text), length a voice
     * message's seconds, from the topic of its sender; played tells whether a received voice was
     * listened to. Two copies of a message (one read back from Hawk) are equal whatever played is.
     */
    public static class ConversationDto {

        private String content;
        private int type;
        private String length;
        private String time;
        private MessageType messageType;
        private String from;
        private boolean played;

        public ConversationDto(String content, int type, String length, String time, MessageType messageType) {
            this.content = content;
            this.type = type;
            this.length = length;
            this.time = time;
            this.messageType = messageType;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public String getLength() {
            return length;
        }

        public String getTime() {
            return time;
        }

        public MessageType getMessageType() {
            return messageType;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public boolean isPlayed() {
            return played;
        }

        public void setPlayed(boolean played) {
            this.played = played;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ConversationDto)) {
                return false;
            }
            ConversationDto other = (ConversationDto) o;
            return type == other.type && messageType == other.messageType && Objects.equals(content, other.content)
                    && Objects.equals(time, other.time) && Objects.equals(from, other.from);
        }

        @Override
        public int hashCode() {
            return Objects.hash(content, type, time, messageType, from);
        }

        public enum MessageType {
            Send, Receive
        }
    }
}
