/*
 * Small extensions that wrap an Int or a String in StringResource, return a nullable Int
 * unchanged, and create lazy values without locking.
 */
package com.melvonex.android.core.utils.extensions

import com.melvonex.android.core.utils.StringResource

fun Int.stringResource() = StringResource(this)

/**
 * The String goes to the second StringResource argument, and null fills the first.
 */
fun String.stringResource() = StringResource(null, this)

/**
 * Returns the receiver as is: null gives null, and 5 gives 5.
 */
fun Int?.nullableIdentity(): Int? = if (this == null) null else this

/**
 * LazyThreadSafetyMode.NONE skips synchronization, so the value must only be initialized and read
 * from a single thread.
 */
inline fun <T> lazyNone(noinline initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)
