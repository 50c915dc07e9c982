/*
 * Builds one OkHttpClient and one Retrofit for a base URL and creates every REST client interface
 * from them. All clients therefore share one connection pool, one JSON converter and one login
 * header. The clients are made once in the constructor and never replaced; repositories take this
 * object and pull the client they need through a getter. Every request passes through an
 * interceptor that looks up the current login as the request is sent.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The REST clients, all on one Retrofit built for the given base URL. While a user is logged in,
 * each request carries "Authorization: Bearer <token>".
 */
public class ServiceManager {
    private final TeachServiceClient mTeachServiceClient;
    private final ExpertClient mExpertClient;
    private final AuthClient mAuthClient;
    private final UserClient mUserClient;
    private final CircleClient mCircleClient;
    private final OrderClient mOrderClient;
    private final SystemClient mSystemClient;

    public ServiceManager(String baseUrl) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    AuthBean authBean = AppApplication.getAuthBean();
                    if (authBean != null && authBean.getToken() != null) {
                        // header() replaces any Authorization header already on the request rather
                        // than adding a second one.
                        request = request.newBuilder()
                                .header("Authorization", "Bearer " + authBean.getToken())
                                .build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // The RxJava adapter lets the interface methods return Observable, and the Gson converter
        // turns JSON bodies into the beans.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mTeachServiceClient = retrofit.create(TeachServiceClient.class);
        mExpertClient = retrofit.create(ExpertClient.class);
        mAuthClient = retrofit.create(AuthClient.class);
        mUserClient = retrofit.create(UserClient.class);
        mCircleClient = retrofit.create(CircleClient.class);
        mOrderClient = retrofit.create(OrderClient.class);
        mSystemClient = retrofit.create(SystemClient.class);
    }

    public TeachServiceClient getTeachServiceClient() {
        return mTeachServiceClient;
    }

    public ExpertClient getExpertClient() {
        return mExpertClient;
    }

    public AuthClient getAuthClient() {
        return mAuthClient;
    }

    public UserClient getUserClient() {
        return mUserClient;
    }

    public CircleClient getCircleClient() {
        return mCircleClient;
    }

    public OrderClient getOrderClient() {
        return mOrderClient;
    }

    public SystemClient getSystemClient() {
        return mSystemClient;
    }
}
