/*
 * Declares the app's HTTP calls, and Retrofit builds their implementation from the annotations.
 * Relative paths resolve against the base URL, while paths that begin with a slash start from the
 * host root and drop any path in the base URL. A caller must execute or enqueue each returned
 * Call. The suspend functions run the request and return the parsed body, and they throw on a
 * non-2xx status unless they return Response. Bodies and replies go through the converter of the
 * Retrofit that creates the interface, which is Gson in BaseApi.
 */
package app.base.core.api

import com.google.gson.JsonObject
import com.lorsalia.app.network.GPMSPaymentResponse
import com.lorsalia.app.network.GPMSRazorpayResponse
import com.lorsalia.app.network.GPMSStripeStatus
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import com.zallator.isha.database.entity.IEOPracticesVideoResponse
import com.zallator.isha.database.entity.IEOShambhaviVideo
import com.zallator.isha.database.entity.Login
import com.zallator.isha.database.entity.Shambhavi
import com.zallator.isha.database.entity.TTClass
import com.zallator.isha.database.entity.TTVideoResponse
import retrofit2.http.Query
import com.zallator.isha.model.SsoDetailsResponse
import com.zallator.isha.model.SsoEncryptedResponse
import com.zallator.isha.database.entity.Countries
import com.zallator.isha.database.entity.LoginUser
import com.zallator.isha.database.entity.SESubscription
import com.zallator.isha.model.ExchangeTokeRequestModel
import com.zallator.isha.model.SSOLoginRequestModel
import com.zallator.isha.model.SsoDetailsAPIDeviceRequest
import com.zallator.isha.model.SsoDetailsGenerateRequest
import com.zallator.isha.model.UserProfileModel
import retrofit2.Response

/**
 * The app's server, at the base URL of ApiEndpoints; the payment calls take the payment server's
 * paths (as GPMSApiInterface names them) from the host root. getRazorpayPayment is Razorpay's own
 * API, called through RazorpayClient.
 */
interface ApiService {

    /**
     * The JSON object is sent as the body unchanged, and both fixed headers go with every call of
     * this method.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/api/sge/payment-request")
    fun sgxRazorPayment(@Body body: JsonObject): Call<GPMSPaymentResponse>

    /** Hands the payment server the order, payment id and signature that Razorpay's checkout gave. */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/api/sge/razorpay-payment")
    fun sgxPaymentRazorpay(@Body body: JsonObject): Call<ResponseBody>

    /**
     * With no leading slash, this path follows the creating Retrofit's base URL; the Authorization
     * value is sent exactly as the caller builds it, scheme included.
     */
    @GET("v1/payments/{paymentId}")
    fun getRazorpayPayment(
        @Header("Authorization") authorization: String,
        @Path("paymentId") paymentId: String,
    ): Call<GPMSRazorpayResponse>

    /**
     * Each path argument fills the braces of the same name, so swapping two of these String
     * arguments sends the wrong segments without any error.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/callback/stripe/session/{status}/sge/{DEFAULT}/{sgd}/{sessionId}")
    fun sgxUpdatePayment(
        @Path("status") status: String,
        @Path("DEFAULT") default: String,
        @Path("sgd") sgd: String,
        @Path("sessionId") sessionId: String,
        @Body body: JsonObject,
    ): Call<GPMSStripeStatus>

    /**
     * The id is URL-encoded into the last path segment, and the reply maps to VideoEntity.
     */
    @GET("content/videos/{contentId}")
    fun getVideoDetail(@Path("contentId") contentId: String): Call<com.zallator.isha.database.entity.VideoEntity>

    /**
     * Same shape as the video detail call, for one audio.
     */
    @GET("content/audios/{contentId}")
    fun getAudioDetail(@Path("contentId") contentId: String): Call<com.zallator.isha.database.entity.AudioEntity>

    /**
     * Same shape again, for one article.
     */
    @GET("content/articles/{contentId}")
    fun getArticleDetail(@Path("contentId") contentId: String): Call<com.zallator.isha.database.entity.ArticleEntity>

    /** The podcasts, newest first. */
    @GET("content/audios")
    fun getAudios(): Call<com.zallator.isha.database.entity.AudioContainer>

    /** Wallpaper categories and the server URL their image names are relative to. */
    @GET("content/wallpapers")
    fun getWallpaperCategories(): Call<com.zallator.isha.database.entity.WallpaperEntity>

    /**
     * The whole article list comes back in one reply, with no paging parameter.
     */
    @GET("content/articles")
    fun getArticles(): Call<com.zallator.isha.database.entity.ArticleContainer>

