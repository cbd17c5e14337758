/*
 * Holds a page of articles as parsed: the outer list and one bean per article, read through
 * getters. Only link, the like flag and the three counters have setters, so they are the only
 * values that can change after parsing. Every other field stays as delivered.
 */
package com.melnelia.kinshipmachine.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A page of articles of the Find tab.
 */
public class ArticleDto {

    /**
     * Not initialized here, so it stays null unless the parser fills it.
     */
    private List<ArticleListBean> articleList;

    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    /**
     * One article; it travels to the detail screens under the "Dto" extra. The counts are
     * numbers in text form.
     */
    public static class ArticleListBean implements Serializable {

        /**
         * articleId and id are separate values, and nothing in the class ties one to the other.
         * Every field is a primitive or a String, so the Serializable bean passes whole through an
         * extra with no further work.
         */
        private long articleId;
        private long id;
        private String title;
        private String summary;
        private String shareUrl;
        private String image;
        private String link;
        /**
         * The counts are read and set back as text, e.g. "12". Raising one means parsing it,
         * adding and formatting it again.
         */
        private String thumbsUpNum;
        /**
         * Defaults to false when the parser leaves it unset.
         */
        private boolean isThumbsUp;
        private String shareNum;
        private String commentNum;
        private boolean shopGoodsArt;
        private String shopGoodsImage;
        private String shopGoodsTitle;
        private String shopGoodsPrice;
        private String shopGoodsUrl;

        public long getArticleId() {
            return articleId;
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getThumbsUpNum() {
            return thumbsUpNum;
        }

        public void setThumbsUpNum(String thumbsUpNum) {
            this.thumbsUpNum = thumbsUpNum;
        }

        public String getShareNum() {
            return shareNum;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public boolean getShopGoodsArt() {
            return shopGoodsArt;
        }

        public String getShopGoodsImage() {
            return shopGoodsImage;
        }

        public String getShopGoodsTitle() {
            return shopGoodsTitle;
        }

        public String getShopGoodsPrice() {
            return shopGoodsPrice;
        }

        public String getShopGoodsUrl() {
            return shopGoodsUrl;
        }

        /**
         * Two callers read the one flag under two names.
         */
        public boolean isIsThumbsUp() {
            return isThumbsUp;
        }

        /**
         * Both getters return this same field, so setThumbsUp changes what either one reports.
         */
        public boolean isThumbsUp() {
            return isThumbsUp;
        }

        public void setThumbsUp(boolean thumbsUp) {
            isThumbsUp = thumbsUp;
        }
    }
}
