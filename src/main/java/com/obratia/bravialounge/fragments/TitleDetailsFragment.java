/*
 * Shows the details page for one title, with watch progress, redeem, purchase, trailer and
 * playback actions, on both TV and touch layouts. onCreateView builds the data-bound layout around
 * a view model that persists across view rebuilds. Each onResume fetches the stored stream
 * progress and reruns pageSetupSequence, a nested chain of callbacks: override id, then metadata,
 * then product details, then view-model metadata, page setup and badges. Button clicks open popups
 * whose results return through onActivityResult and lead into product redemption or billing. Every
 * redemption or purchase outcome calls refreshRedeemState, which reruns the same chain. mProgress
 * and mTransactionTypeWithDashUrl are shared state, written by the progress and ownership steps
 * and read when playback intents are built.
 */
package com.obratia.bravialounge.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.MainActivity;
import com.obratia.bravialounge.PlaybackSelectionActivity;
import com.obratia.bravialounge.PopupActivity;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.databinding.DetailsFragmentBinding;
import com.obratia.bravialounge.helpers.PopupHelper;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.BillingUtility;
import com.obratia.bravialounge.utils.ImageUtility;
import com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.ConcurrencyLimitInfo;
import com.obratia.core.data.ContentProgress;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.Ownership;
import com.obratia.core.data.Product;
import com.obratia.core.eet.eetswitchermanagers.EETSessionSwitcherManager;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel;
import com.obratia.core_ui_player.PlayerActivity;
import com.obratia.networking.Logger;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.transactionlibrary.EET.EETTransactionValidator;
import com.obratia.transactionlibrary.TransactionManager;

import java.util.UUID;

public class TitleDetailsFragment extends DetailsFragment {
    /**
     * Assigned in onCreateView and released only in onDelayedDestroy. getSynopsisView and
     * getDetailsScrollView dereference it without a null check, so they must not run after that
     * release.
     */
    private DetailsFragmentBinding mDetailsFragmentBinding;
    /**
     * Sent as EXTRA_TRANSACTION_TYPE with every movie playback intent. It stays 1 until
     * setupForOwnedContent finds a primary ownership and copies that ownership's transaction type
     * here.
     */
    private int mTransactionTypeWithDashUrl = 1;

    public static final String TAG = "TitleDetailsFragment";
    
