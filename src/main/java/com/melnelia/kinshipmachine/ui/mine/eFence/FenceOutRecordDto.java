package com.melnelia.kinshipmachine.ui.mine.eFence;

import java.util.List;

/**
 * A page of the times the device left a fence, and the count of them.
 */
public class FenceOutRecordDto {

    private int pageNumber;
    private int outCnt;
    private List<ListBean> list;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getOutCnt() {
        return outCnt;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One exit; locIdOut and locIdBack name the track points; status 0 while unread.
     */
    public static class ListBean {

        private int id;
        private int locIdOut;
        private int locIdBack;
        private String fencename;
        private String locDesc;
        private String createTime;
        private int status;

        public int getId() {
            return id;
        }

        public int getLocIdOut() {
            return locIdOut;
        }

        public int getLocIdBack() {
            return locIdBack;
        }

        public String getFencename() {
            return fencename;
        }

        public String getLocDesc() {
            return locDesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
