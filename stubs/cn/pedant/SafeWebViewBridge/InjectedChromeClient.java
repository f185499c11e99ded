// Stand-in for SafeWebViewBridge's InjectedChromeClient: a JS bridge without addJavascriptInterface. When a
// page has loaded past 25% a JS shim defines window.<injectedName> with one function per public static
// method (first parameter WebView) of the given class; each call sends prompt(JSON {method, types, args},
// "<injectedName>"), which onJsPrompt dispatches by reflection (name, argument count and JS types) and
// answers with result.confirm(JSON {code: 200, result} or {code: 500, result: error}); the shim returns
// the result or throws the error.
package cn.pedant.SafeWebViewBridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class InjectedChromeClient extends WebChromeClient {

    private final String injectedName;
    private final Class injectedCls;
    private final String shim;
    private boolean injected;

    public InjectedChromeClient(String injectedName, Class injectedCls) {
        this.injectedName = injectedName;
        this.injectedCls = injectedCls;
        Set<String> names = new LinkedHashSet<>();
        for (Method m : bridgeMethods()) {
            names.add(m.getName());
        }
        StringBuilder js = new StringBuilder("(function(){var call=function(m,a){var t=[];"
                + "for(var i=0;i<a.length;i++){t.push(a[i]===null?'null':typeof a[i]);}"
                + "var o=JSON.parse(prompt(JSON.stringify({method:m,types:t,args:Array.prototype.slice.call(a)}),'")
                .append(injectedName)
                .append("'));if(o.code!=200){throw new Error(o.result);}return o.result;};window.")
                .append(injectedName).append("={");
        boolean first = true;
        for (String name : names) {
            js.append(first ? "" : ",").append(name).append(":function(){return call('").append(name)
                    .append("',arguments);}");
            first = false;
        }
        shim = js.append("};})();").toString();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress <= 25) {
            injected = false;
        } else if (!injected) {
            view.loadUrl("javascript:" + shim);
            injected = true;
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (!injectedName.equals(defaultValue)) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        result.confirm(call(view, message));
        return true;
    }

    private Method[] bridgeMethods() {
        List<Method> list = new ArrayList<>();
        for (Method m : injectedCls.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (Modifier.isStatic(m.getModifiers()) && p.length > 0 && p[0] == WebView.class) {
                list.add(m);
            }
        }
        return list.toArray(new Method[0]);
    }

    private String call(WebView view, String message) {
        JSONObject answer = new JSONObject();
        try {
            JSONObject call = new JSONObject(message);
            String name = call.getString("method");
            JSONArray types = call.getJSONArray("types");
            JSONArray args = call.getJSONArray("args");
            Method method = find(name, types);
            if (method == null) {
                throw new NoSuchMethodException(name);
            }
            Class<?>[] p = method.getParameterTypes();
            Object[] values = new Object[p.length];
            values[0] = view;
            for (int i = 1; i < p.length; i++) {
                values[i] = value(p[i], args, i - 1);
            }
            Object ret = method.invoke(null, values);
            answer.put("code", 200);
            answer.put("result", ret == null ? JSONObject.NULL
                    : ret instanceof Number || ret instanceof Boolean || ret instanceof String
                    || ret instanceof JSONObject || ret instanceof JSONArray ? ret : String.valueOf(ret));
        } catch (Exception e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            try {
                answer.put("code", 500);
                answer.put("result", String.valueOf(cause));
            } catch (Exception ignored) {
                // put with a string value does not fail
            }
        }
        return answer.toString();
    }

    private Method find(String name, JSONArray types) throws Exception {
        for (Method m : bridgeMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (!m.getName().equals(name) || p.length != types.length() + 1) {
                continue;
            }
            boolean fits = true;
            for (int i = 1; i < p.length && fits; i++) {
                fits = fits(p[i], types.getString(i - 1));
            }
            if (fits) {
                return m;
            }
        }
        return null;
    }

    private static boolean fits(Class<?> type, String jsType) {
        switch (jsType) {
            case "string":
                return type == String.class;
            case "number":
                return type == int.class || type == long.class || type == double.class || type == float.class
                        || type == Integer.class || type == Long.class || type == Double.class || type == Float.class;
            case "boolean":
                return type == boolean.class || type == Boolean.class;
            case "object":
                return type == JSONObject.class || type == JSONArray.class;
            case "null":
                return !type.isPrimitive();
            default:
                // A JS function argument has typeof 'function' and so matches no parameter here,
                // so such a call answers code 500 with NoSuchMethodException, whereas the real
                // bridge hands that argument to the Java method as a JsCallback.
                return false;
        }
    }

    private static Object value(Class<?> type, JSONArray args, int i) throws Exception {
        if (args.isNull(i)) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return args.getInt(i);
        } else if (type == long.class || type == Long.class) {
            return args.getLong(i);
        } else if (type == double.class || type == Double.class) {
            return args.getDouble(i);
        } else if (type == float.class || type == Float.class) {
            return (float) args.getDouble(i);
        } else if (type == boolean.class || type == Boolean.class) {
            return args.getBoolean(i);
        } else if (type == JSONObject.class) {
            return args.getJSONObject(i);
        } else if (type == JSONArray.class) {
            return args.getJSONArray(i);
        }
        return args.getString(i);
    }
}
