package com.melvonex.android.tv.features.vitrine.view.data

/**
 * Raised while loading a vitrine whose server data asks to be shown as a grid instead of rows;
 * the screens catch it and switch to the grid page.
 */
class ShowGridDataTypeException(
    message: String = "The list asks to be shown as a grid",
) : IllegalStateException(message)
