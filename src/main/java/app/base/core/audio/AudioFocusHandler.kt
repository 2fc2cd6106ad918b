package app.base.core.audio

import android.os.Handler
import android.os.Looper

/** Focus changes of the music service are delivered on the main thread. */
val audioFocusHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
