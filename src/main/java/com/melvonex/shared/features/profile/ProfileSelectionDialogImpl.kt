/*
 * Holds at most one MaterialDialog, built with the activity context. show dismisses any current
 * dialog first, lets the caller's config customise a fresh builder, then builds and shows the
 * result. dismiss clears the reference.
 */
package com.melvonex.shared.features.profile

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class ProfileSelectionDialogImpl @Inject constructor(
    @ActivityContext private val context: Context,
) : ProfileSelectionDialog {

    private var dialog: MaterialDialog? = null

    override fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    override fun show(
        config: (builder: MaterialDialog.Builder) -> MaterialDialog.Builder,
    ) {
        dismiss()
        dialog = config(MaterialDialog.Builder(context)).build()
        dialog?.show()
    }
}
