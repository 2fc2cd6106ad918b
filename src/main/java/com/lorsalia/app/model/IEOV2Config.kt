/*
 * Holds two boolean flags whose JSON keys match the property names exactly.
 */
package com.lorsalia.app.model

data class IEOV2Config(
    val is_under_maintanance: Boolean,
    val is_new_ieo_version: Boolean
)
