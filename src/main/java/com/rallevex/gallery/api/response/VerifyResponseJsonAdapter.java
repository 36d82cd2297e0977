/*
 * Moshi adapter that turns a JSON object with an optional "message" property into a VerifyResponse
 * and writes it back the same way. A missing or null message is accepted and becomes new
 * VerifyResponse(null). On writing, the "message" name is always present.
 */
package com.rallevex.gallery.api.response;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class VerifyResponseJsonAdapter extends JsonAdapter {
    /**
     * Options for the single name "message"; selectName returns 0 for it and -1 otherwise.
     */
    private final JsonReader.Options options;
    private final JsonAdapter messageAdapter;

    public VerifyResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("message");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "message");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.messageAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer, Object verifyResponse) throws java.io.IOException {
        writeVerifyResponse(writer, (VerifyResponse) verifyResponse);
    }

    @Override
    public VerifyResponse fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Names other than "message" are skipped along with their whole value, nested content
            // included.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                // With a duplicate "message" key, the later value replaces the earlier one.
                str = (String) this.messageAdapter.fromJson(reader);
            } else {
                continue;
            }
        }
        reader.endObject();
        return new VerifyResponse(str);
    }

    public void writeVerifyResponse(JsonWriter writer, VerifyResponse verifyResponse) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (verifyResponse == null) {
            // Writing null fails here unless the adapter is wrapped with nullSafe.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("message");
        this.messageAdapter.toJson(writer, verifyResponse.getMessage());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(VerifyResponse)".
        String sb = new StringBuilder(36).append("GeneratedJsonAdapter(").append("VerifyResponse").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }
}
