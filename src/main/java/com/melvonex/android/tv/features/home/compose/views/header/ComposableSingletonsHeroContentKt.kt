/*
 * Renders HeroContent centered in a Box, fed with one fixed HeroSlider and callbacks that do
 * nothing. The slider carries a schedule, a multi-sentence description and two buttons, so the
 * hero layout can be shown with filled-in content and no view model or navigation state.
 */
package com.melvonex.android.tv.features.home.compose.views.header

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.melvonex.android.tv.features.vitrine.domain.compose.HeroSlider
import com.melvonex.android.tv.features.vitrine.domain.compose.UiButton
import com.melvonex.android.tv.features.vitrine.domain.compose.UiClickAction
import com.melvonex.android.tv.features.vitrine.domain.compose.UiSchedule
import kotlinx.collections.immutable.persistentListOf

/**
 * Holds no state besides its single field; the lambda is built once, when the object is first
 * loaded, and the same instance is returned on every read.
 */
internal object ComposableSingletonsHeroContentKt {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = @Composable {
        Box(contentAlignment = Alignment.Center) {
            // All callbacks are empty, so clicks, left or right slider moves and focus changes
            // have no effect. shouldGainFocus is true, so HeroContent is asked to take focus. Both
            // buttons use UiClickAction.Unknown with empty color and icon strings. The description
            // is joined from four strings with plus.
            HeroContent(
                sliderItem = HeroSlider(
                    coverUrl = "url",
                    logoUrl = "url",
                    schedule = UiSchedule(
                        text = "۸ صبحشنبه ها ",
                        icon = "url"
                    ),
                    description = "اهالی روستای زالاوا ادعا می کنند که دوباره جن به روستایشان زده است. "
                        .plus("استوار احمدی، رئیس پاسگاه عقیده دارد زالاوایی ها توهم زده اند. ")
                        .plus("او برای بررسی مسئله و دیدار با ملیحه بهورز خانه بهداشت به آن جا می رود اما متوجه می شود آمردان، جن گیر معروف به ده آمده تا مراسم جن گیری برگزار کند. ")
                        .plus("استوار که گمان می کند آمردان شارلاتان است با او درگیر می شود اما در مواجهه با آمردان و روستاییان، گرفتارمی شود و جان خود و معشوقه اش مورد تهدید قرار می گیرد. زالاوا برنده ی جایزه ی بزرگ هفته  منتقدان فیلم ونیز و جایزه ی فیپرشی جشنواره فیلم  ونیز و برنده سه سیمرغ بلورین جشنواره فیلم فجر برای بهترین بازیگر نقش مکمل مرد، بهترین فیلمنامه و بهترین اولین فیلم یک کارگردان شده است."),
                    buttons = persistentListOf(
                        UiButton(
                            text = "تماشا کنید",
                            color = "",
                            action = UiClickAction.Unknown,
                            iconUrl = ""
                        ),
                        UiButton(
                            text = "تماشا کنید1",
                            color = "",
                            action = UiClickAction.Unknown,
                            iconUrl = ""
                        )
                    )
                ),
                onActionClick = {},
                moveToRightSlider = {},
                moveToLeftSlider = {},
                shouldGainFocus = true,
                onFocusStateChanged = {}
            )
        }
    }
}
