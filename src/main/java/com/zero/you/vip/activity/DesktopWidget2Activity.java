/*
 * Activity subclass with no overrides, so it behaves exactly like BaseWebViewActivity.
 */
package com.zero.you.vip.activity;

public class DesktopWidget2Activity extends BaseWebViewActivity {
}
