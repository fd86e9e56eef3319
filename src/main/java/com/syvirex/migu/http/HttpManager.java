/*
 * Builds one Retrofit client whose base address is the server_url string. Gson turns answers into
 * JsonObject, and RxJava returns them as Observables. userLogin runs the login call on an IO
 * thread and hands the result to the post's subscriber on the main thread.
 */
package com.syvirex.migu.http;

import com.common.net.entity.SubjectPost;
import com.google.gson.JsonObject;
import com.syvirex.migu.R;
import com.syvirex.migu.app.TimeControlApplication;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Sends the app's requests to its server, whose address is the setting server_url. */
public class HttpManager {
    private static HttpManager instance;
    private final Api api;

    interface Api {
        @FormUrlEncoded
        @POST("api/login")
        Observable<JsonObject> userLogin(@FieldMap Map<String, Object> params);
    }

    private HttpManager(String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in '/', and the relative path
        // api/login is appended to that path.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    public static synchronized HttpManager getInstance() {
        // Created on first use under the class lock. The application must already be created,
        // since getContext supplies the resources that hold the address.
        if (instance == null) {
            instance = new HttpManager(TimeControlApplication.getContext().getString(R.string.server_url));
        }
        return instance;
    }

    /** Posts the params as a form off the main thread; the answer comes back on the main thread. */
    public void userLogin(SubjectPost post) {
        api.userLogin(post.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(post.getSubscriber());
    }
}
