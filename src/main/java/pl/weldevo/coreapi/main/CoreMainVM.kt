/*
 * Abstract base joining AndroidViewModel, which holds the Application, with the ICoreMainVM
 * contract.
 */
package pl.weldevo.coreapi.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class CoreMainVM(application: Application) : AndroidViewModel(application), ICoreMainVM
