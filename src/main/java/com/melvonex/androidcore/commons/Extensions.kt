/*
 * Small helpers for API-level checks, a fragment transaction builder, RxJava Single scheduler
 * shortcuts and view visibility toggles.
 */
package com.melvonex.androidcore.commons

import android.os.Build
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun isAtLeastN() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

fun isAtLeastO() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/**
 * Begins a transaction, lets the lambda add its operations, then commits it, so the caller never
 * commits.
 */
fun FragmentManager.transact(func: FragmentTransaction.() -> Unit) {
    val transaction = this.beginTransaction()
    func.invoke(transaction)
    transaction.commit()
}

fun <T> Single<T>.subscribeOnIo(): Single<T> = this.subscribeOn(Schedulers.io())

fun <T> Single<T>.observeOnMain(): Single<T> = this.observeOn(AndroidSchedulers.mainThread())

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    // Writes visibility only when it differs.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}
