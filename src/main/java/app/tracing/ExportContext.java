/*
 * Factory for an export context that creates one SpanNameStore per context and returns that same
 * store on every getStore call.
 */
package app.tracing;

public abstract class ExportContext {
    public abstract SpanNameStore getStore();

    public static ExportContext create() {
        return new ExportContextImpl();
    }

    private static final class ExportContextImpl extends ExportContext {
        private final SpanNameStore store = SpanNameStore.create();

        @Override
        public SpanNameStore getStore() {
            return store;
        }
    }
}
