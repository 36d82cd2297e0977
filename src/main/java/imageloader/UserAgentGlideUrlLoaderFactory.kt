/*
 * Gives Glide a loader for UserAgentGlideUrl models. Every such model is accepted, and its stream
 * comes from an HttpUrlFetcher built around it.
 */
package imageloader

import app.http.HttpUrlFetcher
import app.http.UserAgentGlideUrl
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream

/**
 * Lets Glide load a UserAgentGlideUrl through HttpUrlFetcher, which sends its User-Agent.
 */
class UserAgentGlideUrlLoaderFactory : ModelLoaderFactory<UserAgentGlideUrl, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<UserAgentGlideUrl, InputStream> =
        UserAgentGlideUrlLoader()

    /**
     * The loaders hold no resources, so there is nothing to release.
     */
    override fun teardown() {}

    private class UserAgentGlideUrlLoader : ModelLoader<UserAgentGlideUrl, InputStream> {
        /**
         * The cache key is built from the url alone, so two models with the same url share one
         * cached result.
         */
        override fun buildLoadData(
            model: UserAgentGlideUrl,
            width: Int,
            height: Int,
            options: Options
        ): ModelLoader.LoadData<InputStream> = ModelLoader.LoadData(ObjectKey(model.url), HttpUrlFetcher(model))

        override fun handles(model: UserAgentGlideUrl): Boolean = true
    }
}
