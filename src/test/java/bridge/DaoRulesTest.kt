/*
 * Checks the database rules that background jobs rely on by writing through the DAOs and reading
 * back through them or through raw SQL counts. Each test gets the app database after the
 * replacement server and Android setup start. Teardown closes it and clears the provider's static
 * instance so the next test opens a new one. LiveData reads go through await, which polls the
 * value while idling the main looper.
 */
package bridge

import android.os.Looper
import androidx.lifecycle.LiveData
import com.zallator.isha.database.AppDatabase
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.AudioEntity
import com.zallator.isha.database.entity.PresenceSettings
import com.zallator.isha.database.entity.WallpaperData
import com.zallator.isha.database.entity.WallpaperEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ReplacementServer

/** The DAO rules that the wallpapers, podcasts, language and presence jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class DaoRulesTest {
    private lateinit var server: ReplacementServer
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        server = start.StartApp.serveContent()
        start.StartApp.prepareAndroid()
        db = DatabaseProvider.getDatabase(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() {
        db.close()
        DatabaseProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        server.stop()
    }

    private fun <T> LiveData<T>.await(done: (T?) -> Boolean): T? {
        // A Room LiveData computes nothing until it has an active observer, so an empty one is
        // attached; it is never removed.
        observeForever {}
        // Polls for at most five seconds in 10 ms steps, idling the main looper so posted values
        // are delivered. After a timeout it returns the last value, so the caller's assertion
        // shows what arrived.
        val end = System.currentTimeMillis() + 5000
        while (!done(value) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value
    }

    private fun category(name: String, new: Int) =
        WallpaperData(name, "$name.jpg", listOf("a.jpg", "b.jpg"), name, "", "", "", "", "", "", "", new, null, listOf("b.jpg"))

    private fun podcast(id: String, day: String) =
        AudioEntity(id, "title $id", null, "share", null, "podcast", day, null, null, null, null, null, null, null, "http://host/$id.mp3")

    @Test
    fun wallpapersKeepTheLatestServerAndForgetWhatWasSeen() {
        val dao = db.wallpaperDao()
        dao.insertCategories(WallpaperEntity(1, "ok", "http://old/", listOf(category("Nature", 1))))
        // A second insert under another id replaces the first, leaving the newer server url and
        // one row.
        dao.insertCategories(WallpaperEntity(2, "ok", "http://new/", listOf(category("Nature", 1), category("Temples", 1))))
        assertEquals("http://new/", dao.getServerUrl().await { it == "http://new/" })
        db.query("SELECT COUNT(*) FROM WallpaperEntity", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }

        // Marking Nature seen clears its newlyAdded flag and its unseen list, while Temples keeps
        // b.jpg unseen.
        dao.markCategorySeen("Nature")
        val categories = dao.getCategories().await { list -> list?.find { it.categoryName == "Nature" }?.newlyAdded == 0 }!!
        val nature = categories.first { it.categoryName == "Nature" }
        assertEquals(listOf("a.jpg", "b.jpg"), nature.imageList)
        assertNull(nature.unseenImageList)
        assertEquals(listOf("b.jpg"), categories.first { it.categoryName == "Temples" }.unseenImageList)
    }

    @Test
    fun podcastFeedKeepsTheLastPlayedWhileOpeningOneMakesItLast() {
        val dao = db.audioDao()
        dao.insert(podcast("a", "2024-01-01"))
        // Once the feed is inserted, the last played id is c, not the a inserted just before.
        dao.insertFeed(listOf(podcast("b", "2024-01-02"), podcast("a", "2024-01-01"), podcast("c", "2024-01-03")))
        assertEquals("c", dao.getLastPlayedContentId())
        // Inserting a single podcast makes it the last played, so its url becomes the last played
        // file path.
        dao.insert(podcast("b", "2024-01-02"))
        assertEquals("http://host/b.mp3", dao.getLastPlayedFilePath())
        // Related podcasts leave out b itself and come newest first, c (2024-01-03) before a
        // (2024-01-01); a limit of 1 keeps only c.
        assertEquals(listOf("c", "a"), dao.getRelatedPodcasts("b", 5).map { it.contentId })
        assertEquals(listOf("c"), dao.getRelatedPodcasts("b", 1).map { it.contentId })
        // An unknown id gives null.
        assertNull(dao.getAudio("z"))
    }

    @Test
    fun languageRowIsAddedOnceAndTheChosenLanguageStays() {
        val dao = db.settingsDao()
        // The first insertConfig adds the row with an empty language code.
        dao.insertConfig()
        assertEquals("", dao.getLanguageSettings().languageCode)
        dao.updateLanguage("ta")
        // A second insertConfig and the clearing of sync times both keep the chosen language and a
        // single AppConfig row.
        dao.insertConfig()
        dao.clearSyncTimes()
        assertEquals("ta", dao.getLastAddedRecord().languageCode)
        db.query("SELECT COUNT(*) FROM AppConfig", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
    }

    @Test
    fun presenceSettingsSavedAgainReplaceTheRow() {
        val dao = db.appDao()
        dao.savePresenceSettings(PresenceSettings(1, true, true, false, false, false))
        // Saving again with id 1 replaces the row instead of adding one; the equality check
        // compares every field.
        dao.savePresenceSettings(PresenceSettings(1, false, false, false, true, false))
        assertEquals(PresenceSettings(1, false, false, false, true, false), dao.presenceSettingsInfo)
        db.query("SELECT COUNT(*) FROM PresenceSettings", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
    }
}
