/*
 * Distribution stores an app may target, exposed through IAppConfig.store.
 */
package pl.weldevo.coreapi.main

enum class Store { GOOGLE_PLAY, SAMSUNG, AMAZON }
