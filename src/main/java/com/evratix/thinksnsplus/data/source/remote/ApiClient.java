package com.evratix.thinksnsplus.data.source.remote;

/**
 * The clients of the app's main pages.
 */
public class ApiClient {
    private final TeachServiceClient mTeachServiceClient;

    public ApiClient(TeachServiceClient teachServiceClient) {
        mTeachServiceClient = teachServiceClient;
    }

    public TeachServiceClient getTeachServiceClient() {
        return mTeachServiceClient;
    }
}