    /**
     * The id travels as the content_id query parameter, not in the path.
     */
    @GET("content/articles/related")
    fun getRelatedArticles(@retrofit2.http.Query("content_id") contentId: String): Call<com.zallator.isha.database.entity.ArticleContainer>

    /**
     * The whole video list in one container, unpaged.
     */
    @GET("content/videos")
    fun getVideos(): Call<com.zallator.isha.database.entity.VideoContainer>

    /**
     * Related videos are chosen by the content_id query, as for articles.
     */
    @GET("content/videos/related")
    fun getRelatedVideos(@retrofit2.http.Query("content_id") contentId: String): Call<com.zallator.isha.database.entity.VideoContainer>

    /**
     * Related spots use the same query but have their own container type.
     */
    @GET("content/spots/related")
    fun getRelatedSpots(@retrofit2.http.Query("content_id") contentId: String): Call<com.zallator.isha.database.entity.SpotContainer>

    /**
     * Returns every quote at once; QuoteSnapshotViewModel stores them under the day of the call.
     */
    @GET("content/quotes")
    fun getQuotes(): Call<com.zallator.isha.database.entity.QuoteContainer>

    /** Tweets in Twitter's timeline shape, newest first; page counts from 1. */
    @GET("content/tweets")
    fun getTweets(@retrofit2.http.Query("page") page: Int): Call<List<com.zallator.isha.database.entity.TweetEntity>>

    /**
     * The request model becomes the JSON body through the converter.
     */
    @POST("content/search")
    fun search(@Body request: com.zallator.isha.model.SearchRequestModel): Call<com.zallator.isha.database.entity.SearchContainer>

    /** The Inner Engineering Online course of a signed-in user: its id, and its status ("Active" when paid). */
    @GET("ieo/login")
    fun getIeoLogin(@Query("email") email: String, @Query("profileId") profileId: String): Call<Login>

    /**
     * The course id goes in the cId query; the reply is a bare JSON array of videos.
     */
    @GET("ieo/shambhavi/videos")
    fun getShambhaviVideos(@Query("cId") courseId: String): Call<List<IEOShambhaviVideo>>

    /** The Shambhavi initiation sessions open to the course's participants. */
    @GET("ieo/shambhavi/sessions")
    fun getShambhaviSessions(@Query("cId") courseId: String): Call<List<Shambhavi>>

    /**
     * A bare array of the course's classes, keyed by the same cId query.
     */
    @GET("ieo/treasuretrove/classes")
    fun getTreasureTroveClasses(@Query("cId") courseId: String): Call<List<TTClass>>

    /**
     * Needs both the course id and an integer class id, sent as cId and classId.
     */
    @GET("ieo/treasuretrove/videos")
    fun getTreasureTroveVideos(@Query("cId") courseId: String, @Query("classId") classId: Int): Call<TTVideoResponse>

    /** The course's practices; Status "Active" opens the Aum meditation to the participant. */
    @GET("ieo/practices")
    fun getIeoPractices(@Query("cId") courseId: String): Call<IEOPracticesVideoResponse>

    // The home tab's sections (home helper).
    @GET("content/banners")
    fun getBanners(): Call<com.zallator.isha.model.SGXBannerInfoResponse>

    /**
     * One container of daily wisdom videos.
     */
    @GET("content/daily-wisdom-videos")
    fun getDailyWisdomVideos(): Call<com.zallator.isha.database.entity.DailyWisdomVideoContainer>

    /**
     * A bare array, unlike the other home sections, which arrive in containers.
     */
    @GET("content/shortcuts")
    fun getShortcuts(): Call<List<com.zallator.isha.database.entity.ShortcutEntity>>

    /**
     * The spotlight section in its container.
     */
    @GET("content/spotlight")
    fun getSpotlight(): Call<com.zallator.isha.database.entity.SpotlightContainer>

    /**
     * The carousel items in their container.
     */
    @GET("content/mahashivratri")
    fun getMahashivratriCarousel(): Call<com.zallator.isha.database.entity.CarosalMahashivratriContainer>

    /**
     * All sessions arrive in one master model.
     */
    @GET("fmf/sessions")
    fun getFmfSessions(): Call<com.zallator.isha.model.fmf.FMFSessionMasterModel>

    /** The YouTube playlists of the chants screen. */
    @GET("content/chants")
    fun getChants(): Call<com.zallator.isha.database.entity.YTPlaylistContainer>

