package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Factory definitions for the lullabies list and audio player screens.
internal val playerViewModelsModule =
    module {
        // Both definitions are objects implementing Function2, so they plug straight into
        // viewModel as the definition lambda.
        viewModel(
            definition = LullabiesViewModelDefinition,
        )

        viewModel(
            definition = AudioPlayerViewModelDefinition,
        )
    }
