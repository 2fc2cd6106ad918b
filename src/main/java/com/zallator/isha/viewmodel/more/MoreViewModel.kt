package com.zallator.isha.viewmodel.more

import androidx.lifecycle.ViewModel

/**
 * The more tab's layout variable. The tab shows fixed cards and links, so it holds no state.
 */
class MoreViewModel : ViewModel()
