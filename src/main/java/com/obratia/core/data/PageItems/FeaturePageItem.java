/*
 * Base for page items that carry a list of Feature objects: initialize copies the category item's
 * id and feature types, while the features themselves arrive through setFeatures.
 */
package com.obratia.core.data.PageItems;

import com.obratia.core.SessionManager;
import com.obratia.core.data.Feature;
import com.obratia.networking.data.CategoryItem;

import java.util.ArrayList;

public abstract class FeaturePageItem extends PageItem {


    private static final long serialVersionUID = 5833862915257116374L;

    public FeaturePageItem(PageItemType type) {
        super(type);
    }

    @Override
    public void initialize(CategoryItem item, SessionManager sessionManager) {
        super.initialize(item, sessionManager);
        mId = item.getId();
        mFeatureTypes = item.getFeatureTypes();
    }

    @Override
    public boolean hasContentForPage() {
        // False for a null or empty list, so the item counts as content only after non-empty
        // features are set; initialize alone does not set them.
        return mFeatures != null && mFeatures.size() > 0;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public void setId(int id) {
        this.mId = id;
    }

    protected int mId;
    protected ArrayList<Feature> mFeatures;
    protected ArrayList<String> mFeatureTypes;

    public ArrayList<Feature> getFeatures() {
        return mFeatures;
    }

    public void setFeatures(ArrayList<Feature> features) {
        this.mFeatures = features;
    }

    public ArrayList<String> getFeatureTypes() {
        return mFeatureTypes;
    }

    public void setFeatureTypes(ArrayList<String> featureTypes) {
        this.mFeatureTypes = featureTypes;
    }
}
