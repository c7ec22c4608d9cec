/*
 * Card for a tag that inflates a fixed layout, caches its title and cover views once in init, and
 * binds a Tag's localized title and cover image. The crop applied to the cover depends on the tag
 * id, which getTransforms matches against the string codes in the companion object. clearImage
 * drops the current drawable, so a recycled card shows no old cover while a new one loads.
 */
package com.melvonex.listrowfactory.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.list.models.Tag
import com.melvonex.imageloading.Transform
import com.melvonex.imageloading.loadImage
import com.melvonex.imageloading.transformers.LeftCropBitmapTransformation
import com.melvonex.imageloading.transformers.RightCropBitmapTransformation
import com.melvonex.listrowfactory.R
import com.melvonex.listrowfactory.getLocalizedTitle

class TagCardImageView(
    context: Context, val typefaceHelper: TypefaceHelper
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

    private lateinit var titleView: TextView
    private lateinit var coverImageView: ImageView
    private val rightCropBitmapTransformation by lazy {
        RightCropBitmapTransformation()
    }
    private val leftCropBitmapTransformation by lazy {
        LeftCropBitmapTransformation()
    }

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.view_tag_card, this)
        // Both views are required: the non-null assertions make construction fail if the layout
        // lacks either id.
        titleView = findViewById(R.id.tag_card_title_tv)!!
        titleView.typeface = typefaceHelper.boldTypeface
        coverImageView = findViewById(R.id.tag_card_cover_iv)!!
        isFocusable = true
    }

    fun bindTag(tag: Tag) {
        titleView.text = tag.title.getLocalizedTitle()
        // Requests the image at the fixed tag card size in pixels, with a crossfade and the crop
        // chosen for this tag id.
        coverImageView.loadImage(
            tag.coverArt.image.url,
            width = getContext().resources.getDimensionPixelSize(R.dimen.tag_card_width),
            height = getContext().resources.getDimensionPixelSize(R.dimen.tag_card_height),
            crossfade = true,
            transforms = getTransforms(tag.id)
        )
    }

    fun clearImage() {
        coverImageView.setImageDrawable(null)
    }

    /**
     * Returns a one-element list. Ids "9" or "7" give LeftCrop, "3" gives RightCrop, and any id
     * not listed, for example "12", gives CenterCrop. Matching is exact string equality, so " 9"
     * with a leading space falls through to CenterCrop.
     */
    fun getTransforms(tagId: String): List<Transform> {
        val transforms = mutableListOf<Transform>()
        when (tagId) {
            TAG_CODE_9,
            TAG_CODE_4,
            TAG_CODE_161,
            TAG_CODE_99299,
            TAG_CODE_464, -> {
                transforms.add(Transform.LeftCrop)
            }

            TAG_CODE_7, TAG_CODE_1, TAG_CODE_29 -> {
                transforms.add(Transform.LeftCrop)
            }

            TAG_CODE_3, TAG_CODE_99501, TAG_CODE_99502 -> {
                transforms.add(Transform.RightCrop)
            }

            else -> {
                transforms.add(Transform.CenterCrop)
            }
        }

        return transforms.toList()

    }

}
