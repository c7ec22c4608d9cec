/*
 * Renders one category as a focusable leanback card: the constructor inflates a fixed layout into
 * the card, and bindCategory then fills in its title and cover image. Child views are looked up by
 * id on each call, so with a layout that lacks those ids, the setters quietly do nothing.
 */
package com.melvonex.listrowfactory.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.category.model.Category
import com.melvonex.imageloading.Transform
import com.melvonex.imageloading.loadImage
import com.melvonex.listrowfactory.R
import com.melvonex.listrowfactory.getLocalizedTitle

class CategoryCardImageView(
    context: Context, private val typefaceHelper: TypefaceHelper
) : BaseCardView(context, null, R.style.TextCardStyle) {


    companion object {
        const val TAG_CODE_99501 = "99501"
        const val TAG_CODE_99299 = "99299"
        const val TAG_CODE_7 = "7"
        const val TAG_CODE_1 = "1"
        const val TAG_CODE_9 = "9"
        const val TAG_CODE_4 = "4"
        const val TAG_CODE_29 = "29"
        const val TAG_CODE_99502 = "99502"
        const val TAG_CODE_3 = "3"
        const val TAG_CODE_464 = "464"
        const val TAG_CODE_161 = "161"

    }

    init {
        // Inflation has to happen before any bind call, because setTitle and loadImage find their
        // child views by id inside this layout.
        LayoutInflater.from(context).inflate(R.layout.item_category_layout, this)
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Sets the localized title first, then requests the cover image from the category's cover URL.
     */
    fun bindCategory(category: Category) {
        val title = category.title.getLocalizedTitle()
        setTitle(title)
        loadImage(category.coverUrl, category.id)
    }

    /**
     * Requests the image at the card's fixed pixel width and height, with a crossfade and with
     * rounded corners whose radius comes from a float dimension. If the layout has no such image
     * view, nothing is loaded.
     */
    fun loadImage(url: String, identifier: String) {
        val imageView = findViewById<ImageView>(R.id.image_view_category_image)

        imageView?.let {
            val transform: List<Transform> =
                listOf(Transform.RoundedCorners(it.resources.getDimension(R.dimen.radius_item_category)))
            val width = it.context.resources.getDimensionPixelSize(R.dimen.width_item_category)
            val height = it.context.resources.getDimensionPixelSize(R.dimen.height_item_category)
            it.loadImage(
                url, transforms = transform,
                width = width, height = height,
                crossfade = true
            )
        }
    }

    /**
     * Sets the bold typeface from the injected helper along with the text. If the text view is
     * missing, the call does nothing.
     */
    fun setTitle(title: String) {
        findViewById<TextView>(R.id.text_view_category_title)?.run {
            text = title
            typeface = typefaceHelper.boldTypeface
        }
    }

    /**
     * Calls the focus setup step before the layout preparation step.
     */
    fun setUpLayout() {
        onSetUpFocus()
        onPrepareLayout()
    }

    fun onSetUpFocus() {

    }

    fun onPrepareLayout() {

    }
}
