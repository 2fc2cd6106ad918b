package app.common.core.ui.yoga

import androidx.lifecycle.ViewModel

/** The yoga tab's view model; the tab's pages keep their own state, so it holds none. */
class YogaViewModel : ViewModel()
