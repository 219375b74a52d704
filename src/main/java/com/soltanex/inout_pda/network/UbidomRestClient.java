package com.soltanex.inout_pda.network;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.soltanex.inout_pda.utils.CommonUtils;

/**
 * Posts forms to the company server. Its address is the "pda.server" setting, by default the
 * server on this machine.
 */
public class UbidomRestClient {
    public static String BASE_URL = System.getProperty("pda.server", "http://127.0.0.1:8585");

    public static CommonUtils Common = new CommonUtils();

    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.post(BASE_URL + url, params, responseHandler);
    }
}
