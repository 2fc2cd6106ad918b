/*
 * Helpers over tweet lists: one filters tweets by their text, the other flattens each tweet's
 * entity media into TwitterMedia records tagged with that tweet's id.
 */
package com.zallator.isha.database.entity

// Keeps tweets whose text contains "Sg " somewhere after the first character.
fun List<TweetEntity>.filterTweets() =
    filter { tweet ->
        tweet.full_text?.run {
            // A match at index 0 is rejected, so "Sg 1" is dropped and "a Sg 1" is kept.
            length > 0 && indexOf("Sg ") > 0
        } ?: false
    }

fun List<TweetEntity>.getAllMedia(): MutableList<TwitterMedia> {
    val mediaList = mutableListOf<TwitterMedia>()
    forEach { tweet ->
        val media = tweet.entities?.medias
        media?.forEach {
            mediaList.add(TwitterMedia(tweetId = tweet.id, id = it.id, mediaUrl = it.mediaUrl, type = it.type))
        }
    }
    return mediaList
}
