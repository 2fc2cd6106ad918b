/*
 * Copies each TTVideo in a TTVideoResponse into a new TTVideo list; the JvmName lets Java callers
 * reach it as a static on TTVideoKt.
 */
@file:JvmName("TTVideoKt")

package com.zallator.isha.database.entity

fun TTVideoResponse.toVideoList(): List<TTVideo> {
    // Order is kept, and an empty videoList gives an empty list.
    return this.videoList.map {
        "TTVideo Data: $it"
        TTVideo(
            ttId = it.ttId,
            id = it.id,
            cId = it.cId,
            ttQues = it.ttQues,
            ttUrl = it.ttUrl,
            ttDur = it.ttDur,
            ttView = it.ttView,
            ttCred = it.ttCred,
            ttExpdt = it.ttExpdt,
            ttFavorite = it.ttFavorite,
            isWatched = it.isWatched
        )
    }
}
