/*
 * Holds a single nullable message as a BaseData subtype, with equality, hashing and text form
 * based only on that message. The constructor passes null to the superclass and keeps the message
 * in its own field, and getMessage returns that field.
 */
package com.rallevex.gallery.api.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class LoginResponse extends BaseData  {
    private final String message;

    public LoginResponse(@Json(name = "message") String str) {
        // The superclass gets null, so getMessage below reads the value from this class's own
        // field.
        super(null);
        this.message = str;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    /**
     * Builds a new instance with the given message and leaves this one as it is.
     */
    public final LoginResponse copy(@Json(name = "message") String str) {
        return new LoginResponse(str);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((LoginResponse) obj).message);
    }

    public int hashCode() {
        String str = this.message;
        if (str == null) {
            // A null message hashes to 0, the same as equal objects with null messages.
            return 0;
        }
        return str.hashCode();
    }

    public String toString() {
        return new StringBuilder(22).append("LoginResponse(message=").append(this.message).append(')').toString();
    }
}
