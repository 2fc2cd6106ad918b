/*
 * Opens the app's Room database through DatabaseProvider and checks its DAOs against rows written
 * with raw SQL, so each query meets exactly the columns it reads. open() and close() run around
 * every test, and close() also clears the provider's private static instance, so the next
 * getDatabase builds a new database on the same file. LiveData results are observed and awaited on
 * the main looper, because Room delivers them asynchronously. The first test relies on the file
 * surviving close() to show that rows persist.
 */
package com.zallator.isha.database

import android.os.Looper
import androidx.lifecycle.LiveData
import com.zallator.isha.database.entity.Phone
import com.zallator.isha.database.entity.PresenceSettings
import com.zallator.isha.database.entity.PullToRefreshEntity
import com.zallator.isha.database.entity.UserLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * Set by open(); the first test also calls close() and open() itself to reopen the file.
     */
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = DatabaseProvider.getDatabase(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() {
        db.close()
        // Clearing the private instance field forces the next getDatabase to build a new database
        // instead of returning the closed one.
        DatabaseProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Runs a statement with bound arguments on the writable SQLite handle, bypassing the DAOs; the
     * vararg array becomes execSQL's bind arguments.
     */
    private fun sql(statement: String, vararg args: Any?) = db.openHelper.writableDatabase.execSQL(statement, args)

    /** Observes as a screen does and runs the main looper until the value is [done] (5 s at most). */
    private fun <T> LiveData<T>.await(done: (T?) -> Boolean): T? {
        // An empty observer makes the LiveData active, which Room needs before it runs the query;
        // the observer is never removed.
        observeForever {}
        val end = System.currentTimeMillis() + 5000
        // A value that is already there returns at once; on timeout the last value is returned,
        // possibly null.
        while (!done(value) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value
    }

    @Test
    fun opensOneDatabaseWithItsTablesAndReopensTheFile() {
        // While it is open, DatabaseProvider hands back the same instance.
        assertSame(db, DatabaseProvider.getDatabase(RuntimeEnvironment.getApplication()))
        // A positional insert fills all seven Quote columns; the row must outlive the close() and
        // open() below.
        sql("INSERT INTO Quote VALUES (?, ?, ?, ?, ?, ?, ?)", "q", "i", "e", "l", "d", "s", "a")
        close()
        open()
        // Room and SQLite bookkeeping tables are excluded, so 55 counts only the app's own tables,
        // and adding or dropping an entity changes it.
        val tables = "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN " +
            "('android_metadata', 'room_master_table', 'sqlite_sequence')"
        db.query(tables, null).use { assertEquals(55, it.count) }
        db.query("SELECT id FROM Quote", null).use { assertEquals(1, it.count) }
    }

    @Test
    fun appDaoReadsPresenceSettingsAndClearsRefreshStateOnLaunch() {
        val appDao = db.appDao()
        // With no row the DAO returns null rather than a default object.
        assertNull(appDao.presenceSettingsInfo)
        // Integers map to booleans, so 1,1,0,1,0,0 becomes PresenceSettings(1, true, false, true,
        // false, false).
        sql("INSERT INTO PresenceSettings VALUES (?, ?, ?, ?, ?, ?)", 1, 1, 0, 1, 0, 0)
        assertEquals(PresenceSettings(1, true, false, true, false, false), appDao.presenceSettingsInfo)

        // Entity 7 is marked for refresh with an active counter of 3; the launch calls below have
        // to delete the entity and zero the counter.
        sql("INSERT INTO pullToRefreshEntity VALUES (?, ?)", 7, 1)
        sql("INSERT INTO pullToRefreshActiveCounter VALUES (?, ?)", 7, 3)
        val items = db.homeDao().getItems()
        assertEquals(listOf(PullToRefreshEntity(7, true)), items.await { !it.isNullOrEmpty() })
        // Both launch calls run, and the assertions check only their combined effect.
        appDao.resetOnLaunch()
        appDao.cleanupOnLaunch()
        // The same LiveData observed earlier now has to emit a non-null empty list.
        assertEquals(emptyList<PullToRefreshEntity>(), items.await { it?.isEmpty() == true })
        db.query("SELECT activeCounter FROM pullToRefreshActiveCounter", null).use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
    }

    @Test
    fun audioQueueRunsNewestFirstFromThePodcastStoredLast() {
        val audioDao = db.audioDao()
        assertNull(audioDao.getLastPlayedFilePath())
        // Rows are inserted out of date order (b, c, a). The results below show that the last
        // played row follows insertion order, while next and previous follow createdOn.
        for ((id, day) in listOf("b" to "2024-01-02", "c" to "2024-01-03", "a" to "2024-01-01")) {
            sql("INSERT INTO AudioEntity (contentId, title, shareUrl, type, createdOn, audioUrl) VALUES (?, ?, ?, ?, ?, ?)",
                id, "title $id", "share", "podcast", day, "http://host/$id.mp3")
        }
        // The last played row is a, the last one inserted, even though its createdOn is the
        // oldest.
        assertEquals("a", audioDao.getLastPlayedContentId())
        assertEquals("http://host/a.mp3", audioDao.getLastPlayedFilePath())
        // Next moves to the next older createdOn, so c gives b. Previous moves to the next newer
        // one, so b gives c.
        assertEquals("title b", audioDao.getNextAudio("http://host/c.mp3")?.title)
        assertEquals("c", audioDao.getPreviousAudio("http://host/b.mp3")?.contentId)
        // a has the oldest createdOn and c the newest, so the queue ends at them in each
        // direction.
        assertNull(audioDao.getNextAudio("http://host/a.mp3"))
        assertNull(audioDao.getPreviousAudio("http://host/c.mp3"))
    }

    @Test
    fun storedLocationReachesTheLiveDataAndALaterOneReplacesIt() {
        // The LiveData comes from getLocationDAO while the writes go through userLocationDao, so
        // both DAOs have to share the same table.
        val location = db.getLocationDAO().getCurrentLocation()
        db.userLocationDao().insert(UserLocation(1, "", "", "", "", ""))
        assertEquals(UserLocation(1, "", "", "", "", ""), location.await { it != null })
        // Inserting with the same id 1 again replaces the earlier row, and the observed LiveData
        // emits the new city.
        db.userLocationDao().insert(UserLocation(1, "India", "IN", "Coimbatore", "10.9", "76.9"))
        assertEquals("Coimbatore", location.await { it?.currentCity == "Coimbatore" }?.currentCity)
    }

    @Test
    fun readsLanguageSettingsAndCountryOfResidence() {
        // The provider's one AppConfig row, before a language is chosen.
        assertEquals("", db.settingsDao().getLanguageSettings().languageCode)
        // updateLanguage changes the existing row, which getLanguageSettings then reads back.
        db.settingsDao().updateLanguage("en")
        assertEquals("en", db.settingsDao().getLanguageSettings().languageCode)
        // getLastAddedRecord picks the newer row with id 2 over the provider's own row.
        sql("INSERT INTO AppConfig (id, swipe_on_quote_details, language_code) VALUES (?, ?, ?)", 2, 1, "ta")
        assertEquals("ta", db.languageSettings().getLastAddedRecord().languageCode)

        // Only phone_number is set, so the embedded Phone has a null first field, and whatsapp is
        // null because none of its columns are filled.
        sql("INSERT INTO SSOProfile (id, profileId, countryOfResidence, phone_number) VALUES (?, ?, ?, ?)", 1, "p", "IN", "98")
        val profile = db.getProfileDao().getCountryOfResidence()
        assertEquals("IN", profile.countryOfResidence)
        assertEquals(Phone(null, "98"), profile.phone)
        assertNull(profile.whatsapp)
    }
}
