// Stand-in for DSBridge's DWebView (wendu.dsbridge): a WebView whose page calls methods of registered Java objects
// through one JS interface ("_dsbridge".call(name, args)) and gets answers back through CompletionHandler.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> javaScriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argsJson) {
                return callJava(methodName, argsJson);
            }
        }, "_dsbridge");
    }

    /** Registers the object's @JavascriptInterface methods under the namespace ("" when null). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) javaScriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /**
     * methodName is "namespace.method" or "method"; argsJson is {"data": ..., "_dscbstub": callbackName}.
     * With a callback name the method (Object, CompletionHandler) is called, else the method (Object).
     */
    private String callJava(String methodName, String argsJson) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            int dot = methodName.lastIndexOf('.');
            Object target = javaScriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
            if (target == null) return ret.toString();
            String name = methodName.substring(dot + 1);
            JSONObject args = new JSONObject(argsJson == null ? "{}" : argsJson);
            Object data = args.opt("data");
            String callback = args.optString("_dscbstub", "");
            Method method = callback.isEmpty()
                    ? target.getClass().getMethod(name, Object.class)
                    : target.getClass().getMethod(name, Object.class, CompletionHandler.class);
            if (!method.isAnnotationPresent(JavascriptInterface.class)) return ret.toString();
            Object value = callback.isEmpty()
                    ? method.invoke(target, data)
                    : method.invoke(target, data, new PageCallback(callback));
            ret.put("code", 0);
            if (value != null) ret.put("data", value);
        } catch (Exception e) {
            Log.w("DWebView", "call " + methodName + " failed", e);
        }
        return ret.toString();
    }

    private class PageCallback implements CompletionHandler<Object> {
        private final String name;

        PageCallback(String name) {
            this.name = name;
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }

        private void send(Object value, boolean last) {
            String literal = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(JSONObject.wrap(value));
            String script = "try{window." + name + "&&window." + name + "(" + literal + ");"
                    + (last ? "delete window." + name + ";" : "") + "}catch(e){}";
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }
}
