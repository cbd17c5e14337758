package com.library.widget.refreshlayout;

/**
 * Which pulls a RefreshLayout answers: TOP only pull-down, BOTH also pull-up (load more).
 */
public enum RefreshLayoutDirection {
    TOP, BOTH
}
