package com.rallevex.gallery.api.response;

import ih.l_2;

import kotlin.collections.SetsKt;

import xf.f_2;
import xf.k_2;
import xf.o_2;
import xf.r_2;

public final class LoginResponseJsonAdapter extends f_2 {
    private final k_2.a_2 options;
    private final f_2 messageAdapter;

    public LoginResponseJsonAdapter(r_2 moshi) {
        l_2.g(moshi, "moshi");
        k_2.a_2 of = k_2.a_2.a("message");
        l_2.f(of, "of(...)");
        this.options = of;
        f_2 adapter = moshi.f(String.class, SetsKt.emptySet(), "message");
        l_2.f(adapter, "adapter(...)");
        this.messageAdapter = adapter;
    }

    @Override
    public void f(o_2 writer, Object loginResponse) {
        writeLoginResponse(writer, (LoginResponse) loginResponse);
    }

    @Override
    public LoginResponse b(k_2 reader) {
        l_2.g(reader, "reader");
        reader.c();
        String str = null;
        while (reader.w()) {
            int index = reader.W(this.options);
            if (index == -1) {
                reader.p0();
                reader.r0();
            } else if (index == 0) {
                // A repeated message key overwrites the earlier value.
                str = (String) this.messageAdapter.b(reader);
            } else {
                continue;
            }
        }
        reader.j();
        // A missing message is not an error here. str stays null and the response is built with
        // it.
        return new LoginResponse(str);
    }

    public void writeLoginResponse(o_2 writer, LoginResponse loginResponse) {
        l_2.g(writer, "writer");
        if (loginResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.c();
        writer.F("message");
        this.messageAdapter.f(writer, loginResponse.getMessage());
        writer.p();
    }

    @Override
    public String toString() {
        // Capacity 35 is the exact length of "GeneratedJsonAdapter(LoginResponse)".
        String sb = new StringBuilder(35).append("GeneratedJsonAdapter(").append("LoginResponse").append(')').toString();
        l_2.f(sb, "toString(...)");
        return sb;
    }
}
