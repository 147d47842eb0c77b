/*
 * Shows a bottom bar for the current cast session and keeps it in step with CastManager's
 * singleton state. Every refresh goes through updateStatus, which first hides each state-dependent
 * view and then shows only those for the current state: a loading message with the device name
 * while connecting, or the product title, an optional season and episode subtitle and one of play
 * or pause while connected. Button clicks send commands to CastManager, and the center container
 * passes playback to MainActivity. Views are looked up through the activity, and each lookup is
 * null-checked and logged instead of throwing.
 */
package com.obratia.bravialounge.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.draratro.exoplayer.cast.CastStateListener;
import com.obratia.bravialounge.MainActivity;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.core.cast.CastManager;
import com.obratia.core.cast.CastProductUpdate;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Metadata;
import com.obratia.core_ui_player.PlayerActivity;
import com.obratia.networking.Logger;

import java.util.ArrayList;

public class CastBottomBarFragment extends Fragment
{
	/**
	 * Log tag passed with every error this fragment reports.
	 */
	public static final String TAG = "CAST_BOTTOM_BAR";

	/**
	 * Sends play, then swaps the buttons at once (play hidden, pause shown) without waiting for
	 * updateStatus; the next updateStatus derives the buttons again from getIsPlaying.
	 */
	private final View.OnClickListener onPlayClick = view -> {
		CastManager.getInstance().play();
		Activity activity = getActivity();
		if (activity == null)
		{
			Logger.protectedError(TAG, "onPlayClick() - Failed to change visibility of views due to null activity");
		}
		else
		{
			View playButton = activity.findViewById(R.id.cast_bottom_bar_play);
			View pauseButton = activity.findViewById(R.id.cast_bottom_bar_pause);

			if (playButton == null) Logger.protectedError(TAG, "onPlayClick() - Failed to change visibility of cast_bottom_bar_play due to null view");
			else playButton.setVisibility(View.GONE);

			if (pauseButton == null) Logger.protectedError(TAG, "onPlayClick() - Failed to change visibility of cast_bottom_bar_pause due to null view");
			else pauseButton.setVisibility(View.VISIBLE);
		}
	};

	/**
	 * Mirror of onPlayClick: sends pause, then shows play and hides pause.
	 */
	private final View.OnClickListener onPauseClick = view -> {
		CastManager.getInstance().pause();
		Activity activity = getActivity();
		if (activity == null)
		{
			Logger.protectedError(TAG, "onPauseClick() - Failed to change visibility of views due to null activity");
		}
		else
		{
			View playButton = activity.findViewById(R.id.cast_bottom_bar_play);
			View pauseButton = activity.findViewById(R.id.cast_bottom_bar_pause);

			if (playButton == null) Logger.protectedError(TAG, "onPauseClick() - Failed to change visibility of cast_bottom_bar_play due to null view");
			else playButton.setVisibility(View.VISIBLE);

			if (pauseButton == null) Logger.protectedError(TAG, "onPauseClick() - Failed to change visibility of cast_bottom_bar_pause due to null view");
			else pauseButton.setVisibility(View.GONE);
		}
	};

