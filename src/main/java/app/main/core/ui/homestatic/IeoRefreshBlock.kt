package app.main.core.ui.homestatic

import kotlinx.coroutines.CoroutineScope

/** The coroutine that reloads the IEO tile's state. */
@Suppress("FunctionName")
fun IeoRefreshBlock(viewModel: HomeStaticContentViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.refreshIeo()
}
