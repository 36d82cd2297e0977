package cache;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

/**
 * Caches one LoadPath per (data, resource, transcode) class triple. A stored null is replaced
 * by a sentinel, so "looked up, nothing found" differs from "never stored".
 */
public class MultiClassCache {
    private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache =
            new ArrayMap<>();
    /**
     * Stored in place of a null result. Compare against it with isNullResult, not with null.
     */
    private static final LoadPath<Object, Object, Object> nullResult =
            new LoadPath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath<>(Object.class, Object.class, Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder(),
                                    null)),
                    null
            );
    private final AtomicReference<MultiClassKey> keyCache = new AtomicReference<>();

    private MultiClassKey obtainKey(Class<?> dataClass, Class<?> resourceClass,
                                    Class<?> transcodeClass) {
        // Takes the single pooled key, leaving null behind. A concurrent caller that finds it
        // taken builds its own, so two threads never mutate one key.
        MultiClassKey key = keyCache.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> result;
        final MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
        synchronized (cache) {
            // Null means nothing was ever put for this triple. The cast relies on put storing a
            // group of matching types.
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        // The key is returned to the pool only after the lookup, so it is never mutated while the
        // map still reads it.
        keyCache.set(key);
        return result;
    }

    public <Data, TResource, Transcode> boolean isNullResult(
            LoadPath<Data, TResource, Transcode> result) {
        return nullResult.equals(result);
    }

    public <Data, TResource, Transcode> void put(Class<Data> dataClass,
                                                 Class<TResource> resourceClass, Class<Transcode> transcodeClass,
                                                 LoadPath<Data, TResource, Transcode> result) {
        synchronized (cache) {
            // A fresh key is stored because the pooled key is mutated by later lookups.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    result == null ? nullResult : result);
        }
    }
}
