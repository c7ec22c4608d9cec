/*
 * Combines two 1280x720 dp Compose previews, one per device spec, under a single reusable
 * annotation.
 */
package com.melvonex.android.tv.features.login.directlogin.util

import androidx.compose.ui.tooling.preview.Preview

@Preview(
    device = "id:automotive_1024p_landscape",
    heightDp = 720,
    widthDp = 1280
)
@Preview(device = "spec:shape=Normal,width=1280,height=720,unit=dp,dpi=420")
internal annotation class DevicePreviews
