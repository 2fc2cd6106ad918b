/*
 * Carries one mutable playState flag that starts false.
 */
package com.zallator.isha.model

class OnPlaybackStatusChange {
    /**
     * Java callers see this getter as isPlayState() rather than getPlayState().
     */
    @get:JvmName("isPlayState")
    var playState:Boolean = false
}
