/*
 * Holds one carousel configuration as location and language string lists, plus eight
 * CarouselMahashivratriItem fields that are each declared non-null and mutable.
 */
package com.zallator.isha.model

/**
 * Each suffixed data field is typed separately, so adding a language means adding a constructor
 * property.
 */
data class CarouselMahashivratriData(
    var carousal_location: List<String>,
    var carousal_language: List<String>,
    var carousal_en_data: CarouselMahashivratriItem,
    var carousal_hi_data: CarouselMahashivratriItem,
    var carousal_ta_data: CarouselMahashivratriItem,
    var carousal_te_data: CarouselMahashivratriItem,
    var carousal_kn_data: CarouselMahashivratriItem,
    var carousal_ml_data: CarouselMahashivratriItem,
    var carousal_mr_data: CarouselMahashivratriItem,
    var carousal_gu_data: CarouselMahashivratriItem
)
