package com.zallator.isha.database

import androidx.room.RoomDatabase
import app.core.data.database.dao.ActiveEventDao
import app.core.data.database.dao.AlbumFileDao
import app.core.data.database.dao.AlbumFolderDao
import app.core.data.database.dao.AmountListDao
import app.core.data.database.dao.AmountUnitDao
import app.core.data.database.dao.AppActionDao
import app.core.data.database.dao.AppAnimConfigDao
import app.core.data.database.dao.AppConfigDao
import app.core.data.database.dao.AppCropDao
import app.core.data.database.dao.AppIconDao
import app.core.data.database.dao.AppResourceFileDao
import app.core.data.database.dao.ArticleCountDao
import app.core.data.database.dao.ArticleDao
import app.core.data.database.dao.ArticleFeaturedImgDao
import app.core.data.database.dao.ArticleVideoDao
import app.core.data.database.dao.BannerDao
import app.core.data.database.dao.CountryDao
import app.core.data.database.dao.CountryEventDetailAttributeDao
import app.core.data.database.dao.EventAttributeDao
import app.core.data.database.dao.EventAttributeListDao
import app.core.data.database.dao.EventCalendarDao
import app.core.data.database.dao.EventCalenderAttributeDao
import app.core.data.database.dao.EventContactDao
import app.core.data.database.dao.EventContactDataDao
import app.core.data.database.dao.EventContactTypeDao
import app.core.data.database.dao.EventDetailAttributeDao
import app.core.data.database.dao.EventDetailDao
import app.core.data.database.dao.EventPaymentNoteDao
import app.core.data.database.dao.EventsListDao
import app.core.data.database.dao.FavouritesDao
import app.core.data.database.dao.LanguageDao
import app.core.data.database.dao.LanguagesListDao
import app.core.data.database.dao.NotificationDao
import app.core.data.database.dao.PushNotificationDao
import app.core.data.database.dao.QuoteDao
import app.core.data.database.dao.SpecialProgramDao
import app.core.data.database.dao.SupportedAppDao
import app.core.data.database.dao.ValueDao
import app.core.data.database.dao.VolunteerActivityDao
import app.core.data.database.dao.VolunteerAttributeDao
import app.core.data.database.dao.VolunteerContactDao
import app.core.data.database.dao.VolunteerEventDao
import app.core.data.database.dao.VolunteerLocationAttributeDao
import app.core.data.database.dao.VolunteerLocationDao
import app.core.data.database.dao.WisdomQuoteDao
import app.core.data.database.dao.WisdomTitleDao
import app.core.data.database.dao.YoutubePlaylistDao
import app.core.data.database.dao.YoutubeVideoDao

// Room database exposing the app's DAOs
abstract class AppDatabase : RoomDatabase() {
    /**
     * Kotlin compiles each abstract val to an abstract getter, the form Room looks for when it
     * generates the database subclass. That subclass supplies every body, so none is written by
     * hand. Room matches each getter by its return type, so the order of declarations has no
     * effect.
     */
    abstract val specialProgramDao: SpecialProgramDao
    /**
     * Every getter here must return a type annotated with Dao. Room rejects any other abstract
     * member of the database at build time.
     */
    abstract val supportedAppDao: SupportedAppDao
    abstract val appResourceFileDao: AppResourceFileDao
    abstract val articleDao: ArticleDao
    abstract val articleFeaturedImgDao: ArticleFeaturedImgDao
    abstract val articleVideoDao: ArticleVideoDao
    abstract val bannerDao: BannerDao
    abstract val countryDao: CountryDao
    abstract val countryEventDetailAttributeDao: CountryEventDetailAttributeDao
    abstract val eventAttributeDao: EventAttributeDao
    abstract val eventAttributeListDao: EventAttributeListDao
    abstract val eventCalendarDao: EventCalendarDao
    abstract val eventCalenderAttributeDao: EventCalenderAttributeDao
    abstract val eventContactDao: EventContactDao
    abstract val eventContactDataDao: EventContactDataDao
    abstract val eventDetailDao: EventDetailDao
    abstract val eventsListDao: EventsListDao
    abstract val eventContactTypeDao: EventContactTypeDao
    abstract val favouritesDao: FavouritesDao
    abstract val languageDao: LanguageDao
    abstract val languagesListDao: LanguagesListDao
    abstract val notificationDao: NotificationDao
    abstract val pushNotificationDao: PushNotificationDao
    abstract val eventDetailAttributeDao: EventDetailAttributeDao
    abstract val eventPaymentNoteDao: EventPaymentNoteDao
    abstract val valueDao: ValueDao
    abstract val volunteerActivityDao: VolunteerActivityDao
    abstract val volunteerAttributeDao: VolunteerAttributeDao
    abstract val volunteerContactDao: VolunteerContactDao
    abstract val volunteerEventDao: VolunteerEventDao
    abstract val volunteerLocationDao: VolunteerLocationDao
    abstract val volunteerLocationAttributeDao: VolunteerLocationAttributeDao
    abstract val wisdomQuoteDao: WisdomQuoteDao
    abstract val wisdomTitleDao: WisdomTitleDao
    abstract val youtubePlaylistDao: YoutubePlaylistDao
    abstract val youtubeVideoDao: YoutubeVideoDao
    /**
     * DAOs taken from one instance share its connections. Work spread across several of them can
     * therefore be grouped into one transaction with runInTransaction on this database.
     */
    abstract val activeEventDao: ActiveEventDao
    abstract val quoteDao: QuoteDao
    abstract val albumFileDao: AlbumFileDao
    abstract val albumFolderDao: AlbumFolderDao
    abstract val amountListDao: AmountListDao
    abstract val amountUnitDao: AmountUnitDao
    abstract val appActionDao: AppActionDao
    abstract val appAnimConfigDao: AppAnimConfigDao
    abstract val appConfigDao: AppConfigDao
    abstract val appCropDao: AppCropDao
    abstract val appIconDao: AppIconDao
    /**
     * Room checks queries when the code is built. A DAO added here fails the build if its queries
     * name a table that is not an entity of this database.
     */
    abstract val articleCountDao: ArticleCountDao
}