    /** The items of one chant playlist. */
    @GET("content/chants/{playlistId}")
    fun getChantItems(@Path("playlistId") playlistId: String): Call<com.zallator.isha.database.entity.PlaylistItemContainer>

    /**
     * All live streams in one container.
     */
    @GET("content/livestreams")
    fun getLiveStreams(): Call<com.zallator.isha.database.entity.LiveStreamContainer>

    /** One live stream by the YouTube id of its video. */
    @GET("content/livestreams/{videoId}")
    fun getLiveStream(@Path("videoId") videoId: String): Call<com.zallator.isha.database.entity.LiveStream>

    /** Programs by place, category and date, one page at a time (rows of the Program table). */
    @GET("programs")
    fun getPrograms(
        @retrofit2.http.Query("country") country: String,
        @retrofit2.http.Query("locality") locality: String,
        @retrofit2.http.Query("coordinates") coordinates: String,
        @retrofit2.http.Query("category") category: String,
        @retrofit2.http.Query("date") date: String,
        @retrofit2.http.Query("page") page: Int,
    ): Call<List<com.zallator.isha.database.entity.IshaNearbyProgram>>

    /**
     * The program id goes in the path; the details arrive wrapped in a container.
     */
    @GET("programs/{programId}")
    fun getProgramDetails(@Path("programId") programId: String): Call<com.zallator.isha.database.entity.IshaProgramContainer>

    /**
     * The events in one container, with no parameters.
     */
    @GET("content/meet-sadhguru")
    fun getMeetSadhguruEvents(): Call<com.zallator.isha.database.entity.MeetSadhguruContainer>

    /** Subscribes the name and email to the newsletter. */
    @retrofit2.http.FormUrlEncoded
    @POST("newsletter/subscribe")
    fun subscribe(
        @retrofit2.http.Field("name") name: String,
        @retrofit2.http.Field("email") email: String,
    ): Call<com.zallator.isha.model.SetUserResponse>

    // Sign-in (sso): the challenge of this install, the web page's stm exchanged for the sign-in
    // config, and the user's profile; then the Sadhguru Exclusive subscription.
    @POST("sso/challenge")
    suspend fun getSsoChallenge(@Body body: SSOLoginRequestModel): SsoEncryptedResponse

    /**
     * Like the other sso calls, this returns the parsed body or throws on an error status.
     */
    @POST("sso/details")
    suspend fun generateSsoDetails(@Body body: SsoDetailsGenerateRequest): SsoDetailsResponse

    /**
     * The reply stays an untyped JsonObject, so the caller reads its fields by name.
     */
    @POST("sso/token")
    suspend fun exchangeSsoToken(@Body body: ExchangeTokeRequestModel): JsonObject

    /**
     * The Authorization header takes the full value the caller passes.
     */
    @GET("sso/profile")
    suspend fun getSsoUserProfile(@Header("Authorization") authorization: String): UserProfileModel

    /**
     * Device details go in, and the reply has the same encrypted type as the challenge.
     */
    @POST("sso/device")
    suspend fun getSsoDeviceProfile(@Body body: SsoDetailsAPIDeviceRequest): SsoEncryptedResponse

    /**
     * Sends the caller's language in Accept-Language alongside the authorization value.
     */
    @GET("sso/my-profile")
    suspend fun getSsoMyProfile(
        @Header("Authorization") authorization: String,
        @Header("Accept-Language") language: String,
    ): UserProfileModel

    /**
     * No parameters; the reply is untyped JSON.
     */
    @GET("sso/app")
    suspend fun getSsoApp(): JsonObject

    /**
     * Returning Response keeps an error status from throwing; the caller checks the code, and
     * body() is null in that case.
     */
    @GET("sso/subscription")
    suspend fun getSgExSubscription(@Header("Authorization") authorization: String): Response<SESubscription>

    /**
     * Returns the body directly, so an error status throws here instead.
     */
    @POST("sso/subscribe")
    suspend fun subscribeSgEx(@Header("Authorization") authorization: String, @Body body: JsonObject): SESubscription

    // The IEO (v1) profile form (sso).
    @GET("ieo/countries")
    suspend fun getIeoCountries(): List<Countries>

    /**
     * The email goes as a query parameter, and one LoginUser comes back.
     */
    @GET("ieo/profile")
    suspend fun getIeoProfile(@Query("email") email: String): LoginUser

    /**
     * Takes and returns untyped JSON, so the caller alone decides the field names.
     */
    @POST("ieo/profile/update")
    suspend fun updateIeoProfile(@Body body: JsonObject): JsonObject
}
