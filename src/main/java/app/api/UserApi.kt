package app.api

import com.rallevex.gallery.api.response.BaseResponse
import com.rallevex.gallery.api.response.LoginResponse
import com.rallevex.gallery.api.response.TokenResponse
import com.rallevex.gallery.api.response.VerifyResponse

import ui.Field
import ui.FormUrlEncoded
import ui.Post

interface UserApi {
    @Post("auth/token")
    @FormUrlEncoded
    suspend fun getToken(
        @Field("device_id") deviceId: String
    ): BaseResponse<TokenResponse>

    @Post("user/email/sendCode")
    @FormUrlEncoded
    suspend fun sendEmailCode(
        @Field("user_email") userEmail: String,
        @Field("device_id") deviceId: String,
        @Field("timestamp") timestamp: String,
        @Field("sign") sign: String,
        @Field("country_code") countryCode: String,
        @Field("language_code") languageCode: String
    ): BaseResponse<VerifyResponse>


    @Post("user/login")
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
