/*
 * Loads the privacy-policy or terms-of-use text from bundled assets on the IO dispatcher, and
 * exposes observable flags for data binding. getText picks the asset from the PolicyAndTerm value
 * and hands it to readText, which joins the lines and substitutes a string resource on an
 * IOException.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.activity.setting.PolicyAndTerm
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseViewModel
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsViewModel(application: Application) : BaseViewModel(application, SavedStateHandle()) {
    /**
     * Starts true so the view shows loading until readText finishes; readText is the only code
     * here that clears it.
     */
    val isLoading by lazy { ObservableField<Boolean>(true) }
    val listenerBtnSend by lazy { ObservableField(false) }


    suspend fun getText(type: PolicyAndTerm) = withContext(Dispatchers.IO) {
        // Any value other than Policy reads the terms file.
        return@withContext if (type == PolicyAndTerm.Policy) {
            readText("document/Private Policy.txt")
        } else {

            readText("document/Term of Use.txt")
        }
    }


    private suspend fun readText(path: String) = withContext(Dispatchers.IO) {
        var text = ""
        // Opening the asset is not guarded; only reading and closing fall back to the error text
        val inputReader = InputStreamReader(getApplication<Application>().assets.open(path))
        try {
            // use closes the reader and the wrapped asset stream; readLines drops line
            // terminators, so "a\nb\n" becomes "a\nb".
            BufferedReader(inputReader).use { reader ->
                text = reader.readLines().joinToString("\n")
            }
        } catch (e: IOException) {

            text = getApplication<Application>().getString(R.string.nao_funciona)
        }
        // Reached after both the success and IOException paths.
        isLoading.set(false)
        return@withContext text
    }
}
