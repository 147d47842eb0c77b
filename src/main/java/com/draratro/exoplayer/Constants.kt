/*
 * Defines top-level integer bitrate constants, each slightly under the round figure in its name,
 * for example 3997000 against four million.
 */
package com.draratro.exoplayer

const val  FOUR_MBPS_BITRATE = 3997000
const val  SIX_MBPS_BITRATE = 5993000
const val  EIGHT_MBPS_BITRATE = 7990000
const val  TEN_MBPS_BITRATE = 9986000
const val  TWELVE_MBPS_BITRATE = 11982000
const val  FOURTEEN_MBPS_BITRATE = 13978000
const val  EIGHTEEN_MBPS_BITRATE = 17971000
const val  TWENTY_FOUR_MBPS_BITRATE = 23958000
const val  THIRTY_MBPS_BITRATE = 29946000
const val  FORTY_MBPS_BITRATE = 39925000
const val  FIFTY_MBPS_BITRATE = 49907000
const val  SIXTY_MBPS_BITRATE = 59885000
const val  SEVENTY_MBPS_BITRATE = 69861000
/**
 * The largest value, 79842000, still fits easily within Int range.
 */
const val  EIGHTY_MBPS_BITRATE = 79842000
