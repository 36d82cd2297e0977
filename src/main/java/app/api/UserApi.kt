/*
 * Retrofit service for account endpoints: each suspend method sends one form-encoded POST and
 * returns the parsed reply wrapped in BaseResponse. getToken needs only a device id. sendEmailCode
 * and login share the email, device, timestamp, sign, country and language fields, and login adds
 * the verify code.
 */
package app.api

import com.rallevex.gallery.api.response.BaseResponse
import com.rallevex.gallery.api.response.LoginResponse
import com.rallevex.gallery.api.response.TokenResponse
import com.rallevex.gallery.api.response.VerifyResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {
    @POST("auth/token")
    @FormUrlEncoded
    suspend fun getToken(
        @Field("device_id") deviceId: String
    ): BaseResponse<TokenResponse>

    @POST("user/email/sendCode")
    @FormUrlEncoded
    suspend fun sendEmailCode(
        @Field("user_email") userEmail: String,
        @Field("device_id") deviceId: String,
        @Field("timestamp") timestamp: String,
        @Field("sign") sign: String,
        @Field("country_code") countryCode: String,
        @Field("language_code") languageCode: String
    ): BaseResponse<VerifyResponse>


    @POST("user/login")
    @FormUrlEncoded
    suspend fun login(
        @Field("user_email") userEmail: String,
        @Field("verify_code") verifyCode: String,
        @Field("device_id") deviceId: String,
        @Field("timestamp") timestamp: String,
        @Field("sign") sign: String,
        @Field("country_code") countryCode: String,
        @Field("language_code") languageCode: String
    ): BaseResponse<LoginResponse>

}
