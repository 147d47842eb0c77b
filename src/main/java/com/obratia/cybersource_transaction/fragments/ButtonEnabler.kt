/*
 * Declares the shared on/off state of a screen's Next and Back buttons.
 */
package com.obratia.cybersource_transaction.fragments

import java.io.Serializable

interface ButtonEnabler: Serializable {
    var isNextBtnEnabled: Boolean;
    var isBackBtnEnabled: Boolean;
}
