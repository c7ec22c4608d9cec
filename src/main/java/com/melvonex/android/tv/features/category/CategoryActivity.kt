/*
 * Hosts the category screen by inflating activity_category. Through the generated
 * Hilt_CategoryActivity it extends HeroActivity. Hilt fills the languageProvider and
 * debugEligibility properties declared by that base.
 */
package com.melvonex.android.tv.features.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.locale.LanguageProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(HeroActivity::class)
class CategoryActivity : Hilt_CategoryActivity() {
    @Inject
    override lateinit var languageProvider: LanguageProvider

    @Inject
    override lateinit var debugEligibility: DebugEligibility

    /**
     * Calling super first lets the Hilt base inject both properties before the layout is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CategoryActivity::class.java)
        }
    }
}
