/*
 * Holds an upcoming session's image and its list of timing strings.
 */
package com.zallator.isha.model.fmf

data class FMFFutureSession(
    val timings: List<String>,
    val image:String
)
