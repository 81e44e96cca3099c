/*
 * Stand-in for the update library's network hook (the library is not served): the app hands in
 * its own implementation (util.UpdateHttpClient), which answers on the main thread.
 */
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
