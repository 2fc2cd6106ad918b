package com.zallator.isha.database.entity

import com.google.gson.Gson

/**
 * Every value under every key of each results object becomes one entity; keys are dropped.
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
