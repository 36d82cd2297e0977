/*
 * Maps class triples to lists of classes, with the same borrowed-key lookup as MultiClassCache:
 * get reuses one pooled key and put stores a new one. No sentinel is used, so get returns null
 * both for a missing triple and for a stored null list.
 */
package cache;

import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MultiClassListCache {
    private final AtomicReference<MultiClassKey> keyCache = new AtomicReference<>();
    private final ArrayMap<MultiClassKey, List> cache =
            new ArrayMap<>();

    public List get(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {

        MultiClassKey key = keyCache.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
        } else {
            key.set(dataClass, resourceClass, transcodeClass);
        }
        List result;
        synchronized (cache) {
            result = cache.get(key);
        }
        keyCache.set(key);
        return result;
    }

    public void put(Class<?> dataClass, Class<?> resourceClass,
                    Class<?> transcodeClass, List<Class<?>> transcodeClasses) {
        synchronized (cache) {
            // A new key is used because the map keeps it; the pooled key is changed on each get.
            cache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass), transcodeClasses);
        }
    }
}
