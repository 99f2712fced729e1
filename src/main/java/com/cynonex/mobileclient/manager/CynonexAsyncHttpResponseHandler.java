/*
 * Adapts the HTTP library's byte-level callbacks to two typed ones. A successful transfer is
 * decoded as UTF-8 JSON into a Response. Its data part is then converted to the type argument the
 * concrete subclass declared, found by reflection over its generic superclasses. Transfer errors,
 * unreadable bodies and non-200 codes all end in the String-based onFailure.
 */
package com.cynonex.mobileclient.manager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynonex.mobile.libcommon.utils.Logger;
import com.cynonex.mobileclient.vo.Response;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

/**
 * 解析 {"code":…, "desc":…, "data":…}：code 200 时把 data 转成 T 交给 onSuccess，否则 onFailure(code, desc)。
 * 在主线程创建时回调也在主线程。
 */
public abstract class CynonexAsyncHttpResponseHandler<T> extends AsyncHttpResponseHandler {

    private static final String TAG = CynonexAsyncHttpResponseHandler.class.getSimpleName();
    public static final int CODE_SUCCESS = 200;
    protected Context mContext;

    public CynonexAsyncHttpResponseHandler(Context context) {
        super();
        mContext = context;
    }

    public abstract void onSuccess(int statusCode, T responseBody);

    public abstract void onFailure(int statusCode, String responseBody);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Response response;
        try {
            // Decoding and parse errors are caught together, so a body that is not JSON reaches
            // onFailure with the HTTP status and the exception text.
            response = JSON.parseObject(new String(responseBody, "UTF-8"), Response.class);
        } catch (Exception e) {
            Logger.e(TAG, "bad response: " + e);
            onFailure(statusCode, e.toString());
            return;
        }
        if (response == null) {
            onFailure(statusCode, null);
        } else if (response.code == CODE_SUCCESS) {
            onSuccess(CODE_SUCCESS, convert(response.data));
        } else {
            // Here the first argument is the code from the body, not the HTTP status; a body code
            // of 401 with HTTP 200 gives onFailure(401, desc).
            onFailure(response.code, response.desc);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Logger.e(TAG, "request failed: " + statusCode + " " + error);
        onFailure(statusCode, error == null ? null : error.toString());
    }

    /** data 转成子类声明的 T；String 和 Object（及未声明 T）取原始 data */
    @SuppressWarnings("unchecked")
    private T convert(Object data) {
        Type type = dataType();
        if (data == null || type == null || type == Object.class) {
            return (T) data;
        }
        if (type == String.class) {
            return (T) (data instanceof String ? data : JSON.toJSONString(data));
        }
        // Other types take a JSON round trip, so a JSON array in data becomes, for example, the
        // declared List<DaliyTask>.
        return (T) JSON.parseObject(JSON.toJSONString(data), type);
    }

    /** 沿继承链解析 T，未声明时返回 null */
    private Type dataType() {
        Map<TypeVariable<?>, Type> vars = new HashMap<>();
        Class<?> clazz = getClass();
        while (clazz != CynonexAsyncHttpResponseHandler.class) {
            Type superType = clazz.getGenericSuperclass();
            clazz = clazz.getSuperclass();
            // Each step maps a superclass's type variables to the arguments supplied by the class
            // below it. An argument that is itself an already mapped variable is replaced by its
            // mapping. For B extends A<Foo> and A<X> extends this class with X, X maps to Foo and
            // then T to Foo.
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] params = clazz.getTypeParameters();
                for (int i = 0; i < params.length; i++) {
                    Type arg = args[i];
                    vars.put(params[i], vars.containsKey(arg) ? vars.get(arg) : arg);
                }
            }
        }
        Type type = vars.get(CynonexAsyncHttpResponseHandler.class.getTypeParameters()[0]);
        // A T still bound only to a type variable, or never bound at all, yields null.
        return type instanceof TypeVariable ? null : type;
    }
}
