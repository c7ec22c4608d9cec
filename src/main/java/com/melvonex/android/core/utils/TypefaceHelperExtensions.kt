package com.melvonex.android.core.utils

import android.graphics.Typeface

// Function forms of the TypefaceHelper properties, for callers written against getters.

fun TypefaceHelper.getRegularTypeface(): Typeface = regularTypeface

fun TypefaceHelper.getBoldTypeface(): Typeface = boldTypeface

fun TypefaceHelper.getFontFamilyName(): String = fontFamilyName
