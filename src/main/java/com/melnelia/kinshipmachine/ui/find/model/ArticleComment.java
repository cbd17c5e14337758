/*
 * Carries one article comment with author avatar, name, text and creation time, plus its nested
 * replies, each reply holding only avatar, name and text.
 */
package com.melnelia.kinshipmachine.ui.find.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleComment {

    public int id;
    public String avatar;
    public String uname;
    public String text;
    public long createTime;

    /**
     * Gson fills this list from the JSON key "children", not from the field name.
     */
    @SerializedName("children")
    public List<ArticleCommentReply> replyList;

    public static class ArticleCommentReply{

        public String avatar;
        public String uname;
        public String text;

        public ArticleCommentReply(String avatar, String uname, String text) {
            this.avatar = avatar;
            this.uname = uname;
            this.text = text;
        }
    }


}
