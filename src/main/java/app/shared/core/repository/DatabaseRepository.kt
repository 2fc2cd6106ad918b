package app.shared.core.repository

import com.zallator.isha.database.AppDatabase
import com.zallator.isha.database.entity.SSOProfile

/** What the splash reads from the database at start-up. */
class DatabaseRepository(private val database: AppDatabase) {

    /** The signed-in user's profile, or null when nobody is signed in. */
    fun getSsoProfile(): SSOProfile? = database.getProfileDao().getCountryOfResidence()
}
