/*
 * Rewrites four fields of each consent in place using toString, so a null becomes the text "null",
 * then returns the same list.
 */
package com.zallator.isha.database.entity

fun List<UserConsentEntity>.updateConsentSnippet(): List<UserConsentEntity> {
    return this.apply {
        forEach {
            it.createdBy = it.createdBy.toString()
            it.legalEntity = it.legalEntity.toString()
            it.grantStatus = it.grantStatus.toString()
            it.grantedAt = it.grantedAt.toString()
        }
    }
}
