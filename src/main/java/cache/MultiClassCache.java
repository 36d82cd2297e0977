package cache;

import queue.PacketQueue;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import collection.SimpleMap;
import key.MultiClassKey;

import load.LoadPath;
import load.LoadPathGroup;

/**
 * Caches one LoadPathGroup per (data, resource, transcode) class triple. A stored null is replaced
 * by a sentinel, so "looked up, nothing found" differs from "never stored".
 */
public class MultiClassCache {
    private final SimpleMap<MultiClassKey, LoadPathGroup<?, ?, ?>> cache =
            new SimpleMap<>();
    /**
     * Stored in place of a null result. Compare against it with isNullResult, not with null.
     */
    private static final LoadPathGroup<Object, Object, Object> nullResult =
            new LoadPathGroup<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new LoadPath<>(Object.class, Object.class, Object.class,
                                    Collections.emptyList(),
                                    new PacketQueue(),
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

    public <Data, TResource, Transcode> LoadPathGroup<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        LoadPathGroup<Data, TResource, Transcode> result;
        final MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
        synchronized (cache) {
            // Null means nothing was ever put for this triple. The cast relies on put storing a
            // group of matching types.
            result = (LoadPathGroup<Data, TResource, Transcode>) cache.get(key);
        }
        // The key is returned to the pool only after the lookup, so it is never mutated while the
        // map still reads it.
        keyCache.set(key);
        return result;
    }

    public <Data, TResource, Transcode> boolean isNullResult(
            LoadPathGroup<Data, TResource, Transcode> result) {
        return nullResult.equals(result);
    }

    public <Data, TResource, Transcode> void put(Class<Data> dataClass,
                                                 Class<TResource> resourceClass, Class<Transcode> transcodeClass,
                                                 LoadPathGroup<Data, TResource, Transcode> result) {
        synchronized (cache) {
            // A fresh key is stored because the pooled key is mutated by later lookups.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    result == null ? nullResult : result);
        }
    }
}
