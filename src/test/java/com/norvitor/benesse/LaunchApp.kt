package com.norvitor.benesse

import android.graphics.Bitmap
import android.graphics.Canvas
import com.norvitor.benesse.common.ui.activities.SplashScreen
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the app from its launcher activity against the backend
 * replacement, signed in first when -Dlaunch.email / -Dlaunch.password / -Dlaunch.type are given,
 * prints the screen reached and writes its screenshot to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp : AppTest() {
    @Test
    fun launch() {
        System.getProperty("launch.email")?.let {
            signIn(it, System.getProperty("launch.password", ""), System.getProperty("launch.type", "Family"))
        }
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        val screen = launch<android.app.Activity>(nextStarted(splash))
        waitUntil("", 3000) { false }
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen reached: ${screen.javaClass.name} (screenshot: target/screen.png)")
    }
}
