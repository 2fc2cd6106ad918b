/*
 * Holds a signed-in user's profile as parsed from JSON by Gson, with each property bound to its
 * JSON key through @SerializedName. Every field is a String except cExpired, which is an Int, and
 * each key matches its property name except "Status", which fills status.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection instead of through this constructor, so a key missing
 * from the JSON leaves its non-null property null rather than failing the parse.
 */
data class LoginUser(
    @SerializedName("id")
    val id: String,
    @SerializedName("add1")
    val add1: String,
    @SerializedName("add2")
    val add2: String,
    @SerializedName("cId")
    val cId: String,
    @SerializedName("cInf")
    val cInf: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("cmeUser")
    val cmeUser: String,
    @SerializedName("company")
    val company: String,
    @SerializedName("corpUser")
    val corpUser: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("custType")
    val custType: String,
    @SerializedName("eDate")
    val eDate: String,
    @SerializedName("eMail")
    val eMail: String,
    @SerializedName("fname")
    val fname: String,
    @SerializedName("introVideo")
    val introVideo: String,
    @SerializedName("lname")
    val lname: String,
    @SerializedName("oSet")
    val oSet: String,
    @SerializedName("pPhone")
    val pPhone: String,
    @SerializedName("profession")
    val profession: String,
    @SerializedName("sDate")
    val sDate: String,
    @SerializedName("sPhone")
    val sPhone: String,
    @SerializedName("sex")
    val sex: String,
    @SerializedName("shamReg")
    val shamReg: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("surMode")
    val surMode: String,
    @SerializedName("surveyUser")
    val surveyUser: String,
    @SerializedName("tCred")
    val tCred: String,
    @SerializedName("zip")
    val zip: String,
    @SerializedName("cExpired")
    val cExpired:Int
)
