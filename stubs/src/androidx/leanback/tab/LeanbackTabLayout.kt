// Stand-in for androidx.leanback:leanback-tab, which no registry here serves: the tab layout that
// leanback screens use, here material's TabLayout whose tabs take D-pad focus and select the tab
// that gains it.
package androidx.leanback.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

open class LeanbackTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TabLayout(context, attrs) {

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        tab.view.isFocusable = true
        tab.view.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val strip = getChildAt(0) as? ViewGroup ?: return@OnFocusChangeListener
                getTabAt(strip.indexOfChild(view))?.takeIf { !it.isSelected }?.select()
            }
        }
    }
}
