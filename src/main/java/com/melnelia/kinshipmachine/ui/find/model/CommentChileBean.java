/*
 * A child comment that returns fixed name, text and image values.
 */
package com.melnelia.kinshipmachine.ui.find.model;

public class CommentChileBean implements BaseComment{

    @Override
    public String getName() {
        return "杜甫";
    }

    @Override
    public String getComment() {
        return "不知道你说什么哦";
    }

    /**
     * Returns null for the time, so any code that displays it must accept null.
     */
    @Override
    public String getTime() {
        return null;
    }

    @Override
    public String getImgUrl() {
        return "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1905420665,4268184417&fm=11&gp=0.jpg";

    }
}
