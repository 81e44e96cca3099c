package com.pellemex.futurehotelmerchant;

import android.os.Looper;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import maxwell.StubServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The shared stand-in server, back-office calls, and waiting on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    public static StubServer server() throws Exception {
        return StubServer.shared();
    }

    /** Posts a form to the stand-in server (the back office's part) and returns the answer. */
    public static String post(String path, Map<String, String> form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) body.add(e.getKey(), e.getValue());
        Request request = new Request.Builder().url(server().baseUrl() + path).post(body.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }
}
