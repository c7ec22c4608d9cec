package com.melvonex.android.tv.features.category

import com.melvonex.android.tv.R
import com.melvonex.android.tv.ui.activities.LeanbackActivity

/**
 * A full-screen browse activity on the dark hero background; the screen it shows (and its error
 * and loading screens) go into hero_container.
 */
abstract class HeroActivity : LeanbackActivity() {
    override var containerId: Int = R.id.hero_container
}
