/*
 * Record of an id, an Int image value and four strings; every property is var and can change after
 * creation.
 */
package com.zallator.isha.model

data class MeetPlacesModel(
    var id:String,
    var image:Int,
    var title:String,
    var language:String,
    var date:String,
    var address:String
)
