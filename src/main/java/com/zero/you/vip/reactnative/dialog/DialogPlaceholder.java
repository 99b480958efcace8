package com.zero.you.vip.reactnative.dialog;

/**
 * 占位
 */
class DialogPlaceholder {
}
