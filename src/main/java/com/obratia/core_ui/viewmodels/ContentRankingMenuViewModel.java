/*
 * Holds the state of a like/dislike menu for data binding: a rank value, four icons and two button
 * labels. setContentRank stores the rank and derives both upper-cased labels from host-provided
 * strings. The static helpers use that same rank to choose the filled or outline icon for an
 * ImageView. Rank 1 selects the "rated" like icon and text, rank 0 the "rated" dislike ones, and
 * any other value (initially -1) leaves both unrated. Clicks are forwarded to the listener given
 * at construction.
 */
package com.obratia.core_ui.viewmodels;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.utility.StringManager;

public class ContentRankingMenuViewModel extends BaseViewModel implements View.OnClickListener {

    /** Which button is active */
    private int mContentRanking = -1;
    /**
     * Receives every click this view model gets, through onClick.
     */
    private View.OnClickListener mOnClickListener;
    protected Drawable mLikedOutlineIcon;
    protected Drawable mLikedFilledIcon;
    protected Drawable mDislikedOutlineIcon;
    protected Drawable mDislikedFilledIcon;
    private String mLikeButtonText;
    private String mDislikeButtonText;

    public ContentRankingMenuViewModel(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Bindable
    public Drawable getLikedOutlineIcon() {
        return mLikedOutlineIcon;
    }

    public void setLikedOutlineIcon(Drawable mLikedOutlineIcon) {
        this.mLikedOutlineIcon = mLikedOutlineIcon;
        notifyPropertyChanged(com.obratia.core_ui.BR.likedOutlineIcon);
    }

    @Bindable
    public Drawable getLikedFilledIcon() {
        return mLikedFilledIcon;
    }

    public void setLikedFilledIcon(Drawable mLikedFilledIcon) {
        this.mLikedFilledIcon = mLikedFilledIcon;
        notifyPropertyChanged(com.obratia.core_ui.BR.likedFilledIcon);
    }

    @Bindable
    public Drawable getDislikedOutlineIcon() {
        return mDislikedOutlineIcon;
    }

    public void setDislikedOutlineIcon(Drawable mDislikedOutlineIcon) {
        this.mDislikedOutlineIcon = mDislikedOutlineIcon;
        notifyPropertyChanged(com.obratia.core_ui.BR.dislikedOutlineIcon);
    }

    @Bindable
    public Drawable getDislikedFilledIcon() {
        return mDislikedFilledIcon;
    }

    public void setDislikedFilledIcon(Drawable mDislikedFilledIcon) {
        this.mDislikedFilledIcon = mDislikedFilledIcon;
        notifyPropertyChanged(com.obratia.core_ui.BR.dislikedFilledIcon);
    }

    @Override
    public void onClick(View view) {
        // Delegates each click to the constructor's listener; this class adds no click logic of
        // its own.
        mOnClickListener.onClick(view);
    }

    /**
     * Only rank 1 shows the rated icon; 0, the initial -1 or any other value shows the unrated
     * one.
     */
    public static void setLikeDrawable(ImageView imageView, int rank, Drawable ifRated, Drawable ifUnrated) {
        if(rank == 1) {
            imageView.setImageDrawable(ifRated);
        } else {
            imageView.setImageDrawable(ifUnrated);
        }
    }

    /**
     * Only rank 0 shows the rated icon, so ranks 1 and 0 never both show rated icons.
     */
    public static void setDislikeDrawable(ImageView imageView, int rank, Drawable ifRated, Drawable ifUnrated) {
        if(rank == 0) {
            imageView.setImageDrawable(ifRated);
        } else {
            imageView.setImageDrawable(ifUnrated);
        }
    }

    @Bindable
    public int getContentRank() {
        return mContentRanking;
    }

    public void setContentRank(int rank) {
        mContentRanking = rank;

        // Set Like / Dislike button text
        StringManager stringManager = ModuleManager.getHostBridge().getStringManager();
        // Example: rank 0 gives an unrated like label and a rated dislike label; rank 1 the
        // reverse; -1 or 2 fall to default, so both labels read unrated. Every label is
        // upper-cased here, whatever the case of the stored string.
        switch (mContentRanking) {
            case 0 -> {
                setLikeButtonText(stringManager.getString(StringManager.ID.content_ranking_like_unrated).toUpperCase());
                setDislikeButtonText(stringManager.getString(StringManager.ID.content_ranking_dislike_rated).toUpperCase());
            }
            case 1 -> {
                setLikeButtonText(stringManager.getString(StringManager.ID.content_ranking_like_rated).toUpperCase());
                setDislikeButtonText(stringManager.getString(StringManager.ID.content_ranking_dislike_unrated).toUpperCase());
            }
            default -> {
                setLikeButtonText(stringManager.getString(StringManager.ID.content_ranking_like_unrated).toUpperCase());
                setDislikeButtonText(stringManager.getString(StringManager.ID.content_ranking_dislike_unrated).toUpperCase());
            }
        }

        // Notified after the labels so that bindings reading the rank, such as the icon helpers,
        // refresh once the text is already in place.
        notifyPropertyChanged(BR.contentRank);
    }

    @Bindable
    public String getLikeButtonText() {
        return mLikeButtonText;
    }

    public void setLikeButtonText(String mLikeButtonText) {
        this.mLikeButtonText = mLikeButtonText;
        // notifyChange asks every binding on this object to refresh. Setting the like label
        // therefore also refreshes all other properties, while the dislike setter notifies only
        // its own.
        notifyChange();
        notifyPropertyChanged(BR.likeButtonText);
    }

    @Bindable
    public String getDislikeButtonText() {
        return mDislikeButtonText;
    }

    public void setDislikeButtonText(String mDislikeButtonText) {
        this.mDislikeButtonText = mDislikeButtonText;
        notifyPropertyChanged(BR.dislikeButtonText);
    }
}
