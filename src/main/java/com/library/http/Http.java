package com.library.http;

import com.library.activity.BaseApplication;
import com.melnelia.kinshipmachine.R;
import com.orhanobut.hawk.Hawk;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit APIs of the app's server. Every request carries the session id that the
 * login saved in Hawk under "user_session" as the header {@link #SESSION_HEADER}.
 */
public class Http {

    public static final String SESSION_HEADER = "session";
    /**
     * System property that, when set, replaces the string resource base_url.
     */
    public static final String BASE_URL_PROPERTY = "kinship.baseUrl";

    public static final Http http = new Http();
    /**
     * The server's address, ending with "/". Read when this class is first used.
     */
    public static String baseUrl = readBaseUrl();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                String session = Hawk.get("user_session");
                if (session != null) {
                    request.header(SESSION_HEADER, session);
                }
                return chain.proceed(request.build());
            })
            .build();

    private static String readBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        return url != null ? url : BaseApplication.getContext().getString(R.string.base_url);
    }

    public <T> T createApi(Class<T> api) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(api);
    }
}
