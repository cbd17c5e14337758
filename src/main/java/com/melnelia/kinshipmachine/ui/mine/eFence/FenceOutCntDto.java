/*
 * Carries one integer count, fenceOutCnt, through bean accessors; it reads 0 until set.
 */
package com.melnelia.kinshipmachine.ui.mine.eFence;

public class FenceOutCntDto {

    private int fenceOutCnt;

    public int getFenceOutCnt() {
        return fenceOutCnt;
    }

    public void setFenceOutCnt(int fenceOutCnt) {
        this.fenceOutCnt = fenceOutCnt;
    }
}
