/*
 * Empty package-private class with no members.
 */
package com.zero.you.vip.reactnative.base;

class EmptyBaseMarker {

}
