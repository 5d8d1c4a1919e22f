/*
 * Declares a Retrofit endpoint that posts app feedback as a form-encoded request; the returned
 * Call does nothing until the caller executes or enqueues it.
 */
package com.example.a.nornedex.api;

import com.nornedex.Bean.Model_ApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("PostAppFeedback/AppPostFeedback")
    Call<Model_ApiResponse> insertFeedback(@Header("API_KEY") String strApiKey,
                                           @Field("AppName") String AppName,
                                           @Field("VersionNo") String VersionNo,
                                           @Field("Platform") String Platform,
                                           @Field("PersonName") String PersonName,
                                           @Field("Mobile") String Mobile,
                                           @Field("Email") String Email,
                                           @Field("Message") String Message,
                                           @Field("Remarks") String Remark);
}
