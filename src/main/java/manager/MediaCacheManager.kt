package manager

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.melmeto.melmeto.AppConfigManager
import java.io.File

/**
 * The media cache the voice replies are played through: one SimpleCache in the app's cache
 * directory and the CacheDataSource.Factory built over it (SendVoiceFlow builds it on first use;
 * AudioFocusPlayer reads it to tell whether a reply is already fully cached).
 */
object MediaCacheManager {
    val cache: SimpleCache by lazy {
        val context = AppConfigManager.instance.appContext
        SimpleCache(
            File(context.cacheDir, "media"),
            LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
            StandaloneDatabaseProvider(context)
        )
    }

    @JvmStatic
    var cacheDataSourceFactory: CacheDataSource.Factory? = null
}
