/*
 * Response with nullable status and message strings and a non-null list of BannerInfoData entries.
 */
package com.zallator.isha.model

data class SGXBannerInfoResponse(
    val status: String?,
    val message: String?,
    val data:  List<BannerInfoData>
)
