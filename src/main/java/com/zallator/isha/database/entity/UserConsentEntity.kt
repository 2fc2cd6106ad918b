/*
 * Holds one consent record: a fixed id plus mutable, nullable audit, entity, grant and profile
 * fields.
 */
package com.zallator.isha.database.entity

data class UserConsentEntity(
    val id: Int,
    var createdBy: String?,
    var createdDate: String?,
    var lastModifiedBy: String?,
    var lastModifiedDate: String?,
    var legalEntity: String?,
    var grantedAt: String?,
    var grantStatus: String?,
    var profileId: String?
)
