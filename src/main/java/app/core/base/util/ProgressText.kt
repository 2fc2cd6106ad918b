package app.core.base.util

import java.util.Locale

/** "45% of 12.3 MB": a download's percentage and its total size in bytes. */
fun formatProgressText(progress: Int, total: Int): String =
    String.format(Locale.US, "%d%% of %.1f MB", progress, total / (1024f * 1024f))
