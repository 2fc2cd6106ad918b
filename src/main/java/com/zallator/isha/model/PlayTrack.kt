/*
 * Immutable record of an Int content id plus title, url and thumbnail strings.
 */
package com.zallator.isha.model

data class PlayTrack(val content_id:Int,val trackTitle:String,val trackUrl:String,
                     val trackThumb:String)
