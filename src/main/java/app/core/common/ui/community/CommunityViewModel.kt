package app.core.common.ui.community

import androidx.lifecycle.ViewModel

/** The community tab's view model; the tab shows fixed content, so it holds no state yet. */
class CommunityViewModel : ViewModel()
