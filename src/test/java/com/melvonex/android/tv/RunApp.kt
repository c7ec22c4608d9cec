package com.melvonex.android.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melvonex.android.tv.testing.AppHarness
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command, not part of the test run: starts the stand-in backend, points the app at it
 * and launches the app through its launcher intent, then plays the remote-control steps of the
 * system property "steps" (comma separated): UP, DOWN, LEFT, RIGHT, CENTER, BACK, SEARCH,
 * text:WORDS (typed into the focused view), wait:N (seconds), and server:METHOD (a user-side action
 * of the stand-in, such as confirming a login code). After the start and each step it prints the
 * current activity, the focused view and the visible texts, and saves a PNG of the screen under
 * target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class RunApp {
    private val keys = mapOf(
        "UP" to KeyEvent.KEYCODE_DPAD_UP, "DOWN" to KeyEvent.KEYCODE_DPAD_DOWN,
        "LEFT" to KeyEvent.KEYCODE_DPAD_LEFT, "RIGHT" to KeyEvent.KEYCODE_DPAD_RIGHT,
        "CENTER" to KeyEvent.KEYCODE_DPAD_CENTER, "BACK" to KeyEvent.KEYCODE_BACK,
        "SEARCH" to KeyEvent.KEYCODE_SEARCH,
    )

    @Test
    fun run() {
        val harness = AppHarness()
        val screens = File("target/screens").apply { mkdirs() }
        try {
            harness.launch()
            harness.settle(3000)
            report(harness, 0, "start", screens)
            val steps = System.getProperty("steps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            steps.forEachIndexed { i, step ->
                perform(harness, step)
                report(harness, i + 1, step, screens)
            }
        } finally {
            harness.close()
        }
    }

    private fun perform(harness: AppHarness, step: String) {
        val activity = harness.current ?: return
        when {
            step.uppercase() in keys -> {
                harness.pressKey(keys.getValue(step.uppercase()))
            }
            step.startsWith("text:") -> {
                val text = step.removePrefix("text:")
                val focused = activity.currentFocus
                if (focused is EditText) {
                    focused.append(text)
                } else {
                    KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())
                        ?.forEach { activity.dispatchKeyEvent(it) }
                }
                harness.settle(1000)
            }
            step.startsWith("wait:") -> harness.settle(step.removePrefix("wait:").toLong() * 1000)
            step.startsWith("server:") -> {
                harness.server.javaClass.getMethod(step.removePrefix("server:")).invoke(harness.server)
                harness.settle(1000)
            }
            else -> println("unknown step: $step")
        }
    }

    private fun report(harness: AppHarness, index: Int, step: String, dir: File) {
        val activity = harness.current
        println("== step $index: $step")
        println("activity: ${activity?.javaClass?.name}")
        if (activity == null) return
        println("focused: ${describe(activity.currentFocus)}")
        println("texts: ${harness.visibleTexts().joinToString(" | ")}")
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(dir, "step-%02d.png".format(index))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen: ${file.path}")
        }
    }

    private fun describe(view: View?): String {
        if (view == null) return "none"
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()
        return listOfNotNull(view.javaClass.simpleName, id, text).joinToString(" ")
    }
}
