/*
 * Empty package-private class with no members or behavior.
 */
package com.zero.you.vip.reactnative.base;

class EmptyPlaceholderR {
}
