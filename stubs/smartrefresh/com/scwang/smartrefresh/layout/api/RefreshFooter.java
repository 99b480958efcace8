// Small replacement, written for this project, for SmartRefreshLayout 1.x: a view shown below the content
// while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows or leaves the "no more data" look; returns whether the footer handles it. */
    boolean setNoMoreData(boolean noMoreData);
}
