/*
 * Pairs the banner content with an optional listener for the banner's result.
 */
package com.obratia.core_ui.data

import com.obratia.core_ui.listeners.InfoBannerResultListener

class InfoBanner(
    var content: InfoBannerContent,
    var infoBannerResultListener: InfoBannerResultListener?
)
