package com.talbevio.network.core.di.annotations

import javax.inject.Qualifier

/**
 * The device type segment the backend expects in its paths (for example
 * `.../devicetype/androidtv`).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DeviceType
