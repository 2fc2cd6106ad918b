package com.zallator.isha

// Callback for the React Native start-up; nothing is done once it has loaded
object BooleanToUnitLambda : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
    }

}
