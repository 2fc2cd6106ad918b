/*
 * Wraps a program detail entry as the response part of a reply.
 */
package com.zallator.isha.database.entity

data class IshaProgramContainer(
    val response: IshaProgramDetailEntry
)
