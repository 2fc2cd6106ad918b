package app.mobile.shared.ui.fmf

import kotlinx.coroutines.CoroutineScope

/** The coroutine that loads the live sessions; nothing is passed in `argument` yet. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FmfFetchCoroutine(viewModel: FmfViewModel, argument: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.fetchSessions()
}
