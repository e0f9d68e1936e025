/*
 * Holds the license screen state in a flow that starts as LoadingResult and is offered read-only
 * through licensesFlow. loadLicenses reads one dependency's license on MainDispatcherHolder's
 * dispatcher and returns it without updating that flow.
 */
package app.setup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.collections.MainDispatcherHolder
import app.collections.SortableName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class LicensesViewModel(
    application: Application,
) : AndroidViewModel(application) {

    val licenses = MutableStateFlow<Any>(LoadingResult)
    val licensesFlow = licenses.asStateFlow()

    suspend fun loadLicenses(appDependency: SortableName): Any {
        val app = getApplication<Application>()
        return withContext(MainDispatcherHolder.dispatcher) { readLicense(app, appDependency) }
    }

}
