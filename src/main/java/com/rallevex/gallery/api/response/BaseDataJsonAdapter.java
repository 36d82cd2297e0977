package com.rallevex.gallery.api.response;

import ih.l_2;

import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;

import xf.f_2;
import xf.k_2;
import xf.o_2;
import xf.r_2;

import yf.b_2;

public final class BaseDataJsonAdapter extends f_2 {
    private volatile Constructor constructorCache;
    private final k_2.a_2 options;
    private final f_2 messageAdapter;

    public BaseDataJsonAdapter(r_2 moshi) {
        l_2.g(moshi, "moshi");
        k_2.a_2 of = k_2.a_2.a("message");
        l_2.f(of, "of(...)");
        this.options = of;
        f_2 adapter = moshi.f(String.class, SetsKt.emptySet(), "message");
        l_2.f(adapter, "adapter(...)");
        this.messageAdapter = adapter;
    }

    @Override
    public void f(o_2 writer, Object baseData) {
        writeBaseData(writer, (BaseData) baseData);
    }

    @Override
    public BaseData b(k_2 reader) {
        try {
            Constructor constructor;
            Object result;
            l_2.g(reader, "reader");
            reader.c();
            // Bit mask of parameters not yet read. -1 has every bit set, and reading message
            // clears bit 0 (-1 & -2 = -2).
            int i = -1;
            String str = null;
            while (reader.w()) {
                int index = reader.W(this.options);
                if (index == -1) {
                    reader.p0();
                    reader.r0();
                } else if (index == 0) {
                    // A repeated message key overwrites the earlier value.
                    str = (String) this.messageAdapter.b(reader);
                    i &= -2;
                }
            }
            reader.j();
            // -2 means message was read, so the one-argument constructor applies. Otherwise the
            // three-argument constructor receives the mask with bit 0 still set.
            if (i == -2) {
                result = new BaseData(str);
            } else {
                Constructor cached = this.constructorCache;
                // The reflective lookup is kept in a volatile field. A race on first use only
                // repeats the lookup.
                if (cached == null) {
                    //noinspection rawtypes
                    constructor = BaseData.class.getDeclaredConstructor(String.class, Integer.TYPE, b_2.c);
                    this.constructorCache = constructor;
                    l_2.f(constructor, "also(...)");
                } else {
                    constructor = cached;
                }
                result = constructor.newInstance(str, Integer.valueOf(i), null);
            }
            l_2.f(result, "newInstance(...)");
            return (BaseData) result;
        } catch (Throwable undeclared) {
            // Checked reflection exceptions are rethrown unchanged instead of being wrapped.
            throw rethrow(undeclared);
        }
    }

    public void writeBaseData(o_2 writer, BaseData baseData) {
        l_2.g(writer, "writer");
        if (baseData == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.c();
        writer.F("message");
        this.messageAdapter.f(writer, baseData.getMessage());
        writer.p();
    }

    @Override
    public String toString() {
        // Capacity 30 is the exact length of "GeneratedJsonAdapter(BaseData)".
        String sb = new StringBuilder(30).append("GeneratedJsonAdapter(").append("BaseData").append(')').toString();
        l_2.f(sb, "toString(...)");
        return sb;
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
