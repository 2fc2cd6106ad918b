/*
 * One mutable LiveData that accepts any value, including null, and that both sender and receiver
 * write.
 */
package app.shared.core.ui.wisdom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The wisdom tab's one-shot UI events; the tab clears each one it has handled. */
class WisdomViewModel : ViewModel() {
    val uiEvent = MutableLiveData<Any?>()
}
