/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zero.you.vip.bridge;

class EmptyPlaceholder {
}
