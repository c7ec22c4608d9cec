package com.melvonex.update.common

import android.content.ActivityNotFoundException
import android.content.Context

/**
 * [Context.isPackageInstallAllowed] with the context as an argument.
 */
fun isPackageInstallAllowed(context: Context): Boolean = context.isPackageInstallAllowed()

/**
 * [Context.showMarketUpdate] with the context as an argument.
 */
@Throws(ActivityNotFoundException::class)
fun showMarketUpdate(context: Context, updateLink: String) = context.showMarketUpdate(updateLink)
