package com.garderio.qmlkit.Dialog;

/**
 * The bottom action sheet's item callback (the sheet itself is the app's QMLActionSheet).
 */
public class GActionSheet {

    public interface OnItemClickListener {
        void itemClick(int index);
    }
}
