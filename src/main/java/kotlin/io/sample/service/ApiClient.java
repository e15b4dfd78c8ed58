/*
 * Keeps one shared Retrofit instance on Config.BASE_URL that converts bodies with Gson and returns
 * RxJava 2 types. The first call builds it, and every later call returns that same object.
 */
package kotlin.io.sample.service;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getClient(Context context) {
        // The context argument plays no part in the build, so callers with different contexts all
        // get the one instance.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Config.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