    @Override
    public void onDelayedDestroy() {
        // Full teardown happens here instead of in onDestroyView. The binding's images are cleared
        // first, then the binding is unbound and dropped.
        super.onDelayedDestroy();
        if (mDetailsFragmentBinding != null) {
            final View rootView = mDetailsFragmentBinding.getRoot();
            if (rootView != null && rootView instanceof  ViewGroup) {
                ImageUtility.clearAllImages((ViewGroup) rootView);
            }
            // Unbinding before the field is nulled detaches the layout from the view model and
            // lifecycle owner that onCreateView attached to it.
            mDetailsFragmentBinding.unbind();
            mDetailsFragmentBinding = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only the bitmaps are released here. The binding object itself survives until
        // onDelayedDestroy nulls it.
        if (mDetailsFragmentBinding != null) {
            final View rootView = mDetailsFragmentBinding.getRoot();
            if (rootView != null && rootView instanceof  ViewGroup) {
                ImageUtility.clearAllImages((ViewGroup) rootView);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Built only when absent, so a view rebuilt for the same fragment instance keeps the
        // existing view model and its state. The preference flag is reset to false at that same
        // first creation and not on later rebuilds.
        if (mViewModel == null) {
            boolean isTv = getContext() != null && Utility.isTelevision(getContext());
            mViewModel = new DetailsFragmentViewModel(this, this, isTv);
            DataManager.setPreference(getContext(), "bc.NEW_MOVIE_PROGRESS_DETAILS", false);
        }
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with attachToParent false because the fragment framework attaches the returned
        // root view itself.
        DetailsFragmentBinding detailsFragmentBinding = (DetailsFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.details_fragment, container, false);

        // With accessibility on, the title block is made focusable and announced as focused, so
        // screen readers start reading there.
        if (Utility.isAccessibilityEnabled(getContext()) && detailsFragmentBinding.detailsTitles != null) {
            detailsFragmentBinding.detailsTitles.setFocusable(true);
            detailsFragmentBinding.detailsTitles.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }

        // The progress circle's value is fed later through updateDownloadProgress. The listener
        // passed here has an empty body.
        mDownloadProgressCircleViewModel = new DownloadProgressCircleViewModel(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        detailsFragmentBinding.setDownloadProgressCircleViewModel(mDownloadProgressCircleViewModel);

        mDetailsFragmentBinding = detailsFragmentBinding;
        // The content area starts hidden and the progress bar starts showing, before the view
        // model is bound to the layout.
        mViewModel.setContentAreaVisible(false);
        showProgressBar(true);
        detailsFragmentBinding.setViewModel(mViewModel);
        detailsFragmentBinding.setTopDetailsViewModel(mExtrasTopDetailsViewModel);

        // On TV, focus changes on the call-to-action buttons and scroll areas are routed to this
        // fragment's focus listener. The extras carousel is a leanback HorizontalGridView on TV
        // and a plain RecyclerView elsewhere. Both share the same view id and
        // mExtraCarouselAdapter.
        if (Utility.isTelevision(getContext())) {
            detailsFragmentBinding.detailsSynopsis.setOnFocusChangeListener(this);

            detailsFragmentBinding.playButton.setOnFocusChangeListener(this);
            detailsFragmentBinding.startFromBeginningButton.setOnFocusChangeListener(this);
            detailsFragmentBinding.redeemButton.setOnFocusChangeListener(this);
            detailsFragmentBinding.playTrailerButton.setOnFocusChangeListener(this);
            detailsFragmentBinding.detailsScrollview.setOnFocusChangeListener(this);
            detailsFragmentBinding.detailsContentArea.setOnFocusChangeListener(this);

            final HorizontalGridView extras = detailsFragmentBinding.getRoot()
                    .findViewById(R.id.extra_carousel);
            Utility.setStandardHorizontalGridview(extras);
            extras.setAdapter(mExtraCarouselAdapter);
        } else {
            final RecyclerView extras = detailsFragmentBinding.getRoot()
                    .findViewById(R.id.extra_carousel);
            Utility.setStandardHorizontalRecyclerViewForCarousels(extras);
            extras.setAdapter(mExtraCarouselAdapter);
        }

        // Portrait is decided here from the activity configuration. Only in portrait does the
        // redeem icon get a click listener, and clicks on it go through onClick's
        // redeem_icon_details case.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mViewModel.setIsPortrait(true);
            detailsFragmentBinding.getRoot().findViewById(R.id.redeem_icon_details).setOnClickListener(this);
        }

        // A separate portrait check decides the scroll behaviour. Portrait adds the touch
        // listener, and any other orientation hides the vertical scroll bar of the details scroll
        // view.
        if (Utility.isInPortraitMode(getContext())) {
            addPortraitOnTouchListener(detailsFragmentBinding.detailsScrollview);
        } else {
            detailsFragmentBinding.detailsScrollview.setVerticalScrollBarEnabled(false);
        }

        // Screen-reader setup. Outside portrait, the title text and three call-to-action buttons
        // get focus or spoken descriptions. The extras heading is focusable in every orientation.
        if (Utility.isAccessibilityEnabled(getContext())) {
            if (getActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                detailsFragmentBinding.detailsTitleText.setFocusable(true);
                detailsFragmentBinding.startFromBeginningButton.setContentDescription(Utility.formatCtaContentDescription(StringManager.getString(StringManager.ID.details_start_from_beginning)));
                detailsFragmentBinding.redeemButton.setContentDescription(Utility.formatCtaContentDescription(StringManager.formatString(StringManager.ID.details_purchase)));
                detailsFragmentBinding.playTrailerButton.setContentDescription(Utility.formatCtaContentDescription(StringManager.getString(StringManager.ID.details_play_trailer)));
            }

            detailsFragmentBinding.detailsExtrasTitle.setFocusable(true);
            detailsFragmentBinding.detailsExtrasTitle.setOnFocusChangeListener(this);
            detailsFragmentBinding.detailsExtrasTitle.setContentDescription(StringManager.getString(StringManager.ID.details_extras));

            // Moving up from the extras heading goes to the redeem button when redeem is offered,
            // otherwise to the play button. setupForOwnedContent and handleNewMovieProgress can
            // later redirect this to the start-from-beginning button.
            if (mViewModel.isRedeemAvailable()) {
                detailsFragmentBinding.detailsExtrasTitle.setNextFocusUpId(R.id.redeem_button);
            } else {
                detailsFragmentBinding.detailsExtrasTitle.setNextFocusUpId(R.id.play_button);
            }
        }

        // Without redeem, moving up from the play button goes to the see-more control instead.
        if (!mViewModel.isRedeemAvailable()) {
            detailsFragmentBinding.playButton.setNextFocusUpId(R.id.details_see_more);
        }

        // Setting the lifecycle owner lets LiveData values used in the layout's binding
        // expressions update the views.
        detailsFragmentBinding.setLifecycleOwner(this);
        return detailsFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    @Override
    public void onResume() {
        super.onResume();
        // The progress request runs independently of the setup chain that refreshRedeemState
        // starts just below. Its callback can arrive before or after that chain, and both paths
        // write mProgress-related view state.
        DataManager.getUserDataManager().getContentProgress(mParentProductId,
                new SessionManager.ContentResponse<ContentProgress>() {
            @Override
            public void onSuccess(ContentProgress item, SessionManager.RequestType requestType) {
                // A successful fetch hands the stored position to handleNewMovieProgress, which
                // sets mProgress and the play button state.
                handleNewMovieProgress(item.getStreamProgress());
            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String errorMessage, int tag,
                                  Exception e, SessionManager.RequestType requestType) {
                // On failure the page falls back to the no-progress state: a plain Play label with
                // the progress bar and restart button hidden.
                Logger.protectedError(TAG, "Failed to acquire content progress from server");
                mViewModel.setPlayButtonText(StringManager.getString(StringManager.ID.details_play));
                mViewModel.setMovieProgressVisible(false);
                mViewModel.setStartFromBeginningVisible(false);
                // A SESSION error goes to the shared session-error handling. Every other error is
                // logged in detail and shown as a network error popup.
                if (error == SessionManager.ErrorType.SESSION) {
                    Utility.handleOnSessionError(getContext(), getFragmentManager(), true);
                } else {
                    Logger.protectedError(TAG,
                            CoreUtility.constructErrorLoggerMessage(error, errorMessage, tag, e,
                                    requestType));
                    PopupHelper.promptNetworkErrorPopup(getContext(),
                            new ErrorDetail.CoreError(error, tag, requestType));
                }
            }

            @Override
            public void onUpdate(ContentProgress item, SessionManager.RequestType requestType) {
                // Do Nothing;
            }
        });

        refreshRedeemState();
    }

    /**
     * Maps the thumb rating to the navigation icon. 0 gives filled thumbs down, 1 gives filled
     * thumbs up, and -1 gives the outlined thumbs up. Any other value leaves the icon unchanged,
     * but the config is still pushed to the host bridge.
     */
    @Override
    protected void updateDynamicMenuConfig(int thumb) {
        switch(thumb) {
            case 0:
                mDynamicMenuConfig.setNavIcon(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.ic_thumbs_down_filled, null));
                break;
            case 1:
                mDynamicMenuConfig.setNavIcon(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.ic_thumbs_up_filled, null));
                break;
            case -1:
                mDynamicMenuConfig.setNavIcon(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.ic_thumbs_up_line, null));
                break;
            default:
                break;
        }
        ModuleManager.getHostBridge().updateDynamicMenuConfig(mDynamicMenuConfig);
    }

    @Override
    public void receivedResponse(ApiRequest request, ApiRequest.ApiResponse response) {
        // Any response handled by the superclass re-enables the redeem button that onClick
        // disabled.
        super.receivedResponse(request, response);
        mViewModel.enableRedeemButton(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            // After a confirmed redeem, metadata is loaded first if needed and redemption then
            // starts with video type 6. Declining only re-enables the redeem button.
            case 501:
                if (resultCode == 1) {
                    requestMetadataIfNeeded(() -> requestProductRedemption(6));
                } else {
                    mViewModel.enableRedeemButton(true);
                }
                break;
            case 503:
                // Request 503 buys the EST product with transaction type 1, and 505 below buys the
                // TVOD product with type 3. When the purchase goes ahead, the orientation locked
                // in onClick stays locked until the billing callbacks unlock it.
                if (resultCode == 1) {
                    beginPurchase(1,
                            mViewModel.getBraviaProductAvailabilityUtil().getDetails().getPurchaseProductEST());
                } else {
                    unlockOrientation();
                }
                break;
            case 505:
                if (resultCode == 1) {
                    beginPurchase(3,
                            mViewModel.getBraviaProductAvailabilityUtil().getDetails().getPurchaseProductTVOD());
                } else {
                    unlockOrientation();
                }
                break;
            // Closing the no-credits popup re-enables the redeem button and flags the credit count
            // for refresh.
            case 590:
                mViewModel.enableRedeemButton(true);
                mRefreshCreditCount = true;
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The superclass handles the click first, and this switch then handles the buttons on this
        // page.
        super.onClick(view);
        switch (view.getId()) {
            // Toggles the portrait synopsis. When both the synopsis and the extras end up hidden,
            // animateMobileNavMenu is called with true.
            case R.id.details_icon_details:
                mViewModel.setPortraitSynopsisVisible(!mViewModel.isPortraitSynopsisVisible());
                if (!mViewModel.isPortraitSynopsisVisible() && !mViewModel.isExtrasDisplayed()) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    MainActivity.animateMobileNavMenu(true, getMainActivity());
                }
                break;
            case R.id.play_trailer_button:
            case R.id.trailer_icon_details:
                // Only the first trailer is played, and only when metadata exists and has at least
                // one trailer. Each click gets a new random tracking id.
                if (mBaseItem.getMetadata() != null && !mBaseItem.getMetadata().getTrailers().isEmpty()) {
                    Metadata.Trailer trailer = mBaseItem.getMetadata().getTrailers().get(0);
                    // The intent only carries the extras. startPlayback receives just its extras
                    // bundle.
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("EXTRA_PLAYBACK_TYPE", PlayerActivity.PLAYBACK_STATE.PLAYBACK_TRAILER);
                    intent.putExtra("EXTRA_MAIN_CONTENT_ITEM", mBaseItem);
                    intent.putExtra("EXTRA_STUDIO", mStudio);
                    intent.putExtra("EXTRA_PLAYBACK_TRAILER_ID", trailer.getId());
                    intent.putExtra("EXTRA_PLAYBACK_TRAILER_TRACKING_ID", UUID.randomUUID().toString());
                    intent.putExtra("EXTRA_PLAYBACK_URL", trailer.getUrl());

                    ((MainActivity) getActivity()).startPlayback(intent.getExtras());
                }
                break;
            case R.id.redeem_icon_details:
                // When redeem is available, this case has no break and falls through into the
                // redeem_button case. Otherwise the icon click is ignored.
                if (!mViewModel.isRedeemAvailable()) {
                    break;
                }
            case R.id.redeem_button:
                // With a positive credit balance, for example 2, the confirm popup 501 shows the
                // title, the count 2 and the available languages. A balance of 0 or less opens
                // popup 590 instead.
                final int credits = DataManager.getIntegerPreference(getContext(),
                        "bc.AVAILABLE_CREDITS");
                Intent intent = new Intent(getActivity(), PopupActivity.class);
                if (credits > 0) {
                    intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 501);
                    intent.putExtra("EXTRA_TEXT", mBaseItem.getTitle());
                    intent.putExtra("EXTRA_TITLE_INTEGER", credits);
                    intent.putExtra("EXTRA_AUDIO_AVAILABLE", mAvailableAudioLanguages);
                    intent.putExtra("EXTRA_SUBTITLE_AVAILABLE", mAvailableSubtitleLanguages);
                    startActivityForResult(intent, 501);

                } else {
                    intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 590);
                    startActivityForResult(intent, 590);
                }
                // The button stays disabled until onActivityResult, receivedResponse or the
                // redemption callbacks re-enable it. This stops a second popup from being opened
                // while one is pending.
                mViewModel.enableRedeemButton(false);
                break;
            case R.id.play_button:
                // Clicks are ignored while play is disabled in the view model.
                if (!mViewModel.isPlayEnabled()) {
                    break;
                }
                // Playback starts only after a concurrency check for the primary ownership's
                // transaction type. A reached stream limit and a failed check both show
                // dismissible popup 1204.
                DataManager.getUserDataManager().requestConcurrencyLimit(
                        mViewModel.getBraviaProductAvailabilityUtil().getPrimaryOwnership().getTransactionType(),
                        new SessionManager.ContentResponse<ConcurrencyLimitInfo>() {
                    @Override
                    public void onSuccess(ConcurrencyLimitInfo concurrencyLimitInfo,
                                          SessionManager.RequestType requestType) {
                        if (concurrencyLimitInfo.isStreamLimitReached()) {
                            PopupHelper.promptDismissiblePopup(getContext(), 1204);
                        } else {
                            // Content QA builds go to the playback selection screen with request
                            // code 2. Other builds play a downloaded copy when one exists for this
                            // movie id, and stream otherwise.
                            if (DataManager.isContentQa()) {
                                final Intent intent = new Intent(getActivity(), PlaybackSelectionActivity.class);
                                intent.putExtra("EXTRA_CONTENT_ITEM", mBaseItem);
                                intent.putExtra("EXTRA_REQUEST_CODE", 2);
                                intent.putExtra("EXTRA_TRANSACTION_TYPE", mTransactionTypeWithDashUrl);
                                ((MainActivity) getActivity()).startPlayback(intent.getExtras());
                            } else {
                                if (VideoPlayerDownloader.getDownloadedPlaybackEntry(Utility.getApplicationContext(getContext()), mBaseItem.getMovieId()) != null) {
                                    Utility.playDownloadedContent(mMainActivity, mBaseItem, mParentProductId);
                                } else {
                                    final Intent intent = new Intent(getActivity(), PlayerActivity.class);
                                    intent.putExtra("EXTRA_PLAYBACK_TYPE", PlayerActivity.PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC);
                                    intent.putExtra("EXTRA_CONTENT_ITEM", mBaseItem);
                                    intent.putExtra("EXTRA_STUDIO", mStudio);
                                    intent.putExtra("EXTRA_VIDEO_BADGES", mPlayerVideoQualityBadges);
                                    // The request code follows the stored progress. mProgress 0
                                    // gives 1, and a saved position such as 120000 gives 2.
                                    intent.putExtra("EXTRA_REQUEST_CODE", mProgress <= 0L ? 1 : 2);
                                    intent.putExtra("EXTRA_TRANSACTION_TYPE", mTransactionTypeWithDashUrl);
                                    ((MainActivity) getActivity()).startPlayback(intent.getExtras());
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String errorMessage,
                                          int tag, Exception e, SessionManager.RequestType requestType) {
                        PopupHelper.promptDismissiblePopup(getContext(), 1204);
                    }

                    @Override
                    public void onUpdate(ConcurrencyLimitInfo concurrencyLimitInfo,
                                         SessionManager.RequestType requestType) {
                        // Do Nothing
                    }
                });
                break;
            case R.id.transaction_button:
                // The orientation is locked while the purchase popup and billing run.
                // onActivityResult unlocks it on cancel, and beginPurchase's callbacks unlock it
                // after the purchase.
                lockOrientation();
                intent = new Intent(getActivity(), PopupActivity.class);
                intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 503);
                intent.putExtra("EXTRA_TEXT", mBaseItem.getTitle());
                intent.putExtra("EXTRA_AUDIO_AVAILABLE", mAvailableAudioLanguages);
                intent.putExtra("EXTRA_SUBTITLE_AVAILABLE", mAvailableSubtitleLanguages);
                startActivityForResult(intent, 503);
                break;
            case R.id.tvod_button:
                // Same flow as the transaction button, but with request code 505 and the TVOD
                // option's price added for the popup.
                lockOrientation();
                intent = new Intent(getActivity(), PopupActivity.class);
                intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 505);
                intent.putExtra("EXTRA_TEXT", mBaseItem.getTitle());
                intent.putExtra("EXTRA_PRICE_TEXT", mViewModel.getBraviaProductAvailabilityUtil().getDetails().getPurchaseOptionTVOD().getPrice());
                intent.putExtra("EXTRA_AUDIO_AVAILABLE", mAvailableAudioLanguages);
                intent.putExtra("EXTRA_SUBTITLE_AVAILABLE", mAvailableSubtitleLanguages);
                startActivityForResult(intent, 505);
                break;
            case R.id.start_from_beginning_button:
                // Request code 3 and RESTART_FROM_BEGINNING true set this apart from the play
                // button's codes 1 and 2.
                intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("EXTRA_PLAYBACK_TYPE", PlayerActivity.PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC);
                intent.putExtra("EXTRA_CONTENT_ITEM", mBaseItem);
                intent.putExtra("EXTRA_REQUEST_CODE", 3);
                intent.putExtra("EXTRA_TRANSACTION_TYPE", mTransactionTypeWithDashUrl);
                intent.putExtra("RESTART_FROM_BEGINNING", true);
                ((MainActivity) getActivity()).startPlayback(intent.getExtras());
                break;
            default:
                break;
        }
    }

