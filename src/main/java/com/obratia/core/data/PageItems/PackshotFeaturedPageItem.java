package com.obratia.core.data.PageItems;

/**
 *
 * @see CarouselPageItem
 *
 * A PackshotFeaturedPageItem is a CarouselPageItem of the featured packshot type.
 *
 */

public class PackshotFeaturedPageItem extends CarouselPageItem {


    private static final long serialVersionUID = 8761145060657564668L;

    /**
     * Only the item type differs from a plain carousel.
     */
    public PackshotFeaturedPageItem() {
        super(PageItemType.FEATURED_PACKSHOT);
    }
}
