package com.melvonex.android.tv.features.subscription

import android.graphics.Paint
import android.widget.TextView
import androidx.databinding.BindingAdapter

// Strikes through the text when a discount price is present.
@BindingAdapter("isDiscountAvailable")
fun TextView.applyStrikeThrough(isDiscountAvailable: String?) {
    // Only a non-empty discount sets the flag; null or empty leaves paintFlags as they were.
    if (!isDiscountAvailable.isNullOrEmpty()) {
        paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
    }
}