    @Override
    protected NestedScrollView getSynopsisView() {
        // The synopsis view in the binding is cast to NestedScrollView.
        return (NestedScrollView) mDetailsFragmentBinding.detailsSynopsis;
    }

    @Override
    protected NestedScrollView getDetailsScrollView() {
        return mDetailsFragmentBinding.detailsScrollview;
    }

    @Override
    protected void setupPage(Metadata metadata) {
        super.setupPage(metadata);
    }

    protected void pageSetupSequence() {
        // Each step runs inside the previous step's completion callback, so product details are
        // loaded only after the override id and metadata are in place.
        requestOverrideId(() -> {
            requestMetadataIfNeeded(() -> {
                requestProductDetails(() -> {
                    // The page setup and badge request run only once setMetadataToViewModel
                    // completes. The calls after this block run immediately inside the
                    // product-details callback and do not wait for it.
                    setMetadataToViewModel(mBaseItem.getMetadata(), () -> {
                        if (getMainActivity() == null) {
                            Logger.protectedError(TAG, "pageSetupSequence() - Failed due to " +
                                    "no main activity");
                        } else {
                            // setupPage goes through runOnUiThread so it runs on the main thread
                            // whichever thread delivered the callback. Without a main activity the
                            // page is not set up, but badges are still requested.
                            getMainActivity().runOnUiThread(() -> {
                                setupPage(mBaseItem.getMetadata());
                            });
                        }

                        requestDataForBadges(() -> {
                            setUpBadges(null);
                        });
                    });
                    checkAndSetTrailers(null);

                    requestVamContent();


                    // Comes after product details because it reads ownership from the view model's
                    // availability helper, and it may set the transaction type used for playback.
                    setupForOwnedContent();

                    // The download option shows only when the title allows downloads and the
                    // session is in online mode.
                    mViewModel.setDownloadVisibility(mViewModel.isDownloadAvailable()
                            && DataManager.getSessionManager().isInOnlineMode());
                });
            });
        });
    }

