/*
 * Callback through which both adapters report a tapped row's adapter position.
 */
package com.valrolin.spottest.adapter;

public interface ItemSelectedListener {
    void selected(int position);
}
