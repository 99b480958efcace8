/*
 * An empty package-private class with no fields, methods or behaviour.
 */
package com.zero.you.vip.widget.popup;

class PopupPlaceholder {
}
