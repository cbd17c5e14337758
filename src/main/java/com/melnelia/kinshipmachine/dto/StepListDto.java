/*
 * A step ranking in two parts: the ranked list of others, each with an avatar, a name and a step
 * count, and the user's own steps with a row number. Every field is read-only.
 */
package com.melnelia.kinshipmachine.dto;

import java.util.List;

/**
 * The step ranking and the user's own place in it (rownum 0: not ranked).
 */
public class StepListDto {

    /**
     * Both fields have no default, so each getter returns null when the reply did not include that
     * part.
     */
    private List<RankListBean> rankList;
    private MyRankBean myRank;

    public List<RankListBean> getRankList() {
        return rankList;
    }

    public MyRankBean getMyRank() {
        return myRank;
    }

    public static class RankListBean {

        private String avatar;
        /**
         * Named name here, unlike the userName used by the other beans.
         */
        private String name;
        private int steps;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public int getSteps() {
            return steps;
        }
    }

    public static class MyRankBean {

        private int steps;
        /**
         * Counts from 1 for a ranked user; see the class comment for the 0 case.
         */
        private int rownum;

        public int getSteps() {
            return steps;
        }

        public int getRownum() {
            return rownum;
        }
    }
}
