/*
 * Shared by the subscribe form, the wallpaper screens and the tweet feed.
 */
package app.shared.core.ui.state

/**
 * Where a screen's request stands: running, done, or failed.
 */
enum class LoadingState {
    LOADING,
    SUCCESS,
    ERROR
}
