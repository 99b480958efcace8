// Small replacement, written for this project, for SmartRefreshLayout 1.x: how a header or footer moves
// (here they always move with the content).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
