/*
 * Reads and writes BaseData as a JSON object with a single "message" property, skipping any other
 * names. fromJson tracks in a bitmask whether "message" appeared. If it did, it calls the
 * one-argument constructor; if not, it calls BaseData's defaults constructor by reflection, looked
 * up once and cached, so BaseData fills in its own default. Reflection exceptions are rethrown
 * unchanged through rethrow.
 */
package com.rallevex.gallery.api.response;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class BaseDataJsonAdapter extends JsonAdapter {
    /**
     * Volatile so a constructor stored by one thread is seen by others; two threads may both look
     * it up and store the same constructor.
     */
    private volatile Constructor constructorCache;
    /**
     * Encodes the single name "message" so selectName returns 0 for it and -1 for anything else.
     */
    private final JsonReader.Options options;
    private final JsonAdapter messageAdapter;

    public BaseDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("message");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "message");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.messageAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer, Object baseData) throws java.io.IOException {
        writeBaseData(writer, (BaseData) baseData);
    }

    @Override
    public BaseData fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Constructor constructor;
            Object result;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Starts with every bit set; reading "message" clears bit 0, leaving -2.
            int i = -1;
            String str = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Unknown names are skipped along with their whole value, including nested
                // objects.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    str = (String) this.messageAdapter.fromJson(reader);
                    // The bit is cleared even when the value is JSON null, so {"message":null}
                    // gives new BaseData(null) instead of the default.
                    i &= -2;
                }
            }
            reader.endObject();
            // Example: {"message":"ok","x":1} skips x, leaves the mask at -2 and calls new
            // BaseData("ok"); {} keeps -1 and takes the reflective path.
            if (i == -2) {
                result = new BaseData(str);
            } else {
                Constructor cached = this.constructorCache;
                if (cached == null) {
                    //noinspection rawtypes
                    constructor = BaseData.class.getDeclaredConstructor(String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorCache = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                } else {
                    constructor = cached;
                }
                // The mask -1 marks "message" as absent, so the constructor uses its default, and
                // the trailing null fills the marker slot.
                result = constructor.newInstance(str, Integer.valueOf(i), null);
            }
            Intrinsics.checkNotNullExpressionValue(result, "newInstance(...)");
            return (BaseData) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void writeBaseData(JsonWriter writer, BaseData baseData) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (baseData == null) {
            // Writing a null BaseData is refused outright; callers that need nulls must wrap the
            // adapter with nullSafe.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("message");
        this.messageAdapter.toJson(writer, baseData.getMessage());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(BaseData)".
        String sb = new StringBuilder(30).append("GeneratedJsonAdapter(").append("BaseData").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable, checked or not,
        // propagates as is; the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
