package com.zallator.isha.database.entity

/**
 * The "UPAP" part of Meditations; nothing reads its fields.
 */
class UPAP
