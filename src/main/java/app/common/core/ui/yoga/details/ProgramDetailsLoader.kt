/*
 * Serves as a coroutine body. Invoking it suspends until loadProgramDetails has finished for the
 * stored programId; it ignores the scope it is given and adds no error handling of its own.
 */
package app.common.core.ui.yoga.details

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body that loads one program's details into the view model. The continuation
 * argument is the compiled lambda's; callers pass null and it is not used.
 */
class ProgramDetailsLoader(
    private val viewModel: ProgramDetailsViewModel,
    private val programId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadProgramDetails(programId)
    }
}
