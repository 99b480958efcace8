/*
 * Declares a package-private class with no members.
 */
package com.zero.you.vip.reactnative.dialog;

class EmptyHolder {
}
