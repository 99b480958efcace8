/*
 * FileProvider subclass with no changes, so it behaves exactly like the AndroidX FileProvider.
 */
package com.zero.you.vip.provider;

import androidx.core.content.FileProvider;

public class WebViewFileProvider extends FileProvider {
}
