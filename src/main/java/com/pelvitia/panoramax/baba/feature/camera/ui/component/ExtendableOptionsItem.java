/*
 * Pairs a composable option body with its selected flag, as one entry of an extendable options
 * control; equality and hashing cover both fields.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ExtendableOptionsItem {
    public final boolean isSelected;
    public final ComposableLambdaImpl item;

    public ExtendableOptionsItem(boolean isSelected, ComposableLambdaImpl item) {
        this.isSelected = isSelected;
        this.item = item;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtendableOptionsItem)) {
            return false;
        }
        ExtendableOptionsItem extendableOptionsItem = (ExtendableOptionsItem) obj;
        // Equal only when the flags match and the lambda objects themselves are equal under their
        // own equals.
        return this.isSelected == extendableOptionsItem.isSelected && this.item.equals(extendableOptionsItem.item);
    }

    public final int hashCode() {
        // Uses the 31-multiplier scheme, flag hash times 31 plus item hash, which stays consistent
        // with equals.
        return this.item.hashCode() + (Boolean.hashCode(this.isSelected) * 31);
    }

    public final String toString() {
        return "ExtendableOptionsItem(isSelected=" + this.isSelected + ", item=" + this.item + ")";
    }
}
