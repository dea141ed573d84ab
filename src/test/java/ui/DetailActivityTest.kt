/*
 * Exercises the detail screen for one media file in the app's files directory, opened by an intent
 * with the file path and an is-video flag. The image test waits for the preview to load and checks
 * that sharing opens a chooser whose stream URI comes from the app's file provider. It also checks
 * that back finishes the screen. The video test checks that the player fragment receives the
 * file's URI, plays when ready and drops its player on destroy.
 */
package ui

import org.robolectric.util.ReflectionHelpers
import androidx.core.content.FileProvider
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.home.VideoPreviewFragment
import com.game.fast.recycle.master.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {
    /**
     * Both tests write this same path before opening the screen, so each test reads only the
     * content it wrote.
     */
    private val file = File(RuntimeEnvironment.getApplication().filesDir, "item.png")

    private fun open(video: Boolean) = Robolectric.buildActivity(DetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java)
            .putExtra("key_media_data", file.path).putExtra("key_media_type", video)).setup()

    @Test
    fun previewsAnImageSharesItAndGoesBack() {
        // An 8x8 all-black PNG is enough to give the preview a decodable image.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file)
        val activity = open(false).get()
        val image = activity.findViewById<ImageView>(R.id.preview_image)
        // Polls for up to ten seconds, advancing the main looper 20 ms at a time. The short sleep
        // gives work on other threads time to post its result back before the next check.
        val end = System.currentTimeMillis() + 10_000
        while (image.drawable == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        assertTrue(image.drawable != null)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.preview_player).visibility)

        // FileProvider keeps its roots in a static cache; each test has other storage folders
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(FileProvider::class.java, "sCache").clear()
        activity.findViewById<View>(R.id.bin_detail_share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent. The stream URI inside it must carry the file
        // provider's authority, not a file URI.
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.game.fast.recycle.master.fileProvider", stream.authority)

        activity.findViewById<View>(R.id.bin_detail_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun previewsAVideoInThePlayer() {
        // Four bytes suffice: the test checks only that the player gets the file's URI and is set
        // to play, not that the content decodes.
        file.writeBytes(byteArrayOf(0, 0, 0, 0x18))
        val controller = open(true)
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.fragments.single() as VideoPreviewFragment
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.preview_player).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.preview_image).visibility)
        assertEquals(Uri.fromFile(file), fragment.player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(fragment.player.playWhenReady)
        // Drives the lifecycle through to destroy, after which the fragment must have released its
        // player reference.
        controller.pause().stop().destroy()
        assertNull(fragment.player)
    }
}
