/*
 * Hosts one PlaybackFragment in the playback frame and forwards track, subtitle-style and
 * end-of-playback actions to it. Each forward looks the fragment up again and does nothing when
 * none is attached. A subtitle style change is applied in the fragment first, then read back
 * through captionStyle and textScale to restyle a sample text label. The fragment decides when the
 * skip-intro button is shown, hidden or focused, and while the controls overlay is up, showing it
 * is deferred to the fragment. The companion's intents carry media or live metadata under the same
 * keys onCreate reads.
 */
package com.melvonex.android.tv.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.media3.ui.CaptionStyleCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.tv.R
import com.melvonex.android.tv.databinding.ActivityPlaybackBinding
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.features.playback.fragments.PlaybackFinishedFragment
import com.melvonex.android.tv.features.playback.fragments.PlaybackFragment
import com.melvonex.android.tv.models.entities.LiveMetaData
import com.melvonex.android.tv.models.entities.MediaMetaData
import com.garrinix.android.leanbacktrackselector.ExoTrack
import com.garrinix.android.leanbacktrackselector.TrackSelectionListener
import com.garrinix.android.leanbacktrackselector.subtitle.SubtitleSelectionListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint(LeanbackActivity::class)
@StabilityInferred(parameters = 0)
class PlaybackActivity : Hilt_PlaybackActivity(),
    TrackSelectionListener,
    PlaybackFinishedFragment.OnPlaybackActionsClickedListeners,
    SubtitleSelectionListener {
    @Inject
    override lateinit var languageProvider: LanguageProvider

    @Inject
    override lateinit var debugEligibility: DebugEligibility

    /**
     * Bound from the layout set in onCreate, so it should only be read after setContentView has
     * run.
     */
    val viewBinding: ActivityPlaybackBinding by viewBinding(ActivityPlaybackBinding::bind)

    private var exitConfirmationPending = true

    /**
     * Mirrors the skip-intro button's focus and is updated by its focus listener in onCreate.
     * isSkipButtonFocused returns this flag rather than asking the view.
     */
    private var skipIntroFocused = false

    /**
     * Looked up again on each access, so it is null before the fragment is added or when the frame
     * holds some other fragment type; callers use safe calls and then do nothing.
     */
    val playbackFragment: PlaybackFragment?
        get() = supportFragmentManager.findFragmentById(
            R.id.playback_frame,
        ) as? PlaybackFragment

    /**
     * Falls back to the fragment's default style when no playback fragment is attached, so the
     * sample label can still be styled.
     */
    override val captionStyle: CaptionStyleCompat
        get() = playbackFragment?.captionStyle ?: PlaybackFragment.defaultCaptionStyle

    /**
     * A scale of 1 leaves the base subtitle size unchanged, because applyCaptionScale multiplies
     * by this value.
     */
    override val textScale: Float
        get() = playbackFragment?.textScale ?: 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playback)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        Timber.d("onCreate1() called with: savedInstanceState = [$savedInstanceState]")

        viewBinding
            .playbackActivitySkipIntroBtn
            .onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                Timber.d("skipIntroFocused:[%s]", hasFocus)
                skipIntroFocused = hasFocus
            }
        // Only on first creation; after a recreation the fragment manager restores the existing
        // fragment, and adding it again would replace it with a new one built from the intent
        // extras. Either extra may be absent and is passed on as null.
        if (savedInstanceState == null) {
            addPlaybackFragment(
                intent.getParcelableExtra("arg_media_meta_data"),
                intent.getParcelableExtra("arg_live_meta_data")
            )
        }
        // Hiding after the seek also clears the fragment's tickle deferral through
        // hideSkipIntroButton.
        viewBinding.playbackActivitySkipIntroBtn.setOnClickListener {
            playbackFragment?.seekToIntroEnd()
            hideSkipIntroButton()
        }
    }

    /**
     * The fragment updates its style before captionStyle and textScale are read back, so the
     * sample shows the new choice; in the reverse order it would show the previous style. The
     * other style callbacks below follow the same order.
     */
    override fun onDefaultStyleSelected() {
        playbackFragment?.onDefaultStyleSelected()
        applySubtitleStyle(captionStyle, textScale)
    }

    override fun onCustomStyleSelected() {
        playbackFragment?.onCustomStyleSelected()
        applySubtitleStyle(captionStyle, textScale)
    }

    override fun onNextEpisodeClicked() {
        Timber.d("onNextEpisodeClickedListener(%s) called", playbackFragment)
        playbackFragment?.onNextEpisodeClicked()
    }

    override fun onStartAgainClicked() {
        playbackFragment?.onStartAgainClicked()
    }

    override fun onBackToDetailsClicked() {
        playbackFragment?.onBackToDetailsClicked()
    }

    public override fun finish() {
        Timber.d("finish() called")
        super.finish()
    }

    override fun onBackPressed() {
        Timber.d("onBackPressed() called")
        if (!exitConfirmationPending) {
            exitConfirmationPending = true
            Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_LONG).show()
            Handler().postDelayed({ exitConfirmationPending = false }, 3500)
        } else {
            super.onBackPressed()
        }
    }

    override fun onTrackSelected(track: ExoTrack?) {
        playbackFragment?.onTrackSelected(track)
    }

    override fun onTrackTypeDisabled(trackType: Int) {
        playbackFragment?.onTrackTypeDisabled(trackType)
    }

    override fun onTrackTypeEnabled(trackType: Int) {
        playbackFragment?.onTrackTypeEnabled(trackType)
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop()")
    }

    /**
     * Uses replace, so the frame holds at most one fragment. The commit is asynchronous, so
     * playbackFragment may still return null or the previous fragment right after this call.
     */
    fun addPlaybackFragment(
        mediaMetaData: MediaMetaData?,
        liveMetaData: LiveMetaData?
    ) {
        Timber.d(
            "addPlaybackFragment() called with: mediaMetaData = [" + mediaMetaData?.episodeTitle +
                    "] and liveMetaData= [" + liveMetaData?.liveId + "]"
        )

        val transaction = supportFragmentManager.beginTransaction()
        val fragment = PlaybackFragment.newInstance(mediaMetaData, liveMetaData)
        transaction.replace(R.id.playback_frame, fragment)
        transaction.commit()
    }

    fun isSkipButtonFocused(): Boolean {
        Timber.d(
            "isSkipButtonFocused(), isFocused:[%s], hasFocused:[%s]",
            viewBinding.playbackActivitySkipIntroBtn.isFocused,
            viewBinding.playbackActivitySkipIntroBtn.hasFocus(),
        )
        return skipIntroFocused
    }

    fun requestSkipButtonFocus() {
        Timber.d("requestSkipButtonFocus()")
        viewBinding.playbackActivitySkipIntroBtn.requestFocus()
    }

    fun isSkipIntroVisible(): Boolean {
        return viewBinding.playbackActivitySkipIntroBtn.visibility ==
                View.VISIBLE
    }

    /**
     * Acts only while the button is not visible. While the controls overlay is shown, the button
     * stays gone and the fragment is asked to defer instead.
     */
    fun showSkipIntroButton() {
        if (viewBinding.playbackActivitySkipIntroBtn.visibility != View.VISIBLE) {
            if (playbackFragment?.isControlsOverlayVisible == true) {
                playbackFragment?.setTickleDeferred(true)
            } else {
                viewBinding.playbackActivitySkipIntroBtn
                    .visibility =
                    View.VISIBLE
            }
        }
    }

    fun hideSkipIntroButton() {
        // Cleared even when the button is already gone, which cancels a deferral left by
        // showSkipIntroButton.
        playbackFragment?.setTickleDeferred(false)
        if (viewBinding.playbackActivitySkipIntroBtn.visibility != View.GONE) {
            viewBinding.playbackActivitySkipIntroBtn
                .visibility = View.GONE
        }
    }

    override fun onTextColorChanged(color: Int?) {
        playbackFragment?.onTextColorChanged(color)
        applySubtitleStyle(captionStyle, textScale)
    }

    override fun onWindowColorChanged(color: Int?) {
        playbackFragment?.onWindowColorChanged(color)
        applySubtitleStyle(captionStyle, textScale)
    }

    override fun onSubtitleDisabled() {
        playbackFragment?.onSubtitleDisabled()
        // Hides the sample without restyling it; the next style callback makes it visible again
        // through applySubtitleStyle.
        viewBinding.playbackActivitySubtitleSampleText.visibility = View.GONE
    }

    override fun onTextScaleChanged(scale: Float) {
        playbackFragment?.onTextScaleChanged(scale)
        applySubtitleStyle(captionStyle, textScale)
    }

    fun applyCaptionStyle(textView: TextView, captionStyle: CaptionStyleCompat) {
        textView.setTextColor(captionStyle.foregroundColor)
        textView.setBackgroundColor(captionStyle.backgroundColor)
        textView.typeface = captionStyle.typeface
    }

    fun applyCaptionScale(textView: TextView, scale: Float) {
        // The dimension is read in pixels and set back as pixels, so it is not scaled a second
        // time as sp; for example, a 24px base with scale 1.5 gives 36px.
        val baseSize = textView.resources.getDimension(R.dimen.default_subtitle_text_size)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize * scale)
    }

    fun applySubtitleStyle(captionStyle: CaptionStyleCompat, textScale: Float) {
        val label = viewBinding.playbackActivitySubtitleSampleText
        // Every style change makes the sample visible again, including after onSubtitleDisabled
        // hid it.
        label.visibility = View.VISIBLE
        applyCaptionStyle(label, captionStyle)
        applyCaptionScale(label, textScale)
    }

    companion object {
        @JvmStatic
        @VisibleForTesting
        fun emptyForTesting() {
        }

        /**
         * The extra key must match the one onCreate reads, or the fragment receives null live
         * metadata.
         */
        fun createLiveIntent(activityContext: Context, liveMetaData: LiveMetaData): Intent {
            return Intent(activityContext, PlaybackActivity::class.java)
                .putExtra("arg_live_meta_data", liveMetaData)
        }

        /**
         * Plays a title on demand.
         */
        fun createVodIntent(activityContext: Context, mediaMetaData: MediaMetaData): Intent =
            createMediaIntent(activityContext, mediaMetaData)

        /**
         * createVodIntent delegates here, so both produce the same intent.
         */
        fun createMediaIntent(context: Context, mediaMetaData: MediaMetaData): Intent {
            return Intent(context, PlaybackActivity::class.java)
                .putExtra("arg_media_meta_data", mediaMetaData)
        }
    }
}
