/*
 * Carries one extra field as non-null id, url and value strings.
 */
package com.zallator.isha.database.entity

data class ExtraFields (
  val id:String,
  val url:String,
  val value:String
    )
