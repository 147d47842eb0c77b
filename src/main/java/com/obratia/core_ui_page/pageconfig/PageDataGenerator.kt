package com.obratia.core_ui_page.pageconfig

interface PageDataGenerator {

    /**
     * Initiate all the data requests related to a PageConfig and respond to the DetailsDataListener.
     */
    fun requestDataForPageConfig(onComplete: Runnable?)

    /**
     * Fills the config's page items with entries before their content is loaded.
     */
    fun generateEmptyPageItems(onComplete: Runnable?)

}
