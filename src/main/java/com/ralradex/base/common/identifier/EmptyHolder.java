/*
 * A package-private class with only an empty constructor and no state.
 */
package com.ralradex.base.common.identifier;

class EmptyHolder {
    EmptyHolder() {
    }
}
