/*
 * Turns raw container results into typed MeetSadhguruEntity records. The entity mirrors one JSON
 * object: snake_case keys map through @SerializedName, and plain getters read the values. The
 * container extension walks each raw result object and treats every property value in it as one
 * entity. It parses each one with Gson and collects them all into one flat list.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.Gson

/**
 * Gson does not check Kotlin nullability, so programId, though typed non-null, can hold null when
 * program_id is missing.
 */
data class MeetSadhguruEntity(
    @SerializedName("program_id") private val programId: String,
    private val type: String?,
    private val time: String?,
    private val date: String?,
    private val title: String?,
    private val gender: String?,
    private val address: String?,
    private val country: String?,
    private val language: String?,
    private val icon: String?,
    @SerializedName("address_title") private val addressTitle: String?,
    @SerializedName("program_category") private val programCategory: String?,
    @SerializedName("program_url") private val programUrl: String?,
    @SerializedName("is_sadhguru") private val isSadhguru: String?,
    @SerializedName("landing_url") private val landingUrl: String?,
    @SerializedName("button_label") private val buttonLabel: String?,
    @SerializedName("descriptive_text") private val descriptiveText: String?
) {
    fun getProgramId(): String {
        return programId
    }

    fun getType(): String? {
        return type
    }

    fun getTime(): String? {
        return time
    }

    fun getDate(): String? {
        return date
    }

    fun getTitle(): String? {
        return title
    }

    fun getGender(): String? {
        return gender
    }

    fun getAddress(): String? {
        return address
    }

    fun getCountry(): String? {
        return country
    }

    fun getLanguage(): String? {
        return language
    }

    fun getIcon(): String? {
        return icon
    }

    fun getAddressTitle(): String? {
        return addressTitle
    }

    fun getProgramCategory(): String? {
        return programCategory
    }

    fun getProgramUrl(): String? {
        return programUrl
    }

    /**
     * Returns the raw is_sadhguru text; nothing here converts it to a boolean.
     */
    fun isSadhguru(): String? {
        return isSadhguru
    }

    fun getLandingUrl(): String? {
        return landingUrl
    }

    fun getButtonLabel(): String? {
        return buttonLabel
    }

    fun getDescriptiveText(): String? {
        return descriptiveText
    }

}

/**
 * The keys of each result object are dropped and resultcount is never read; empty results give an
 * empty list. For example, results [{"a":{…},"b":{…}},{"c":{…}}] yield three entities in the order
 * a, b, c, because JsonObject keeps insertion order.
 */
fun MeetSadhguruContainer.getMeetSadhuguruEntity(): List<MeetSadhguruEntity> {
    val entity = mutableListOf<MeetSadhguruEntity>()
    this.results.map { jsonObject ->
        jsonObject.keySet().forEach { key ->
            val meetSadhguru: MeetSadhguruEntity = Gson().fromJson(
                jsonObject.get(key),
                MeetSadhguruEntity::class.java
            )
            entity.add(meetSadhguru)
        }
    }
    return entity
}
