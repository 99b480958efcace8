// Stand-in written for this project for the DP content SDK: a sheet over a draw page opened or
// closed.
package com.bytedance.sdk.dp.proguard.sheet;

public class DrawSheetEvent {
}
