/*
 * Groups a visibility flag with one BulletPointData for each of twelve language-suffixed
 * properties.
 */
package com.zallator.isha.model

/**
 * Equality, hashCode and copy cover all thirteen properties; the first nine can be reassigned, the
 * last four cannot.
 */
data class IEOLandingPageInfo(
    var isVisible: Boolean,
    var bulletPointEn: BulletPointData,
    var bulletPointTa: BulletPointData,
    var bulletPointTe: BulletPointData,
    var bulletPointGu: BulletPointData,
    var bulletPointHi: BulletPointData,
    var bulletPointMl: BulletPointData,
    var bulletPointMr: BulletPointData,
    var bulletPointKn: BulletPointData,
    val bulletPointDe: BulletPointData,
    val bulletPointRu: BulletPointData,
    val bulletPointFr: BulletPointData,
    val bulletPointEs: BulletPointData
)
