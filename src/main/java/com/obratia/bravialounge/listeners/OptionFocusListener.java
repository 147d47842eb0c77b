/*
 * Callback reporting an option's row, index, selected state and key code on focus.
 */
package com.obratia.bravialounge.listeners;

public interface OptionFocusListener
{
    void onOptionFocus(int rowIndex, int optionIndex, boolean optionSelected, int keyCode);
}
