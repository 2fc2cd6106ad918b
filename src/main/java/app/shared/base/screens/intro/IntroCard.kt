package app.shared.base.screens.intro

import androidx.annotation.DrawableRes

/**
 * One onboarding page: its title, its text and its picture.
 */
data class IntroCard(val title: String, val description: String, @DrawableRes val image: Int)