	/**
	 * Collects the cast product, studio, transaction type and fixed flags as extras; only the
	 * extras Bundle reaches startPlayback, so the PlayerActivity target set here is not passed on.
	 */
	private final View.OnClickListener onCenterContainerClick = view -> {
		Intent intent = new Intent(getActivity(), PlayerActivity.class);
		intent.putExtra("EXTRA_PLAYBACK_TYPE", PlayerActivity.PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC);
		intent.putExtra("EXTRA_CONTENT_ITEM", CastManager.getInstance().getProduct());
		intent.putExtra("EXTRA_STUDIO", CastManager.getInstance().studio);
		intent.putExtra("EXTRA_REQUEST_CODE", 2);
		intent.putExtra("EXTRA_TRANSACTION_TYPE", CastManager.getInstance().getTransactionType());
		intent.putExtra("EXTRA_SKIP_DATA_WARNING", true);

		// The host must be a MainActivity; any other host only logs, and playback does not start.
		if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).startPlayback(intent.getExtras());
		else Logger.protectedError(TAG, "onCenterContainerClick() - Failed due to activity not being an instance of MainActivity");
	};

	/**
	 * Cast state and device type are both ignored; any change triggers a full redraw.
	 */
	private final CastStateListener onCastStateListener = (castState, deviceType) -> updateStatus();

	/**
	 * A product change redraws the same way, so a new title or episode replaces the old one.
	 */
	private final CastProductUpdate onCastProductUpdate = this::updateStatus;

	/**
	 * Rewind only forwards the command and changes no visibility.
	 */
	private final View.OnClickListener onRewindClick = view -> CastManager.getInstance().rewind();

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_cast_bottom_bar, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// With a null activity no click listeners or content descriptions are set, but the
		// CastManager listeners below are still registered.
		Activity activity = getActivity();
		if (activity == null)
		{
			Logger.protectedError(TAG, "onViewCreated() - Failed to set attributes due to null activity");
		}
		else
		{
			View playButton = activity.findViewById(R.id.cast_bottom_bar_play);
			View pauseButton = activity.findViewById(R.id.cast_bottom_bar_pause);
			View rewindButton = activity.findViewById(R.id.cast_bottom_bar_rewind10);
			View centerContainer = activity.findViewById(R.id.cast_bottom_bar_center_container);

			if (playButton == null) Logger.protectedError(TAG, "onViewCreated() - Failed to set attributes for cast_bottom_bar_play due to null view");
			else
			{
				playButton.setContentDescription(StringManager.getString(StringManager.ID.player_play));
				playButton.setOnClickListener(onPlayClick);
			}

			if (pauseButton == null) Logger.protectedError(TAG, "onViewCreated() - Failed to set attributes for cast_bottom_bar_pause due to null view");
			else
			{
				pauseButton.setContentDescription(StringManager.getString(StringManager.ID.player_pause));
				pauseButton.setOnClickListener(onPauseClick);
			}

			if (rewindButton == null) Logger.protectedError(TAG, "onViewCreated() - Failed to set attributes for cast_bottom_bar_rewind10 due to null view");
			else
			{
				rewindButton.setContentDescription(StringManager.getString(StringManager.ID.player_back_10));
				rewindButton.setOnClickListener(onRewindClick);
			}

			if (centerContainer == null) Logger.protectedError(TAG, "onViewCreated() - Failed to set attributes for cast_bottom_bar_center_container due to null view");
			else centerContainer.setOnClickListener(onCenterContainerClick);
		}

		// These listeners are set each time the view is created and removed when the view is
		// destroyed.
		CastManager.getInstance().setOnCastProductUpdateListener(onCastProductUpdate);
		CastManager.getInstance().addCastStateListener(onCastStateListener);
		// Draws the current state straight away instead of waiting for a listener callback.
		updateStatus();
	}

	@Override
	public void onDestroyView()
	{
		// Removing these before super stops CastManager from calling updateStatus while this view
		// is being torn down; onViewCreated registers them again for the next view.
		CastManager.getInstance().removeCastStateListener(onCastStateListener);
		CastManager.getInstance().removeOnCastProductUpdateListener(onCastProductUpdate);
		super.onDestroyView();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Redraws on each resume, so the bar matches the cast state even if it changed while the
		// fragment was paused.
		updateStatus();
	}

	public void updateStatus()
	{
		// Everything starts hidden, so each case only shows what it needs; any state other than
		// CONNECTING or CONNECTED leaves the whole bar hidden.
		hideViewsThatCanBeHidden();

		switch (CastManager.getInstance().getCastState())
		{
			case CONNECTING:
				// With no current device the bar stays hidden even while connecting.
				if (CastManager.getInstance().currentDevice != null) displayConnecting(CastManager.getInstance().currentDevice.getFriendlyName());
				break;
			case CONNECTED:
				// A null product likewise leaves the bar hidden while connected.
				BaseItem product = CastManager.getInstance().getProduct();
				if (product != null)
				{
					// Example: season 2 with episode "5" takes this branch and gets a subtitle
					// formatted from season, episode and title; season 0 or an empty episode takes
					// the branch below.
					if (isAnEpisode())
					{
						Metadata metadata = product.getMetadata();

						displayConnected(product.getTitle(),
								getString(R.string.player_season_episode_title, metadata.getSeason(), metadata.getEpisode(), product.getTitle()),
								CastManager.getInstance().getIsPlaying());
					}
					else
					{
						// A null subtitle makes displayConnected log and leave the subtitle view
						// hidden.
						displayConnected(product.getTitle(), null, CastManager.getInstance().getIsPlaying());
					}
				}
				break;
			default:
				break;
		}
	}

	private void hideViewsThatCanBeHidden()
	{
		Activity activity = getActivity();
		if (activity == null)
		{
			Logger.protectedError(TAG, "hideViewsThatCanBeHidden() - Views were not hidden due to null activity");
		}
		else
		{
			// Rewind and the center container are not listed, so this never changes their
			// visibility; play and pause are both hidden so displayConnected can show just one.
			ArrayList<View> viewsToHide = new ArrayList<>();
			viewsToHide.add(activity.findViewById(R.id.cast_bottom_bar));
			viewsToHide.add(activity.findViewById(R.id.cast_bottom_bar_loading_linear_layout));
			viewsToHide.add(activity.findViewById(R.id.cast_bottom_bar_playing_linear_layout));
			viewsToHide.add(activity.findViewById(R.id.cast_bottom_bar_play));
			viewsToHide.add(activity.findViewById(R.id.cast_bottom_bar_pause));
			viewsToHide.add(activity.findViewById(R.id.cast_bottom_bar_playing_subtitle));

			// Check for nulls before attempting to hide any views
			viewsToHide.forEach(view -> {
						// A missing view is logged on its own and the rest are still hidden.
						if (view == null) Logger.protectedError(TAG, "hideViewsThatCanBeHidden() - A view was not hidden because it could not be found");
						else view.setVisibility(View.GONE);
					}
			);
		}
	}

	private void displayConnecting(String nameOfDeviceConnecting)
	{
		Activity activity = getActivity();
		if (activity == null)
		{
			Logger.protectedError(TAG, "displayConnecting() - Failed due to null activity");
		}
		else
		{
			View cast_bottom_bar = activity.findViewById(R.id.cast_bottom_bar);
			View cast_bottom_bar_loading_linear_layout = activity.findViewById(R.id.cast_bottom_bar_loading_linear_layout);

			if (cast_bottom_bar == null) Logger.protectedError(TAG, "displayConnecting() - Failed to set cast_bottom_bar view visible due to null view");
			else cast_bottom_bar.setVisibility(View.VISIBLE);

			if (cast_bottom_bar_loading_linear_layout == null) Logger.protectedError(TAG, "displayConnecting() - Failed to set cast_bottom_bar_loading_linear_layout view visible due to null view");
			else cast_bottom_bar_loading_linear_layout.setVisibility(View.VISIBLE);


			View cast_bottom_bar_loading_message = activity.findViewById(R.id.cast_bottom_bar_loading_message);
			// Fills the cast_bottom_bar_loading_message format with the StringManager loading_on
			// text and the device name; a view that is missing or not a TextView keeps its old
			// text.
			if (cast_bottom_bar_loading_message instanceof TextView) ((TextView) cast_bottom_bar_loading_message).setText(getActivity().getString(R.string.cast_bottom_bar_loading_message, StringManager.getString(StringManager.ID.loading_on), nameOfDeviceConnecting));
			else Logger.protectedError(TAG, "displayConnecting() - Failed to set text for cast_bottom_bar_loading_message due to null view");
		}
	}

	private void displayConnected(String title, String subtitle, boolean isPlaying)
	{
		Activity activity = getActivity();
		if (activity == null)
		{
			Logger.protectedError(TAG, "displayConnected() - Failed to set cast_bottom_bar view visible due to null view");
		}
		else
		{
			View cast_bottom_bar = activity.findViewById(R.id.cast_bottom_bar);
			View cast_bottom_bar_playing_linear_layout = activity.findViewById(R.id.cast_bottom_bar_playing_linear_layout);

			if (cast_bottom_bar == null) Logger.protectedError(TAG, "displayConnected() - Failed to set cast_bottom_bar view visible due to null view");
			else cast_bottom_bar.setVisibility(View.VISIBLE);

			if (cast_bottom_bar_playing_linear_layout == null) Logger.protectedError(TAG, "displayConnected() - Failed to set cast_bottom_bar_loading_linear_layout view visible due to null view");
			else cast_bottom_bar_playing_linear_layout.setVisibility(View.VISIBLE);

			View cast_bottom_bar_playing_title = activity.findViewById(R.id.cast_bottom_bar_playing_title);
			if (cast_bottom_bar_playing_title instanceof TextView) ((TextView) cast_bottom_bar_playing_title).setText(title);
			else Logger.protectedError(TAG, "displayConnected() - Failed to set text of cast_bottom_bar_playing_title due to view not being instance of TextView");

			View cast_bottom_bar_playing_subtitle = activity.findViewById(R.id.cast_bottom_bar_playing_subtitle);
			// A null or empty subtitle is logged even on the normal movie path, and the subtitle
			// stays hidden from the earlier reset.
			if (Utility.isEmptyOrNull(subtitle) || (!(cast_bottom_bar_playing_subtitle instanceof TextView))) Logger.protectedError(TAG, "displayConnected() - Not updating cast_bottom_bar_playing_subtitle visibility or text due to no subtitle text or view not instance of text view");
			else
			{
				cast_bottom_bar_playing_subtitle.setVisibility(View.VISIBLE);
				((TextView) cast_bottom_bar_playing_subtitle).setText(subtitle);
			}

			// While playing the pause button is shown, otherwise play; the other one stays hidden
			// from hideViewsThatCanBeHidden.
			View cast_bottom_bar_play_or_pause = activity.findViewById(isPlaying ? R.id.cast_bottom_bar_pause : R.id.cast_bottom_bar_play);
			if (cast_bottom_bar_play_or_pause == null) Logger.protectedError(TAG, "displayConnected() - Failed to update play/pause button due to null view");
			else cast_bottom_bar_play_or_pause.setVisibility(View.VISIBLE);
		}
	}

	private boolean isAnEpisode()
	{
		BaseItem product = CastManager.getInstance().getProduct();
		// All three must hold: a product, a non-empty episode and a season above 0; season 1 with
		// an empty episode is not an episode.
		return product != null && !Utility.isEmptyOrNull(product.getMetadata().getEpisode()) && (product.getMetadata().getSeason() > 0);
	}

}
