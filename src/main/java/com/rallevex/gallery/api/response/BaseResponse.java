/*
 * Immutable wrapper that pairs a required status string with a data value. The type parameter T
 * does not constrain the field, which is stored as Object. The annotation requests a generated
 * Moshi adapter for the class.
 */
package com.rallevex.gallery.api.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class BaseResponse<T> {
    private final String status;
    private final Object data;

    /**
     * status must be non-null, while data may be null here even though the JSON adapter never
     * produces a null data.
     */
    public BaseResponse(String status, Object data) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
    }

    public final Object getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseResponse)) {
            return false;
        }
        BaseResponse baseResponse = (BaseResponse) obj;
        return Intrinsics.areEqual(this.status, baseResponse.status) && Intrinsics.areEqual(this.data, baseResponse.data);
    }

    public int hashCode() {
        int hashCode = this.status.hashCode() * 31;
        Object obj = this.data;
        // A null data adds 0; for example, status "ok" with null data hashes to
        // "ok".hashCode()*31.
        return hashCode + ( obj == null ? 0 : obj.hashCode() );
    }

    public String toString() {
        return new StringBuilder(25).append("BaseResponse(status=").append(this.status).append(", data=").append(this.data).append(')').toString();
    }
}
