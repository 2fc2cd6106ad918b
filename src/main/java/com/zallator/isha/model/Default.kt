/*
 * Holds a url with Int height and width, filled by Gson from same-named JSON keys.
 */
package com.zallator.isha.model

import com.google.gson.annotations.SerializedName

data class Default(
	@SerializedName("height")
	val height: Int,
	@SerializedName("url")
	val url: String,
	@SerializedName("width")
	val width: Int
)
