/*
 * Keeps a lock-guarded set of span names and defines an immutable statistics holder. create is
 * package-private, so stores can only be made inside app.tracing, as ExportContext does.
 */
package app.tracing;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class SpanNameStore {
    public abstract void addSpanNames(Collection<String> spanNames);

    protected SpanNameStore() {
    }

    static SpanNameStore create() {
        return new SpanNameStoreImpl();
    }

    private static final class SpanNameStoreImpl extends SpanNameStore {
        /**
         * A set, so adding a name already present changes nothing.
         */
        private final Set<String> spanNames = new HashSet<>();
        private static final SpanStatistics EMPTY_STATS;

        @Override
        public void addSpanNames(Collection<String> spanNames) {
            Objects.requireNonNull(spanNames, "spanNames");
            // HashSet is not thread-safe, so locking on the set serializes concurrent adds.
            synchronized (this.spanNames) {
                this.spanNames.addAll(spanNames);
            }
        }

        static {
            // Built once when the class loads: statistics with no latency or error counts.
            EMPTY_STATS = SpanStatistics.create(Collections.emptyMap(), Collections.emptyMap());
        }
    }

    public abstract static class SpanStatistics {
        SpanStatistics() {
        }

        public abstract Map latencySampledCounts();

        public abstract Map errorSampledCounts();

        public static SpanStatistics create(Map numbersOfLatencySampledSpans, Map numbersOfErrorSampledSpans) {
            // Both maps are copied into new HashMaps and wrapped read-only, so later changes to
            // the caller's maps do not show; a null map throws NullPointerException naming the
            // parameter.
            return new SpanStatisticsImpl(Collections.unmodifiableMap(new HashMap((Map) Objects.requireNonNull(numbersOfLatencySampledSpans, "numbersOfLatencySampledSpans"))), Collections.unmodifiableMap(new HashMap((Map) Objects.requireNonNull(numbersOfErrorSampledSpans, "numbersOfErrorSampledSpans"))));
        }
    }
}
