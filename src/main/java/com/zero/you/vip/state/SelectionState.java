/*
 * Holds a selection's index, enabled and visible values, each with a flag that records whether it
 * was explicitly set. Index and visibility exclude each other: setting one clears the other's
 * flag, while the enabled flag stays independent.
 */
package com.zero.you.vip.state;

public class SelectionState {


    int index;
    boolean enabled;
    boolean visible;
    boolean indexSet = false;
    boolean enabledSet = false;
    boolean visibleSet = false;


    public int getIndex() {
        return index;
    }

    public boolean isIndexSet() {
        return indexSet;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isVisibleSet() {
        return visibleSet;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isEnabledSet() {
        return enabledSet;
    }

    /**
     * Clears visibleSet, so after setVisible(true) then setIndex(2) only the index counts as set.
     */
    public void setIndex(int index) {
        this.indexSet = true;
        this.visibleSet = false;
        this.index = index;
    }

    public void setEnabled(boolean enabled) {
        this.enabledSet = true;
        this.enabled = enabled;
    }

    /**
     * Clears indexSet, the reverse of setIndex; the stored index value itself is kept.
     */
    public void setVisible(boolean visible) {
        this.visibleSet = true;
        this.indexSet = false;
        this.visible = visible;
    }
}
