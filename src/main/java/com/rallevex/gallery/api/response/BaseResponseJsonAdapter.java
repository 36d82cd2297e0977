package com.rallevex.gallery.api.response;

import ih.l_2;

import java.lang.reflect.Type;

import kotlin.collections.SetsKt;

import xf.f_2;
import xf.h_2;
import xf.k_2;
import xf.o_2;
import xf.r_2;

import yf.b_2;

public final class BaseResponseJsonAdapter<T> extends f_2 {
    private final k_2.a_2 options;
    private final f_2 statusAdapter;
    private final f_2 dataAdapter;

    public BaseResponseJsonAdapter(r_2 moshi, Type[] types) {
        l_2.g(moshi, "moshi");
        l_2.g(types, "types");
        // Exactly one type argument, the one for T, is accepted. It selects the adapter used for
        // data.
        if (types.length == 1) {
            k_2.a_2 of = k_2.a_2.a("status", "data");
            l_2.f(of, "of(...)");
            this.options = of;
            f_2 adapter = moshi.f(String.class, SetsKt.emptySet(), "status");
            l_2.f(adapter, "adapter(...)");
            this.statusAdapter = adapter;
            f_2 dataJsonAdapter = moshi.f(types[0], SetsKt.emptySet(), "data");
            l_2.f(dataJsonAdapter, "adapter(...)");
            this.dataAdapter = dataJsonAdapter;
            return;
        }
        // Example: two type arguments give a message ending "but received 2".
        String obj = new StringBuilder("TypeVariable mismatch: Expecting ").append(1).append(" type for generic type variables [T], but received ").append(types.length).toString().toString();
        l_2.f(obj, "toString(...)");
        throw new IllegalArgumentException(obj);
    }

    @Override
    public void f(o_2 writer, Object baseResponse) {
        writeBaseResponse(writer, (BaseResponse) baseResponse);
    }

    @Override
    public BaseResponse b(k_2 reader) {
        l_2.g(reader, "reader");
        reader.c();
        String str = null;
        Object obj = null;
        while (reader.w()) {
            int index = reader.W(this.options);
            if (index == -1) {
                reader.p0();
                reader.r0();
            } else if (index == 0) {
                str = (String) this.statusAdapter.b(reader);
                // An explicit null for either field fails at once. An absent field is only caught
                // after the object ends.
                if (str == null) {
                    h_2 unexpectedNull = b_2.v("status", "status", reader);
                    l_2.f(unexpectedNull, "unexpectedNull(...)");
                    throw unexpectedNull;
                }
            } else if (index == 1 && (obj = this.dataAdapter.b(reader)) == null) {
                h_2 unexpectedNullData = b_2.v("data_", "data", reader);
                l_2.f(unexpectedNullData, "unexpectedNull(...)");
                throw unexpectedNullData;
            }
        }
        reader.j();
        // status is checked before data, so a body missing both reports status. A key seen twice
        // keeps its last value.
        if (str == null) {
            h_2 missing = b_2.n("status", "status", reader);
            l_2.f(missing, "missingProperty(...)");
            throw missing;
        } else if (obj != null) {
            return new BaseResponse(str, obj);
        } else {
            h_2 missingData = b_2.n("data_", "data", reader);
            l_2.f(missingData, "missingProperty(...)");
            throw missingData;
        }
    }

    public void writeBaseResponse(o_2 writer, BaseResponse baseResponse) {
        l_2.g(writer, "writer");
        if (baseResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.c();
        writer.F("status");
        this.statusAdapter.f(writer, baseResponse.getStatus());
        writer.F("data");
        this.dataAdapter.f(writer, baseResponse.getData());
        writer.p();
    }

    @Override
    public String toString() {
        // Capacity 34 is the exact length of "GeneratedJsonAdapter(BaseResponse)".
        String sb = new StringBuilder(34).append("GeneratedJsonAdapter(").append("BaseResponse").append(')').toString();
        l_2.f(sb, "toString(...)");
        return sb;
    }
}
