/*
 * Plain holder that copies an Int image value and two strings into read-only properties; it is not
 * a data class, so it has no value equality.
 */
package com.zallator.isha.model

class IshaKriyaExperienceModel (personImage:Int,personExperience:String,personDetails:String){

    val personImage=personImage
    val personExperience=personExperience
    val personDetails=personDetails

}
