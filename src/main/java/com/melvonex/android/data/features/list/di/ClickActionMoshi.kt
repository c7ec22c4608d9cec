package com.melvonex.android.data.features.list.di

import javax.inject.Qualifier

/**
 * Marks the Moshi that turns click actions into the JSON stored in the movies database.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ClickActionMoshi
