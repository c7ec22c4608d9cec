package com.melvonex.android.tv.features.vitrine.di.annotations

import javax.inject.Qualifier

/**
 * The click listener of vitrine cards: it runs the card's click action.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class VitrineItemClickedListener
