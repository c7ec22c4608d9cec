package com.melvonex.shared.features.update

import javax.inject.Qualifier

/**
 * Marks the String that is the full url of the app config (update) request.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UpdateUrl
