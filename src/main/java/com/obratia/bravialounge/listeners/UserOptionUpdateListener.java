package com.obratia.bravialounge.listeners;

import com.obratia.networking.data.v6.UserOption;
import com.obratia.networking.data.v7.LegalAcceptanceItem;

import java.util.ArrayList;

/**
 * Listener used when a UserOption has been modified
 */
public interface UserOptionUpdateListener
{
    /**
     * Both lists arrive together so options and legal acceptances can be saved in one step.
     */
    void onUserOptionUpdate(ArrayList<UserOption> userOption, ArrayList<LegalAcceptanceItem> legalAcceptanceItems);
}
