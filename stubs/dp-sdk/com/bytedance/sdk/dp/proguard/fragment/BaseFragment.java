// Stand-in written for this project for the DP content SDK: the base of its fragments.
package com.bytedance.sdk.dp.proguard.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
