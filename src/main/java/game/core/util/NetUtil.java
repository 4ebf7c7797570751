/*
 * Wraps libGDX networking. sendRequest builds a GET request for the URL and passes the raw
 * response to the caller's callback. The callback runs for any received response, whatever its
 * status code. A failure is logged with the URL and its stack trace, and cancellation does
 * nothing.
 */
package game.core.util;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.net.HttpRequestBuilder;

public class NetUtil {

    public static void sendRequest(String url,SuccessCallback successCallback){
        Net.HttpRequest httpRequest = new HttpRequestBuilder().newRequest()
                .header("User-Agent", "Mozilla/5.0")
                .method("GET").url(url).build();

        // The request is sent asynchronously, and the listener may run on a thread other than the
        // render thread, so a callback that touches scene state should post back with
        // Gdx.app.postRunnable.
        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                successCallback.onSuccess(httpResponse);
            }

            @Override
            public void cancelled() {
            }

            @Override
            public void failed(Throwable t) {
                Debug.Log("request failed",url);
                t.printStackTrace();
            }
        });
    }

    public static void loadTextureFromUrl(String url,LoadUrlSuccessCallback callback){
        NetUtil.sendRequest(url, response -> {
        });

    }


    public interface SuccessCallback{
        void onSuccess(Net.HttpResponse httpResponse);
    }

    public interface LoadUrlSuccessCallback{
        void onSuccess(Texture texture);
    }

}