    protected void requestDataForBadges(Runnable onComplete) {
        // The caller's runnable runs from the batch's onComplete. A null runnable is allowed and
        // skipped.
        SessionManager.ContentBatchRequest contentBatchRequest = new SessionManager.ContentBatchRequest() {
            @Override
            public void onComplete() {
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        };

        // Each startRequest is paired with a completeRequest(true) from an asynchronous callback:
        // one for the audio and subtitle lookup and one for the badge image downloads.
        contentBatchRequest.startRequest();
        requestAudioAndSubtitlesAvailable(mViewModel.getBraviaProductAvailabilityUtil()
                .getPrimaryOwnership(), () -> {
            contentBatchRequest.completeRequest(true);
        });

        contentBatchRequest.startRequest();
        downloadBadgeImages(() -> {
            contentBatchRequest.completeRequest(true);
        });

        // endNewRequests is called only after both sub-requests have been registered.
        contentBatchRequest.endNewRequests();
    }

    protected void setupForOwnedContent() {
        // Nothing here runs unless the product details report ownership.
        if (mViewModel.getBraviaProductAvailabilityUtil().getDetails().getHasOwnership()) {
            requestPlaybackWindow();

            // mProgress may already hold the position from onResume's progress callback. When it
            // is positive, the restart button is shown here as well, and screen-reader focus from
            // the extras heading is pointed at it.
            if (mProgress > 0L) {
                mViewModel.setStartFromBeginningVisible(true);

                if (Utility.isAccessibilityEnabled(getContext()) && getView() != null &&
                        getView().findViewById(R.id.details_extras_title) != null) {
                    getView().findViewById(R.id.details_extras_title).setNextFocusUpId(R.id.start_from_beginning_button);
                }
            }
            
            final Ownership ownership = mViewModel.getBraviaProductAvailabilityUtil().getPrimaryOwnership();
            // With no primary ownership, the error is logged and mTransactionTypeWithDashUrl keeps
            // its current value, which is 1 on first load.
            if (ownership == null)  {
                Logger.protectedError(TAG, "refreshRedeemState() - Ownership is detected " +
                        "but primary ownership is null. Fix code base and try again.");
            } else {
                mTransactionTypeWithDashUrl = ownership.getTransactionType();
            }
        }
    }

    @Override
    protected void refreshRedeemState() {
        // Redeem state is refreshed by rerunning the whole setup chain, which reloads ownership,
        // badges, trailers and playback window. The redemption and purchase callbacks and onResume
        // all rely on this.
        pageSetupSequence();
    }

    @Override
    protected void handleNewMovieProgress(long pos) {
        // mProgress is later read by the play button to pick request code 1 or 2, and by
        // setupForOwnedContent.
        mProgress = pos;

        if (mProgress > 0L) {
            // The restart button appears only while the play button is visible, but the label
            // switches to continue-playing whenever a positive position is stored.
            if (mViewModel.getPlayButtonVisible()) {
                mViewModel.setStartFromBeginningVisible(true);

                if (Utility.isAccessibilityEnabled(getContext()) && getView() != null) {
                    getView().findViewById(R.id.details_extras_title).setNextFocusUpId(R.id.start_from_beginning_button);
                }
            }

            mViewModel.setPlayButtonText(StringManager.getString(StringManager.ID.details_continue_playing));

            // The percentage is computed from the metadata duration and the position. It is
            // skipped when the item or its metadata is not loaded yet.
            if (mBaseItem != null && mBaseItem.getMetadata() != null) {
                mViewModel.setMovieProgress(Utility.getMovieProgressPercent(
                        mBaseItem.getMetadata().getDuration(), mProgress));
            }

            mViewModel.setMovieProgressVisible(true);
        } else {
            mViewModel.setPlayButtonText(StringManager.getString(StringManager.ID.details_play));
            mViewModel.setMovieProgressVisible(false);
            mViewModel.setStartFromBeginningVisible(false);
        }

        if (Utility.isAccessibilityEnabled(getContext()) && getView() != null) {
            getView().findViewById(R.id.details_extras_title).setNextFocusUpId(R.id.start_from_beginning_button);
        }
        // Focus is restored last, after the button visibility and label changes above.
        resumeOriginalFocus();
    }

    private void requestProductRedemption(int videoType) {
        // The redemption goes through the host bridge's user data manager, keyed by movie id and
        // video type. onActivityResult first calls it with type 6.
        ModuleManager.getHostBridge().getUserDataManager().requestProductRedemption(mBaseItem.getMovieId(), videoType,
                new SessionManager.ContentResponse<UserDataManager.ProductRedemptionResponse>() {
                    @Override
                    public void onSuccess(UserDataManager.ProductRedemptionResponse productRedemptionResponse,
                                          SessionManager.RequestType requestType) {
                        if (productRedemptionResponse.isSuccess()) {
                            final MainActivity mainActivity = getMainActivity();

                            // Without a main activity, a successful redemption is only logged.
                            // Otherwise popup 502 is started without a result callback.
                            if (mainActivity == null) {
                                Logger.protectedError(TAG, "onActivityResult() - Successful product redemption but " +
                                        "there is no activity to queue pop up");
                            } else {
                                final Intent successfulRedeem = new Intent(mainActivity, PopupActivity.class);
                                successfulRedeem.putExtra("POPUP_EXTRA_REQUEST_CODE", 502);
                                successfulRedeem.putExtra("EXTRA_TEXT", mBaseItem.getTitle());
                                successfulRedeem.putExtra("EXTRA_AUDIO_AVAILABLE", mAvailableAudioLanguages);
                                successfulRedeem.putExtra("EXTRA_SUBTITLE_AVAILABLE", mAvailableSubtitleLanguages);

                                startActivity(successfulRedeem);
                            }
                        } else {
                            // The service can answer but reject the redemption. That case shows an
                            // external error built from the response's codes and re-enables the
                            // redeem button.
                            PopupHelper.promptNetworkErrorPopup(getContext(),
                                    new ErrorDetail.ExternalError(ErrorDetail.getRequestTag(SessionManager.RequestType.REDEEM_REQUEST),
                                            productRedemptionResponse.getSuccessWithError().getResponseCode(),
                                            productRedemptionResponse.getHTTPCode(),
                                            productRedemptionResponse.getErrorCode()));
                            mViewModel.enableRedeemButton(true);
                        }
                        // Success and rejection both flag ownership and credit count for refresh,
                        // then rerun the setup chain.
                        mRefreshOwnershipForProductDetails = true;
                        mRefreshCreditCount = true;
                        refreshRedeemState();
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String s, int tag,
                                          Exception e, SessionManager.RequestType requestType) {
                        // Retry with video type 2 when redemption at video type 6 is refused
                        if (tag == 40021 && videoType == 6) {
                            // The retry passes 2, so this condition cannot match again. At most
                            // one retry happens, and a failure of the retry goes to the error
                            // branch below.
                            requestProductRedemption(2);
                        } else {
                            PopupHelper.promptNetworkErrorPopup(getContext(),
                                    new ErrorDetail.ExternalError(ErrorDetail.getRequestTag(SessionManager.RequestType.REDEEM_REQUEST),
                                            tag, errorType.getHttpCode(), errorType.getErrorCode()));
                            // Like a rejected success response, a final failure re-enables the
                            // button and reruns the setup with refresh flags set.
                            mRefreshOwnershipForProductDetails = true;
                            mRefreshCreditCount = true;
                            mViewModel.enableRedeemButton(true);
                            refreshRedeemState();
                        }

                    }
                });
    }

    private void beginPurchase(final int transactionType, final Product product) {
        // The purchase starts only when the session manager is an EETSessionSwitcherManager. Its
        // EET session manager is combined with the product to build the transaction validator.
        if (DataManager.getSessionManager() instanceof EETSessionSwitcherManager) {
            BillingUtility.beginPurchase(product, new EETTransactionValidator(((EETSessionSwitcherManager) DataManager.getSessionManager())
                    .getEETSessionManager(), product), new TransactionManager.TransactionResponse<TransactionManager.PurchaseItem>() {
                @Override
                public void onSuccess(TransactionManager.PurchaseItem item, TransactionManager.SuccessCode successCode) {
                    // A completed purchase shows popup 504 for transaction type 1 and 506 for type
                    // 3, and no popup for any other type. It then flags ownership for refresh and
                    // records that a new movie was redeemed.
                    if (successCode == TransactionManager.SuccessCode.PURCHASED) {
                        if (transactionType == 1) {
                            final Intent successfulPurchase = new Intent(getActivity(), PopupActivity.class);
                            successfulPurchase.putExtra("POPUP_EXTRA_REQUEST_CODE", 504);
                            successfulPurchase.putExtra("EXTRA_TEXT", mBaseItem.getTitle());
                            successfulPurchase.putExtra("EXTRA_AUDIO_AVAILABLE", mAvailableAudioLanguages);
                            successfulPurchase.putExtra("EXTRA_SUBTITLE_AVAILABLE", mAvailableSubtitleLanguages);
                            startActivity(successfulPurchase);
                        } else if (transactionType == 3) {
                            final Intent successfulPurchaseTVOD = new Intent(getActivity(), PopupActivity.class);
                            successfulPurchaseTVOD.putExtra("POPUP_EXTRA_REQUEST_CODE", 506);
                            successfulPurchaseTVOD.putExtra("EXTRA_TEXT", mBaseItem.getTitle());
                            successfulPurchaseTVOD.putExtra("EXTRA_AUDIO_AVAILABLE", mAvailableAudioLanguages);
                            successfulPurchaseTVOD.putExtra("EXTRA_SUBTITLE_AVAILABLE", mAvailableSubtitleLanguages);
                            startActivity(successfulPurchaseTVOD);
                        }
                        mRefreshOwnershipForProductDetails = true;
                        DataManager.setNewMovieRedeemed(getContext());
                    } else if (successCode == TransactionManager.SuccessCode.PENDING) {
                        mRefreshOwnershipForProductDetails = true;
                        DataManager.setPurchaseData(getContext(), item.getPurchaseToken(),
                                mParentProductId, product.getTransactionTypeId(), product.getVideoType(), product.getProductType());
                    }

                    // Every success code, including ones not matched above, unlocks orientation
                    // and reruns the setup chain.
                    unlockOrientation();
                    refreshRedeemState();
                }

                @Override
                public void onFail(TransactionManager.FailCode failCode) {
                    // A failed purchase also flags ownership for refresh, unlocks orientation and
                    // reruns the setup after showing the failure popup.
                    mRefreshOwnershipForProductDetails = true;

                    unlockOrientation();
                    Logger.protectedError(TAG, "Tranaction failed: " + failCode.name());
                    PopupHelper.promptTransactionErrorPopup(getContext(), failCode);
                    refreshRedeemState();
                }
            });
        }
    }

    private void requestPlaybackWindow() {
        // True only when TVOD is the sole ownership kind among TVOD, EST, FVOD and SVOD. For
        // example, TVOD plus EST gives false, and the rental status is hidden.
        boolean onlyHasTVOD = mViewModel.getBraviaProductAvailabilityUtil().getDetails().getHasOwnershipTVOD()
                && !mViewModel.getBraviaProductAvailabilityUtil().getDetails().getHasOwnershipEST()
                && !mViewModel.getBraviaProductAvailabilityUtil().getDetails().getHasOwnershipFVOD()
                && !mViewModel.getBraviaProductAvailabilityUtil().getDetails().getHasOwnershipSVOD();
        if (onlyHasTVOD) {
            // The window is requested for the parent product using the TVOD ownership's highest
            // quality and transaction type.
            DataManager.getUserDataManager().requestPlaybackWindow(mParentProductId,
                    mViewModel.getBraviaProductAvailabilityUtil().getDetails().getTVODOwnership().getHighestQuality(),
                    mViewModel.getBraviaProductAvailabilityUtil().getDetails().getTVODOwnership().getTransactionType(),
                    new SessionManager.ContentResponse<UserDataManager.PlaybackWindowVideoResponse>() {
                        @Override
                        public void onSuccess(UserDataManager.PlaybackWindowVideoResponse playbackWindowVideoResponse,
                                              SessionManager.RequestType requestType) {
                            // With an expiry date and no first play, the status shows the expiry
                            // converted to local time. Once played, it shows the remaining hours
                            // and minutes. Without an expiry date the text is left unchanged, but
                            // the status is still made visible.
                            if (!Utility.isEmptyOrNull(playbackWindowVideoResponse.getUtcExpiryDate())) {
                                if (Utility.isEmptyOrNull(playbackWindowVideoResponse.getFirstPlayed())) {
                                    mViewModel.setTvodStatusText(StringManager.formatString(StringManager.ID.rental_date_availability, Utility.getLocalTimeFromUTC(playbackWindowVideoResponse.getUtcExpiryDate())));
                                } else {
                                    mViewModel.setTvodStatusText(StringManager.formatString(StringManager.ID.rental_time_remaining, playbackWindowVideoResponse.getOwnershipExpiryHoursRemaining(), playbackWindowVideoResponse.getOwnershipExpiryMinutesRemaining()));
                                }
                            }
                            mViewModel.setTvodStatusVisible(true);
                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType errorType, String errorMessage,
                                              int errorTag, Exception e, SessionManager.RequestType requestType) {
                            Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType,
                                    errorMessage, errorTag, e, requestType));
                            // A failed window request is logged and hides the rental status.
                            mViewModel.setTvodStatusVisible(false);
                        }

                        @Override
                        public void onUpdate(UserDataManager.PlaybackWindowVideoResponse response,
                                             SessionManager.RequestType requestType) {
                            //Do nothing
                        }
                    });

        } else {
            mViewModel.setTvodStatusVisible(false);
        }
    }

    @Override
    protected void updateDownloadProgress(int progress) {
        // Negative values are clamped, so -1 becomes 0. Values above zero pass through unchanged.
        if (progress < 0) {
            progress = 0;
        }

        mDownloadProgressCircleViewModel.setProgress(progress);
    }
}
