/*
 * Behaves exactly like VamCarouselPageItem but is tagged with the VAM_SINGLE page type.
 */
package com.obratia.core.data.PageItems;

public class VamSinglePageItem extends VamCarouselPageItem {

    private static final long serialVersionUID = 439396767682366979l;

    public VamSinglePageItem() {
        super(PageItemType.VAM_SINGLE);
    }

}
