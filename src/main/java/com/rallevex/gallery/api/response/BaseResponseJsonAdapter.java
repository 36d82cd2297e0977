/*
 * Moshi adapter for BaseResponse that reads and writes "status" and "data", with data handled by
 * the adapter for the single type argument. Both properties are required and must be non-null when
 * read. The constructor needs exactly one type argument, and unknown JSON names are skipped.
 */
package com.rallevex.gallery.api.response;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class BaseResponseJsonAdapter<T> extends JsonAdapter {
    private final JsonReader.Options options;
    private final JsonAdapter statusAdapter;
    private final JsonAdapter dataAdapter;

    public BaseResponseJsonAdapter(Moshi moshi, Type[] types) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(types, "types");
        // Exactly one type argument is needed because data is read with the adapter for types[0];
        // any other count falls through to the exception below.
        if (types.length == 1) {
            JsonReader.Options of = JsonReader.Options.of("status", "data");
            Intrinsics.checkNotNullExpressionValue(of, "of(...)");
            this.options = of;
            JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
            Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
            this.statusAdapter = adapter;
            // Looked up once per adapter instance, so each distinct T needs its own
            // BaseResponseJsonAdapter.
            JsonAdapter dataJsonAdapter = moshi.adapter(types[0], SetsKt.emptySet(), "data");
            Intrinsics.checkNotNullExpressionValue(dataJsonAdapter, "adapter(...)");
            this.dataAdapter = dataJsonAdapter;
            return;
        }
        // For two type arguments the message reads "TypeVariable mismatch: Expecting 1 type for
        // generic type variables [T], but received 2".
        String obj = new StringBuilder("TypeVariable mismatch: Expecting ").append(1).append(" type for generic type variables [T], but received ").append(types.length).toString().toString();
        Intrinsics.checkNotNullExpressionValue(obj, "toString(...)");
        throw new IllegalArgumentException(obj);
    }

    @Override
    public void toJson(JsonWriter writer, Object baseResponse) throws java.io.IOException {
        writeBaseResponse(writer, (BaseResponse) baseResponse);
    }

    @Override
    public BaseResponse fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        Object obj = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                str = (String) this.statusAdapter.fromJson(reader);
                // An explicit JSON null status fails at once with JsonDataException, before the
                // rest of the object is read.
                if (str == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("status", "status", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                    throw unexpectedNull;
                }
            } else if (index == 1 && (obj = this.dataAdapter.fromJson(reader)) == null) {
                JsonDataException unexpectedNullData = Util.unexpectedNull("data_", "data", reader);
                Intrinsics.checkNotNullExpressionValue(unexpectedNullData, "unexpectedNull(...)");
                throw unexpectedNullData;
            }
        }
        reader.endObject();
        // Status is checked first, so an object missing both properties reports the missing
        // status; if a name appears twice, the later value wins.
        if (str == null) {
            JsonDataException missing = Util.missingProperty("status", "status", reader);
            Intrinsics.checkNotNullExpressionValue(missing, "missingProperty(...)");
            throw missing;
        } else if (obj != null) {
            return new BaseResponse(str, obj);
        } else {
            JsonDataException missingData = Util.missingProperty("data_", "data", reader);
            Intrinsics.checkNotNullExpressionValue(missingData, "missingProperty(...)");
            throw missingData;
        }
    }

    public void writeBaseResponse(JsonWriter writer, BaseResponse baseResponse) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (baseResponse == null) {
            // A null response cannot be written unless the adapter is wrapped with nullSafe.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("status");
        this.statusAdapter.toJson(writer, baseResponse.getStatus());
        writer.name("data");
        // Whatever the data adapter emits for the stored value, including nested objects, becomes
        // the "data" property.
        this.dataAdapter.toJson(writer, baseResponse.getData());
        writer.endObject();
    }

    @Override
    public String toString() {
        String sb = new StringBuilder(34).append("GeneratedJsonAdapter(").append("BaseResponse").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }
}
