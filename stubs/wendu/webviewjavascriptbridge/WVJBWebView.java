// Stand-in for the WebViewJavascriptBridge library's WVJBWebView, which no registry serves here:
// a WebView whose callHandler asks the page's JavaScript handler of that name for an answer.
package wendu.webviewjavascriptbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WVJBWebView extends WebView {
  public interface WVJBResponseCallback<T> {
    void onResult(T result);
  }

  public WVJBWebView(Context context) {
    super(context);
  }

  public WVJBWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Calls the page's window[name](data) and hands its answer, decoded from JSON, to the callback
   * on the main thread; a page without that handler answers null.
   */
  @SuppressWarnings("unchecked")
  public <T> void callHandler(String name, Object data, final WVJBResponseCallback<T> callback) {
    String script = "(function(){var h=window[" + JSONObject.quote(name) + "];"
        + "return typeof h==='function'?h(" + JSONObject.wrap(data) + "):null;})()";
    evaluateJavascript(script, value -> {
      Object result = null;
      try {
        result = value == null ? null : new JSONTokener(value).nextValue();
      } catch (JSONException e) {
        result = value;
      }
      if (result == JSONObject.NULL) {
        result = null;
      }
      if (callback != null) {
        callback.onResult((T) result);
      }
    });
  }
}
