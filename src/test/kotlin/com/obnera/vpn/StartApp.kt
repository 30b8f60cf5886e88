package com.obnera.vpn

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.obnera.vpn.ui.activities.Main
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as it runs here (README): Robolectric plays Android, the stand-in servers run on
 * this machine. Saves a picture of the home screen to target/home.png and prints its texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Order 0 puts the servers and system properties in place before the rule with order 1
     * launches the activity.
     */
    @get:Rule(order = 0)
    val stubs = StubsRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<Main>()

    @Test
    fun start() {
        // The IP arrives off the main thread, so the test must wait; any text containing "IP "
        // matches, and after 10 seconds waitUntil fails the test.
        rule.waitForText("IP ", substring = true)
        val view = rule.activity.window.decorView
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Views must be drawn on the UI thread; NATIVE graphics mode makes the canvas draw real
        // pixels.
        rule.runOnUiThread { view.draw(Canvas(picture)) }
        // The path is relative to the working directory, and opening the stream throws if the
        // target folder is missing.
        File("target/home.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Home screen saved to target/home.png; it shows:")
        // Each node's Text holds a list of strings, hence flatMap.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .flatMap { it.config[SemanticsProperties.Text] }
            .forEach { println("  $it") }
    }
}
