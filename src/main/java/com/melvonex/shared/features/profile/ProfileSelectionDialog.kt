/*
 * Abstracts showing and dismissing a dialog configured through a MaterialDialog builder callback.
 */
package com.melvonex.shared.features.profile

import com.afollestad.materialdialogs.MaterialDialog

interface ProfileSelectionDialog {
    fun dismiss()
    fun show(
        config: (builder: MaterialDialog.Builder) -> MaterialDialog.Builder,
    )
}
