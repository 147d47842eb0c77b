package com.obratia.core_ui.data

import java.io.Serializable

/**
 * Used as the duration whenever a caller does not pass one.
 */
private const val INFO_BANNER_DURATION = 5000

class InfoBannerContent @JvmOverloads constructor(
   var title: String? = null,
   var positiveMessage: String? = null,
   var uniqueId: Int? = null,
   var duration: Int? = INFO_BANNER_DURATION
): Serializable
