package com.zallator.isha.database.entity

/**
 * The "UPAL" part of Meditations; nothing reads its fields.
 */
class UPAL
