/*
 * Builds composable lambdas that render VitrineHeaderScreen with fixed VitrineHeaderState values,
 * one for each of MOVIE, SERIES, ONLINE_CAST and LIVE, plus one lambda that draws a title string
 * with MovieTitleText. Each screen lambda (2, 4, 6, 8) is wrapped by the next odd-numbered one,
 * which sets LocalLayoutDirection to Rtl before composing it, so the header is laid out right to
 * left. Fields omitted from a state take the VitrineHeaderState constructor defaults.
 */
package com.melvonex.android.tv.features.home.compose.views.header

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.text.MovieTitleText
import com.melvonex.android.tv.features.vitrine.view.uicompose.data.MovieType
import com.melvonex.android.tv.features.vitrine.view.uicompose.data.SeriesInfo
import com.melvonex.android.tv.features.vitrine.view.uicompose.data.VitrineHeaderState
import kotlinx.collections.immutable.persistentListOf

/**
 * Fields are initialized once, in declaration order, when the object is first used. Each wrapper
 * names its inner lambda only inside its body, so that reference is read when the wrapper
 * composes, after every field already exists.
 */
internal object ComposableSingletonsVitrineHeaderScreenKt {
    /**
     * Runs with AnimatedContentScope as receiver and takes the title as its parameter, matching
     * the content-block shape AnimatedContent expects for switching between strings; the text
     * fills the full width.
     */
    @JvmField
    val `lambda-1`: @Composable AnimatedContentScope.(String) -> Unit = @Composable { it ->
        MovieTitleText(
            text = it,
            modifier = Modifier.fillMaxWidth()
        )
    }
    @JvmField
    val `lambda-2`: @Composable () -> Unit = @Composable {
        // MOVIE state: sets rate, imdbRate, minAge and four metadata entries, and leaves
        // seriesInfo and liveTime at their defaults.
        VitrineHeaderScreen(
            state = VitrineHeaderState(
                title = "سریال یاغی",
                rate = "۸۷%",
                imdbRate = "۸/۱۰",
                minAge = "۱۵",
                metadatas = persistentListOf(
                    "۱۶۰ دقیقه",
                    "+۱۵ سال",
                    "زیرنویس دارد",
                    "ایران"
                ),
                description = "اهالی روستای زالاوا ادعا می\u200cکنند که دوباره جن به روستایشان زده است. استوار احمدی، رئیس پاسگاه عقیده دارد زالاوایی\u200cها توهم زده\u200cاند. او برای بررسی مسئله و دیدار با ملیحه بهورز خانه بهداشت به آن\u200cجا می\u200cرود اما متوجه می\u200cشود آمردان، جن\u200cگیر معروف به ده آمده تا مراسم جن\u200cگیری برگزار کند. استوار که گمان می\u200cکند آمردان شارلاتان است با او درگیر می\u200cشود اما در مواجهه با آمردان و روستاییان، گرفتارمی\u200cشود و جان خود و معشوقه\u200cاش مورد تهدید قرار می\u200cگیرد. زالاوا برنده\u200cی جایزه\u200cی بزرگ هفته \u200cمنتقدان فیلم ونیز و جایزه\u200cی فیپرشی جشنواره فیلم\u200c ونیز و برنده سه سیمرغ بلورین جشنواره فیلم فجر برای بهترین بازیگر نقش مکمل مرد، بهترین فیلمنامه و بهترین اولین فیلم یک کارگردان شده است.",
                logo = "https://www.w3.org/html/logo/downloads/HTML5_Badge_256.png",
                movieType = MovieType.MOVIE
            )
        )
    }
    @JvmField
    val `lambda-3`: @Composable () -> Unit = @Composable {
        // Rtl reaches only the wrapped lambda-2; composed on its own, lambda-2 uses whatever
        // direction its caller supplies.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = ComposableSingletonsVitrineHeaderScreenKt.`lambda-2`
        )
    }
    @JvmField
    val `lambda-4`: @Composable () -> Unit = @Composable{
        // SERIES state: the same fields as lambda-2 plus a SeriesInfo carrying a show schedule and
        // a season and episode count. It is the only state here that passes seriesInfo.
        VitrineHeaderScreen(
            state = VitrineHeaderState(
                title = "سریال یاغی",
                rate = "۸۷%",
                imdbRate = "۸/۱۰",
                minAge = "۱۵",
                metadatas = persistentListOf(
                    "۱۶۰ دقیقه",
                    "+۱۵ سال",
                    "زیرنویس دارد",
                    "ایران"
                ),
                description = "اهالی روستای زالاوا ادعا می\u200cکنند که دوباره جن به روستایشان زده است. استوار احمدی، رئیس پاسگاه عقیده دارد زالاوایی\u200cها توهم زده\u200cاند. او برای بررسی مسئله و دیدار با ملیحه بهورز خانه بهداشت به آن\u200cجا می\u200cرود اما متوجه می\u200cشود آمردان، جن\u200cگیر معروف به ده آمده تا مراسم جن\u200cگیری برگزار کند. استوار که گمان می\u200cکند آمردان شارلاتان است با او درگیر می\u200cشود اما در مواجهه با آمردان و روستاییان، گرفتارمی\u200cشود و جان خود و معشوقه\u200cاش مورد تهدید قرار می\u200cگیرد. زالاوا برنده\u200cی جایزه\u200cی بزرگ هفته \u200cمنتقدان فیلم ونیز و جایزه\u200cی فیپرشی جشنواره فیلم\u200c ونیز و برنده سه سیمرغ بلورین جشنواره فیلم فجر برای بهترین بازیگر نقش مکمل مرد، بهترین فیلمنامه و بهترین اولین فیلم یک کارگردان شده است.",
                logo = "https://www.w3.org/html/logo/downloads/HTML5_Badge_256.png",
                movieType = MovieType.SERIES,
                seriesInfo = SeriesInfo(
                    showDate = "چهارشنبه ها، ساعت ۱۸",
                    seasonAndEpisode = "۱ فصل، ۲۴ قسمت"
                )
            )
        )
    }

    @JvmField
    val `lambda-5`: @Composable () -> Unit = @Composable {
        // Same Rtl wrapper, applied to the SERIES state.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = ComposableSingletonsVitrineHeaderScreenKt.`lambda-4`
        )
    }
    @JvmField
    val `lambda-6`: @Composable () -> Unit = @Composable{
        // ONLINE_CAST state: omits minAge, so its default applies, and its rate string has no
        // percent sign. The description is one short line.
        VitrineHeaderScreen(
            state = VitrineHeaderState(
                title = "سریال یاغی",
                rate = "۸۷",
                imdbRate = "۸/۱۰",
                metadatas = persistentListOf(
                    "۱۶۰ دقیقه",
                    "+۱۵ سال",
                    "زیرنویس دارد",
                    "ایران"
                ),
                description = "شاید بشه گذشته رو فراموش کرد اما تبعاتش یه عمر باهاته...",
                logo = "https://www.w3.org/html/logo/downloads/HTML5_Badge_256.png",
                movieType = MovieType.ONLINE_CAST
            )
        )
    }

    @JvmField
    val `lambda-7`: @Composable () -> Unit = @Composable {
        // Same Rtl wrapper, applied to the ONLINE_CAST state.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = ComposableSingletonsVitrineHeaderScreenKt.`lambda-6`
        )
    }
   @JvmField
    val `lambda-8`: @Composable () -> Unit = @Composable{
        // LIVE state: passes only title, description, logo and liveTime, so rate, imdbRate, minAge
        // and metadatas keep their defaults. It is the only state that sets liveTime.
        VitrineHeaderScreen(
            state = VitrineHeaderState(
                title = "سری آ ایتالیا: رم - امپولی",
                description = "با گزارش کامران نیکو",
                logo = "https://www.w3.org/html/logo/downloads/HTML5_Badge_256.png",
                liveTime = "۲۳:۳۰",
                movieType = MovieType.LIVE
            )
        )
    }

    @JvmField
    val `lambda-9`: @Composable () -> Unit = @Composable {
        // Rtl wrapper for the LIVE state, the last of the four screen and wrapper pairs.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = ComposableSingletonsVitrineHeaderScreenKt.`lambda-8`
        )
    }
}
