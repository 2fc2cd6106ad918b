/*
 * Holds one subscription record: price, billing frequency, product, renewal, cancel and trial
 * dates, statuses and error details; every property is nullable.
 */
package com.zallator.isha.database.entity

data class Data(val amount: Double?,
                val currency:String?,
                val frequency:String?,
                val packageName:String?,
                val productName:String?,
                val renewalDate:String?,
                val cancelDate:String?,
                val userstatus: String?,
                val subscriptionstatus: String?,
                val error_code:String?,
                val error_reason:String?,
                val error:String?,
                val error_level:String?,
                val error_title:String?,
                val cancelReason: String?,
                val subscription_request_id:String?,
                val trial_startdate: String?,
                val trial_days: String?
             )
{

     /**
      * Declared in the body, so equals, hashCode, copy and toString ignore it; only this class can
      * assign it.
      */
     var offer_data: List<OfferData>? = null
         private set
}
