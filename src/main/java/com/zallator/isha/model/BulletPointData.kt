/*
 * Groups three non-null strings declared as var, so each point can be reassigned after
 * construction.
 */
package com.zallator.isha.model

data class BulletPointData(
    var point1: String,
    var point2: String,
    var point3: String
)
