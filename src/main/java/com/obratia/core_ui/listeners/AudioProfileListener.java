/*
 * Receives click and focus-change events for an audio profile item, with its view model.
 */
package com.obratia.core_ui.listeners;

import com.obratia.core_ui.viewmodels.AudioProfileViewModel;

public interface AudioProfileListener {
    void onAudioProfileClicked(AudioProfileViewModel viewModel);
    void onAudioProfileFocused(boolean hasFocus, AudioProfileViewModel viewModel);
}
