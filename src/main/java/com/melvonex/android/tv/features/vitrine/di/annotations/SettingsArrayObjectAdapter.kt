package com.melvonex.android.tv.features.vitrine.di.annotations

import javax.inject.Qualifier

/**
 * The adapter that holds the account/settings cards of the vitrine's settings row.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SettingsArrayObjectAdapter
