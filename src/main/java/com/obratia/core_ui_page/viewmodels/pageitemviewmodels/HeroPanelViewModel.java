/*
 * Holds what one hero carousel panel shows and does, filled from a server Feature and refreshed
 * through data binding notifications. The Feature constructor copies its fields, sorts the named
 * feature texts into two lines, appends a height query to the STT image URL and wires the click
 * listener to onClick. The copy constructor clones an existing panel field by field for the pager.
 * onClick dispatches on the navigation link type, and onFocus announces the two text lines. The
 * remaining getters derive layout choices such as alignment and whether to show line text.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels;

import android.content.Context;
import android.webkit.URLUtil;

import androidx.databinding.Bindable;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Feature;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.data.Product;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.networking.Logger;

import java.util.ArrayList;
import java.util.Locale;

public class HeroPanelViewModel extends BaseViewModel
{
    private static final String TAG = "HeroPanelViewModel";
    // replicated data members from server-side Feature DB model from Page items
    private int mFeatureId;
    private String mImageUrl;
    private String mSku;
    private String mSttImageUrl;
    private String mNavigationLinkType;
    private String mNavigationLink;
    private String mLine1Text;
    private String mLine1Color;
    private String mLine2Text;
    private String mLine2Color;
    private String mBannerColor;
    private BaseItem mBaseItem;
    private int mOrder;
    private String mFeatureSTTAlignment;
    private Page mPage;
    private Context mContext;
    private String mTrailerUrl;

    /**
     * Copies each field by reference, so the copy shares Page, BaseItem, Context and the click
     * listener with the source; that listener still calls onClick on the source. mSttImageUrl is
     * assigned directly because setSttImageUrl would append the height query a second time.
     */
    public HeroPanelViewModel(HeroPanelViewModel copyMe) // copy constructor
    {
        this.mContext = copyMe.mContext;
        this.mFeatureId = copyMe.mFeatureId;
        this.mPage = copyMe.mPage;
        this.mImageUrl = copyMe.mImageUrl;
        this.mSttImageUrl = copyMe.mSttImageUrl;
        this.mNavigationLinkType = copyMe.mNavigationLinkType;
        this.mNavigationLink = copyMe.mNavigationLink;
        this.mLine1Text = copyMe.mLine1Text;
        this.mLine1Color = copyMe.mLine1Color;
        this.mLine2Text = copyMe.mLine2Text;
        this.mLine2Color = copyMe.mLine2Color;
        this.mBannerColor = copyMe.mBannerColor;
        this.mBaseItem = copyMe.mBaseItem;
        this.mOrder = copyMe.mOrder;
        this.mFeatureSTTAlignment = copyMe.mFeatureSTTAlignment;
        this.mSku = copyMe.mSku;
        this.mOnClickListener = copyMe.mOnClickListener;
        this.mTrailerUrl = copyMe.mTrailerUrl;
    }


    public HeroPanelViewModel(Context context, Page page, Feature featureDbData)
    {
        this.mContext = context;
        this.mPage = page;
        this.mFeatureId = featureDbData.getFeatureId();
        this.mImageUrl = featureDbData.getFeatureImageUrl();
        this.mSku = featureDbData.getSku();
        setSttImageUrl(featureDbData.getSttUrl());
        this.mNavigationLinkType = featureDbData.getNavigationLinkType();
        this.mNavigationLink = featureDbData.getNavigationLink();
        // getFeatureTexts() must return a non-null list, since initializeLineText iterates over
        // it.
        initializeLineText(featureDbData.getFeatureTexts());
        this.mBannerColor = featureDbData.getBannerColor();
        this.mBaseItem = featureDbData.getBaseItem();
        this.mOrder = featureDbData.getOrder();
        this.mFeatureSTTAlignment = featureDbData.getFeatureSTTAlignment();
        // Copies made with the copy constructor reuse this listener as it is.
        this.mOnClickListener = (view) -> {
            onClick();
        };
        this.mTrailerUrl = featureDbData.getTrailerUrl();
    }

    /**
     * Only entries named Line1 or Line2 with non-empty text are used, and a later entry with the
     * same name overwrites an earlier one. The list and each entry's name must be non-null. Text
     * fields are not cleared first, which is why setFeatureText clears them before calling this.
     */
    public void initializeLineText(ArrayList<Feature.FeatureText> featureTexts)
    {
        for(Feature.FeatureText featureText : featureTexts)
        {
            if(!Utility.isEmptyOrNull(featureText.getText()))  // skip empty text
            {
                switch(featureText.getName())
                {
                    case "Line2":
                        mLine2Text = featureText.getText();
                        mLine2Color = featureText.getHexCode();
                        break;
                    case "Line1":
                        mLine1Text = featureText.getText();
                        mLine1Color = featureText.getHexCode();
                        break;

                    default:
                        break;
                }
            }
        }

        // Text that is empty (which setters can leave) becomes null, so the getters return real
        // text or null.
        if(Utility.isEmptyOrNull(mLine1Text))
        {
            mLine1Text = null;
        }

        if(Utility.isEmptyOrNull(mLine2Text))
        {
            mLine2Text = null;
        }

        // notifyChange refreshes every bound property, not just the two lines.
        notifyChange();
    }

    public Context getContext()
    {
        return mContext;
    }

    public void setContext(Context context)
    {
        this.mContext = context;
        notifyChange();
    }
    public int getFeatureId()
    {
        return mFeatureId;
    }

    public void setFeatureId(int featureId)
    {
        this.mFeatureId = featureId;
        notifyChange();
    }

    public Page getPage() {
        return mPage;
    }

    public void setPage(Page mPage) {
        this.mPage = mPage;
    }

    public String getParentPageName()
    {
        // A missing page gives an empty name rather than null.
        return mPage == null ? "" : mPage.getName();
    }

    public String getImageUrl()
    {
        return mImageUrl;
    }

    public void setImageUrl(String url)
    {
        this.mImageUrl = url;
        notifyChange();
    }

    public String getSttImageUrl()
    {
        return mSttImageUrl;
    }

    public void setSttImageUrl(String url)
    {
        this.mSttImageUrl = url;

        // Only strings that URLUtil accepts as URLs get the query; e.g. a valid URL u with a
        // configured height of 120 becomes u + "?height=120". Locale.ENGLISH keeps the digits
        // ASCII.
        if(URLUtil.isValidUrl(mSttImageUrl))
        {
            this.mSttImageUrl = this.mSttImageUrl + String.format(Locale.ENGLISH, "?height=%d",  ModuleManagerPageUI.getHostBridge().getConfig().getSttImgHeight());
        }

        notifyChange();
    }

    public String getNavigationLinkType()
    {
        return mNavigationLinkType;
    }

    public void setNavigationLinkType(String type)
    {
        this.mNavigationLinkType = type;
        notifyChange();
    }

    public String getNavigationLink()
    {
        return mNavigationLink;
    }

    public void setNavigationLink(String link)
    {
        this.mNavigationLink = link;
        notifyChange();
    }


    public String getLine1Text()
    {
        return mLine1Text;
    }

    public void setLine1Text(String line1Text)
    {
        this.mLine1Text = line1Text;
        notifyChange();
    }

    public String getLine1Color()
    {
        return mLine1Color;
    }

    public void setLine1Color(String line1Color)
    {
        this.mLine1Color = line1Color;
        notifyChange();
    }

    public String getLine2Text()
    {
        return mLine2Text;
    }

    public void setLine2Text(String line2Text)
    {
        this.mLine2Text = line2Text;
        notifyChange();
    }

    public String getLine2Color()
    {
        return mLine2Color;
    }

    public void setLine2Color(String line2Color)
    {
        this.mLine2Color = line2Color;
        notifyChange();
    }

    public void setFeatureText(ArrayList<Feature.FeatureText> featureTexts)
    {
        mLine1Text = null;
        mLine2Text = null;
        initializeLineText(featureTexts);
    }

    public boolean hasFeatureText()
    {
        return !(Utility.isEmptyOrNull(mLine1Text) && Utility.isEmptyOrNull(mLine2Text));
    }

    @Bindable
    public String getBannerColor()
    {
        return mBannerColor;
    }

    public void setBannerColor(String bannerColor)
    {
        this.mBannerColor = bannerColor;
        notifyPropertyChanged(BR.bannerColor);
    }

    public BaseItem getBaseItem() {
        return mBaseItem;
    }

    public void setBaseItem(BaseItem mBaseItem) {
        this.mBaseItem = mBaseItem;
        notifyChange();
    }

    public int getOrder()
    {
        return mOrder;
    }

    public void setOrder(int order)
    {
        this.mOrder = order;
        notifyChange();
    }

    public void onClick()
    {
        // mNavigationLinkType must be non-null, because a switch on a null String throws
        // NullPointerException. Types not listed do nothing.
        switch(mNavigationLinkType)
        {
            case "Page":
                ModuleManagerPageUI.getHostBridge().gotoPage(mNavigationLink);
                break;
            case "Trailer":
                if(!Utility.isEmptyOrNull(mTrailerUrl))
                {
                    ModuleManager.getHostBridge().playTrailer(new PlaybackItem(mTrailerUrl), -1, -1);
                }
                else
                {
                    Logger.protectedError(TAG,"Invalid trailer URL");
                }
                break;
            case "Bundle":
                // For bundles, mNavigationLink must hold a decimal integer, or Integer.parseInt
                // throws NumberFormatException.
                ModuleManager.getHostBridge().beginSkuPurchase(new Product(mSku, Integer.parseInt(mNavigationLink), Product.PRODUCT_TYPE.BUNDLE));
                break;
            case "ParentProduct":
                // Requires a non-null mBaseItem, whose parent product id picks the details to
                // open.
                ModuleManagerPageUI.getHostBridge().gotoItemDetails(mBaseItem, mBaseItem.getParentProductId(), getParentPageName());
                break;
            default:
                break;
        }
    }

    public void onFocus()
    {
        makeAccessibilityAnnouncement();
    }

    public void setFeatureSTTAlignment(String featureSTTAlignment) {
        mFeatureSTTAlignment = featureSTTAlignment;
    }

    /**
     * Maps the alignment text to layout words, ignoring case; e.g. "Middle" gives "center
     * horizontal". Empty, null or unrecognized values fall back to "parent left".
     */
    public String getAlignment()
    {
        String alignment = "parent left";
        if(!Utility.isEmptyOrNull(mFeatureSTTAlignment))
        {
            if(mFeatureSTTAlignment.equalsIgnoreCase("left"))
            {
                alignment = "parent left";
            }
            else if(mFeatureSTTAlignment.equalsIgnoreCase("right"))
            {
                alignment = "parent right";
            }
            else if(mFeatureSTTAlignment.equalsIgnoreCase("center") || (mFeatureSTTAlignment.equalsIgnoreCase("middle")))
            {
                alignment = "center horizontal";
            }
        }
        return alignment;
    }

    public boolean hasSTTImage()
    {
        return !Utility.isEmptyOrNull(getSttImageUrl());
    }

    public boolean useLineText()
    {
        return (!hasSTTImage() && (!Utility.isEmptyOrNull(mLine1Text)));
    }

    @Override
    public void makeAccessibilityAnnouncement()
    {
        super.makeAccessibilityAnnouncement();
        StringBuilder announcementString = new StringBuilder();

        if (!Utility.isEmptyOrNull(mLine1Text))
        {
            announcementString.append(mLine1Text).append(LINE_END);
        }

        if (!Utility.isEmptyOrNull(mLine2Text))
        {
            announcementString.append(mLine2Text);
        }

        ModuleManagerPageUI.getHostBridge().makeAccessibilityAnnouncement(announcementString.toString());
    }
}
