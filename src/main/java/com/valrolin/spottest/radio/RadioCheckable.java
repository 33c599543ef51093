/*
 * Extends Checkable with listener registration, so a listener hears each change of checked state
 * along with a view.
 */
package com.valrolin.spottest.radio;

import android.view.View;
import android.widget.Checkable;

/**
 * A Checkable view that tells its listeners when its checked state changes.
 */
public interface RadioCheckable extends Checkable {

    void addOnCheckChangeListener(OnCheckedChangeListener onCheckedChangeListener);

    /**
     * Once removed, a listener is not called again, as RadioImageButtonTest checks by toggling
     * after removal.
     */
    void removeOnCheckChangeListener(OnCheckedChangeListener onCheckedChangeListener);

    interface OnCheckedChangeListener {
        void onCheckedChanged(View radioGroup, boolean isChecked);
    }
}
