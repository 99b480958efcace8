// Stand-in written for this project for the DP content SDK's draw video widget: it holds the draw
// page (DrawFragment) that a host shows. A page opened with DrawPlayArgs shows those items; one
// without asks the stand-in RequestManager, whose feed is empty unless a run or a test handed items
// to it.
package com.bytedance.sdk.dp.proguard.draw;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

public class DrawFragmentHolder implements IDPWidget {

    private DrawFragment fragment;
    private DPWidgetDrawParams params;
    private DrawPlayArgs args;

    public DrawFragmentHolder() {
    }

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new DrawFragment();
            fragment.setup(params, args);
        }
        return fragment;
    }

    public void setParams(DPWidgetDrawParams params) {
        this.params = params;
        if (fragment != null) {
            fragment.setup(params, args);
        }
    }

    public void setArgs(DrawPlayArgs args) {
        this.args = args;
        if (fragment != null) {
            fragment.setup(params, args);
        }
    }

    /** The draw page has nothing of its own to go back through. */
    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void destroy() {
        fragment = null;
        params = null;
        args = null;
    }
}
