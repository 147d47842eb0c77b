/*
 * Holds series paired with their episodes and expands them into one SeriesBannerPageItem per
 * series. Pairs arrive through addSeries, which wraps raw Metadata in BaseItem, or through
 * addBaseItemPair, which stores ready-made items. parsePageItem walks the map in insertion order
 * and gives each banner the shared banner type and at most three episodes. hasContentForPage
 * returns false, so the collection reports no content of its own.
 */
package com.obratia.core.data.PageItems;

import android.util.Pair;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Metadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SeriesBannerCollectionPageItem extends CarouselPageItem {
    private static final long serialVersionUID = 4442268193642931366L;

    /**
     * LinkedHashMap keeps the banners in the order the series were added. Putting the same series
     * key again replaces its episode list rather than adding a second banner.
     */
    HashMap<BaseItem, ArrayList<BaseItem>> mSeriesEpisodeMap = new LinkedHashMap();
    private final int SERIES_BANNER_COLLECTION_EPISODE_LIMIT = 3;
    private PageItemType mSeriesBannerType = PageItemType.SERIES_BANNER;

    public SeriesBannerCollectionPageItem() {
        super(PageItemType.SERIES_BANNER_COLLECTION);
    }

    /**
     * The pair's second list must be non-null, because the for-each loop over it would throw on
     * null.
     */
    public void addSeries(Pair<Metadata, ArrayList<Metadata>> seriesMetadataPair) {
        // Create BaseItem of Episode metadata
        ArrayList<BaseItem> baseEpisodeItems = new ArrayList<>();
        BaseItem seriesItem = new BaseItem(seriesMetadataPair.first);

        for (Metadata episodeMetadata : seriesMetadataPair.second) {
            BaseItem episodeItem = new BaseItem(episodeMetadata);
            baseEpisodeItems.add(episodeItem);
        }
        mSeriesEpisodeMap.put(seriesItem, baseEpisodeItems);
    }

    public void addBaseItemPair(BaseItem series, ArrayList<BaseItem> baseEpisodes) {
        mSeriesEpisodeMap.put(series, baseEpisodes);
    }

    public PageItemType getSeriesBannerType() {
        return mSeriesBannerType;
    }

    public void setSeriesBannerType(PageItemType seriesBannerType) {
        mSeriesBannerType = seriesBannerType;
    }

    @Override
    public ArrayList<PageItem> parsePageItem() {
        ArrayList<PageItem> pageItems = new ArrayList<>();
        for (BaseItem seriesItem : mSeriesEpisodeMap.keySet()) {
            SeriesBannerPageItem seriesBannerPageItem = new SeriesBannerPageItem(mSeriesBannerType);
            // Init Series Item
            seriesBannerPageItem.setSeriesItem(seriesItem);
            // Init Episode Items, keeping at most 3 episode base items
            List<BaseItem> baseEpisodes = mSeriesEpisodeMap.get(seriesItem);
            // A series whose episode list is null, which addBaseItemPair allows, produces no
            // banner at all.
            if (baseEpisodes != null) {
                if (baseEpisodes.size() > SERIES_BANNER_COLLECTION_EPISODE_LIMIT) {
                    // The subList view is copied into a new list so the banner does not hold a
                    // view backed by the map's list. For example, five episodes become a new list
                    // of the first three. Lists of three or fewer are passed on as the same
                    // object.
                    baseEpisodes = new ArrayList(
                            baseEpisodes.subList(0, SERIES_BANNER_COLLECTION_EPISODE_LIMIT));
                }
                seriesBannerPageItem.setEpisodeItems(baseEpisodes);
                pageItems.add(seriesBannerPageItem);
            }
        }
        return pageItems;
    }

    @Override
    public boolean hasContentForPage() {
        return false;
    }
}
