package app.net

import com.melmeto.melmeto.bean.AssistantListResponse
import com.melmeto.melmeto.bean.CompleteInviteBody
import com.melmeto.melmeto.bean.ConfigBody
import com.melmeto.melmeto.bean.ConfigResponse
import com.melmeto.melmeto.bean.CreateAssistantBody
import com.melmeto.melmeto.bean.CreateAssistantResponse
import com.melmeto.melmeto.bean.FeedbackResponse
import com.melmeto.melmeto.bean.GetUploadUrlBody
import com.melmeto.melmeto.bean.GetUploadUrlResponse
import com.melmeto.melmeto.bean.LoginBody
import com.melmeto.melmeto.bean.LoginResponse
import com.melmeto.melmeto.bean.PayInfoResponse
import com.melmeto.melmeto.bean.PaymentBody
import com.melmeto.melmeto.bean.PaymentResponse
import com.melmeto.melmeto.bean.ResetPwdBody
import com.melmeto.melmeto.bean.SendCodeBody
import com.melmeto.melmeto.bean.SendCodeResponse
import com.melmeto.melmeto.bean.SendVoiceResponse
import com.melmeto.melmeto.bean.UpdateAssistantResponse
import com.melmeto.melmeto.bean.UploadConfirmBody
import com.melmeto.melmeto.bean.UploadConfirmResponse
import com.melmeto.melmeto.bean.UserInfoResponse
import com.melmeto.melmeto.bean.VerifyAccountBody
import com.melmeto.melmeto.bean.VerifyCodeBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The server API (the code also calls it ApiService). Paths are relative to the API base URL;
 * the streamed replies (/api/v6/ai/communications, image_cognition, compositions) go through
 * SseClient instead. Every call that fails answers a non-2xx status with an ErrorResponse body
 * {code, message}. Calls whose answer the callers ignore return Unit; the server still answers
 * them with a JSON body. The table of paths is kept in notes/api-table.md.
 */
interface AccountApi {

    @GET("api/v6/ping")
    suspend fun ping(): Unit

    @POST("api/v6/configs")
    suspend fun postConfig(@Body body: ConfigBody): ConfigResponse

    @GET("api/v6/users/info")
    suspend fun getUserInfo(): UserInfoResponse

    @POST("api/v6/users/login")
    suspend fun login(@Body body: LoginBody): LoginResponse

    @POST("api/v6/users/logout")
    suspend fun logout(): Unit

    @DELETE("api/v6/users")
    suspend fun deleteAccount(): Unit

    @POST("api/v6/users/codes")
    suspend fun sendCode(@Body body: SendCodeBody): SendCodeResponse

    @POST("api/v6/users/codes/verify")
    suspend fun verifyCode(@Body body: VerifyCodeBody): Unit

    /** Fails with 422 and error code 1 when no account has this email or phone. */
    @POST("api/v6/users/accounts/verify")
    suspend fun verifyAccount(@Body body: VerifyAccountBody): Unit

    /** Never fails for a missing account: status is 1 when the account exists, else 0. */
    @POST("api/v6/users/accounts/check")
    suspend fun checkAccount(@Body body: VerifyAccountBody): SendCodeResponse

    @PUT("api/v6/users/password")
    suspend fun resetPwd(@Body body: ResetPwdBody): Unit

    @GET("api/v6/ai/assistants")
    suspend fun fetchAssistantList(): AssistantListResponse

    @POST("api/v6/ai/assistants")
    suspend fun createAssistant(@Body body: CreateAssistantBody): CreateAssistantResponse

    @PUT("api/v6/ai/assistants/{id}")
    suspend fun updateAssistant(@Path("id") id: Int, @Body body: CreateAssistantBody): UpdateAssistantResponse

    @DELETE("api/v6/ai/assistants/{id}")
    suspend fun deleteAssistant(@Path("id") id: Int): Unit

    @POST("api/v6/uploads")
    suspend fun getUploadUrl(@Body body: GetUploadUrlBody): GetUploadUrlResponse

    /** url is the signed upload URL (sgin) that getUploadUrl returned. */
    @PUT
    suspend fun uploadImage(@Url url: String, @Body body: RequestBody): Unit

    @POST("api/v6/uploads/confirm")
    suspend fun uploadConfirm(@Body body: UploadConfirmBody): UploadConfirmResponse

    /** url is the full voice_compositions URL; parts: file, messages, lang, gender. */
    @Multipart
    @POST
    suspend fun uploadVoice(@Url url: String, @Part parts: List<MultipartBody.Part>): SendVoiceResponse

    @POST("api/v6/payments")
    suspend fun createPayment(@Body body: PaymentBody): PaymentResponse

    @GET("api/v6/payments")
    suspend fun fetchPayInfo(): PayInfoResponse

    @POST("api/v6/payments/verify")
    suspend fun verifyPayment(@Body body: PaymentBody): Unit

    @POST("api/v6/invites/complete")
    suspend fun completeInvite(@Body body: CompleteInviteBody): Unit

    /** The whole multipart/form-data body, built by the caller. */
    @POST("api/v6/feedbacks")
    suspend fun uploadFeedback(@Body body: MultipartBody): FeedbackResponse
}
