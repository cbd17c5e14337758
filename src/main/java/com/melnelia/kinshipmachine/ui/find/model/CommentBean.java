/*
 * A comment that returns fixed values for name, text, time and image, and offers five fixed child
 * comments.
 */
package com.melnelia.kinshipmachine.ui.find.model;

import java.util.ArrayList;
import java.util.List;

public class CommentBean implements BaseComment {


    @Override
    public String getName() {
        return "李白";
    }

    @Override
    public String getComment() {
        return "这是什么绝世美女？？？我爱了，为plmm疯狂打call";
    }

    @Override
    public String getTime() {
        return "三天前";
    }

    @Override
    public String getImgUrl(){
        return "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2777588633,606305637&fm=11&gp=0.jpg";
    }

    /**
     * Builds a new list on each call with five separate CommentChileBean objects, so a caller may
     * change it without affecting later calls.
     */
    public List<CommentChileBean> getChildComment(){
        List<CommentChileBean> list = new ArrayList<>();
        list.add(new CommentChileBean());
        list.add(new CommentChileBean());
        list.add(new CommentChileBean());
        list.add(new CommentChileBean());
        list.add(new CommentChileBean());
        return list;
    }


}
