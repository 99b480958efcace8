/*
 * Another BaseWebViewActivity subclass with no overrides, behaving exactly like its parent.
 */
package com.zero.you.vip.activity;

public class DesktopWidgetActivity extends BaseWebViewActivity {
}
