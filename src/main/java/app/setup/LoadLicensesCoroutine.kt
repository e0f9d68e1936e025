/*
 * Fills the view model's licenses flow. It launches in viewModelScope, reads every license on
 * MainDispatcherHolder's dispatcher, and publishes either SuccessResult or, on IOException,
 * ErrorResult.
 */
package app.setup

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.collections.MainDispatcherHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.dordaren.R
import java.io.IOException

fun LicensesViewModel.loadLicensesCoroutine() {
    viewModelScope.launch {
        try {
            val app = getApplication<Application>()
            val licenseList = withContext(MainDispatcherHolder.dispatcher) { readLicenses(app) }
            // A null list makes !! throw NullPointerException, which the IOException handler below
            // does not catch.
            this@loadLicensesCoroutine.licenses.value = SuccessResult(licenseList!!)
        } catch (e: IOException) {
            // Falls back to a generic text when the exception carries no message
            val errorMessage = e.message
                ?: getApplication<Application>().getString(R.string.no_licenses_available)
            this@loadLicensesCoroutine.licenses.value = ErrorResult(errorMessage)
        }
    }
}
