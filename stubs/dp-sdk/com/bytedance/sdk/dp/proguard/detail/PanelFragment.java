// Stand-in written for this project for the DP content SDK: a panel opened over a page, in the
// page's own container, that tells its listener when it opens and closes.
package com.bytedance.sdk.dp.proguard.detail;

import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.dp.proguard.fragment.BaseFragment;

public class PanelFragment extends BaseFragment {

    private Listener listener;
    private FragmentManager manager;

    /** The stand-in panel opens and closes without animation. */
    public void setAnimated(boolean animated) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Opens the panel in the container; the page's fragment manager takes it if there is no child one. */
    public void show(FragmentManager fragmentManager, FragmentManager childManager, int containerId) {
        manager = childManager != null ? childManager : fragmentManager;
        manager.beginTransaction().add(containerId, this).commitAllowingStateLoss();
        if (listener != null) {
            listener.onOpen(this);
        }
    }

    public void close() {
        if (manager != null) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (listener != null) {
            listener.onClose(this);
        }
    }

    public interface Listener {
        void onClose(BaseFragment fragment);

        void onOpen(BaseFragment fragment);
    }
}
