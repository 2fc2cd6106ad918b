/*
 * Creates any view model by reflection through its public one-argument Application constructor. A
 * class without such a constructor makes create throw NoSuchMethodException.
 */
package app.common.core.ui.yoga.details

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the view models that take the application. */
class AppViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(Application::class.java).newInstance(application)
}
