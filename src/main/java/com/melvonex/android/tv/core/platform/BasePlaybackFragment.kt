/*
 * A leanback playback fragment that uses the media3 PlayerView's SurfaceView as its video surface.
 * It forwards surface lifecycle events to one externally attached SurfaceHolder.Callback and
 * tracks whether the surface exists. onCreateView calls initVideoSurface, which registers the
 * forwarding callback, and onDestroyView unregisters it. attachSurfaceCallback replays
 * surfaceCreated when the surface already exists. onVideoSizeChanged fits the surface to the
 * video's aspect ratio inside the PlayerView.
 */
package com.melvonex.android.tv.core.platform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.PlaybackSupportFragment
import androidx.media3.ui.PlayerView
import com.melvonex.android.tv.R

open class BasePlaybackFragment : PlaybackSupportFragment(), SurfaceHolder.Callback {

    /**
     * Only receiver of forwarded events; attaching another replaces it.
     */
    var surfaceCallback: SurfaceHolder.Callback? = null
    var playerView: PlayerView? = null
    lateinit var videoSurface: SurfaceView
    /**
     * SURFACE_CREATED between surfaceCreated and surfaceDestroyed; attachSurfaceCallback reads it
     * to decide on a replay.
     */
    var surfaceState = SURFACE_DESTROYED
    /**
     * Kept so onDestroyView removes exactly the callback added in initVideoSurface.
     */
    private var holderCallback: SurfaceHolder.Callback? = null

    override fun onVideoSizeChanged(width: Int, height: Int) {
        val pv = playerView ?: return
        val containerWidth = pv.measuredWidth
        val containerHeight = pv.measuredHeight
        with(videoSurface.layoutParams) {
            when {
                // Cross-multiplying compares aspect ratios without division. Example: container
                // 1920x1080 with video 1440x1080 gives 2,073,600 > 1,555,200, so height 1080 and
                // width 1080*1440/1080 = 1440. Video 1920x800 falls to the next branch: width
                // 1920, height 800. Integer division truncates.
                containerWidth * height > containerHeight * width && height > 0 -> {
                    this.height = containerHeight
                    this.width = containerHeight * width / height
                }

                width > 0 -> {
                    this.width = containerWidth
                    this.height = containerWidth * height / width
                }
            }

            // Reassigning layoutParams makes the view request a new layout; mutating the object
            // alone would not.
            videoSurface.layoutParams = this
        }
    }

    fun attachSurfaceCallback(surfaceCallback: SurfaceHolder.Callback?) {
        this.surfaceCallback = surfaceCallback
        if (surfaceCallback != null) {
            // Replays creation so a callback attached after the surface appeared still receives
            // surfaceCreated.
            if (surfaceState == SURFACE_CREATED) {
                surfaceCallback?.surfaceCreated(videoSurface.holder)
            }
        }
    }

    fun initVideoSurface(lbSupportPlaybackRoot: ViewGroup?) {
        // videoSurface is assigned only when the layout contains R.id.player_view, and the cast
        // requires that view's surface to be a SurfaceView.
        playerView = lbSupportPlaybackRoot?.findViewById(R.id.player_view)
        playerView?.also { view ->
            videoSurface = view.videoSurfaceView as SurfaceView
        }
        videoSurface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                surfaceCallback?.surfaceChanged(holder, format, width, height)
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceCallback?.surfaceCreated(holder)
                // State changes after forwarding, matching surfaceDestroyed below.
                surfaceState = SURFACE_CREATED
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceCallback?.surfaceDestroyed(holder)
                surfaceState = SURFACE_DESTROYED
            }
        }.also { holderCallback = it })
        setBackgroundType(BG_LIGHT)
    }

    /**
     * Same forwarding as the holder callback, for when the fragment itself is registered as a
     * SurfaceHolder.Callback.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceCallback?.surfaceChanged(holder, format, width, height)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceCallback?.surfaceCreated(holder)
        surfaceState = SURFACE_CREATED
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceCallback?.surfaceDestroyed(holder)
        surfaceState = SURFACE_DESTROYED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return (super.onCreateView(
            inflater,
            container,
            savedInstanceState,
        ) as ViewGroup?).also {
            // Runs before the view is returned, so the surface callback is registered before the
            // surface can be created.
            initVideoSurface(it)
        }
    }

    override fun onDestroyView() {
        // Reset first so a callback attached after the view is gone gets no surfaceCreated replay
        // with a stale holder.
        surfaceState = SURFACE_DESTROYED
        holderCallback?.let { videoSurface.holder.removeCallback(it) }
        holderCallback = null
        super.onDestroyView()
    }

    companion object {
        const val SURFACE_DESTROYED = 0
        const val SURFACE_CREATED = 1
    }
}
