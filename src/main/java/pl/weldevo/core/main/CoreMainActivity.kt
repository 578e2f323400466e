package pl.weldevo.core.main

import androidx.appcompat.app.AppCompatActivity
import pl.weldevo.coreapi.main.ICoreMainActivity
import pl.weldevo.coreapi.main.ICoreViewModelsFactory

/**
 * Host activity of the core library; its fragments take their view models from this factory.
 */
abstract class CoreMainActivity : AppCompatActivity(), ICoreMainActivity {
    /**
     * Each app's activity supplies this factory; core code reaches the activity and the network
     * status through it.
     */
    abstract val viewModelFactory: ICoreViewModelsFactory
}
