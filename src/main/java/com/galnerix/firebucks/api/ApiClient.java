/*
 * Hands out one shared Retrofit instance with the Gson converter and rebuilds it only when its
 * base URL no longer equals BaseActivity.BASE_URL, so a change of that setting takes effect on the
 * next call.
 */
package com.galnerix.firebucks.api;

import com.galnerix.firebucks.BaseActivity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit on BaseActivity.BASE_URL with Gson, built again when that setting changes.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BaseActivity.BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BaseActivity.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
