// Small replacement, written for this project, for SmartRefreshLayout 1.x: what a header or footer may ask
// of the layout that holds it.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    /** Paints the area behind the given header or footer in that colour (0 leaves it as it is). */
    RefreshKernel requestDrawBackgroundFor(@NonNull RefreshInternal internal, int backgroundColor);
}
