/*
 * Pairs one tweet with its media list; reading tweetEntity before assigning it throws.
 */
package com.zallator.isha.database.entity

class TweetWithMedia {
    lateinit var tweetEntity:TweetEntity
    var media: List<TwitterMedia> =mutableListOf()

}
