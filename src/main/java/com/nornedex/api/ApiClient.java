package com.nornedex.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit;

    /**
     * Builds the Retrofit instance on first call and returns that same instance after, so every
     * caller shares one client and converter. The system property nornedex.api.url, when set,
     * points it at another server, such as a stand-in on this machine.
     */
    public static Retrofit getClientContact() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("nornedex.api.url", " http://api.appmaker.example/Api/MST_AppVersions/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

}
