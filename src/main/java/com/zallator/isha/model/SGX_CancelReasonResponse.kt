/*
 * Carries a nullable status and a required list of CancelReasonData items.
 */
package com.zallator.isha.model

data class SGX_CancelReasonResponse(val status :String?,
                                    val data :List<CancelReasonData>
                                     )
