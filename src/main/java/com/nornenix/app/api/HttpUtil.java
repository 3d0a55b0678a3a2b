/*
 * Sends the app's HTTP requests through two client libraries and reports their results through the
 * HttpPostCallBack or HttpPostCallBackFile interfaces instead of return values. OkGo handles JSON
 * bodies, uploads and downloads against httpsUrl. OkHttpUtils (com.zhy) handles form-parameter
 * calls against urlHead. Most request methods first check connectivity and, when offline, call the
 * failure callback with a localized message and send nothing. All post overloads lead to one
 * method that can answer from NetworkCache while offline and writes responses back through
 * cacheData and storingData. Server addresses are fixed when the class loads, after server()
 * applies the optional nornenix.server property.
 */
package com.nornenix.app.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.nornenix.app.R;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.NetworkCache;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.languagelib.Constants;
import com.nornenix.app.uitls.languagelib.MultiLanguageUtils;
import com.nornenix.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器网络访问工具类
 */
public final class HttpUtil {

    /**
     * Each base address passes through server() once, during class initialization, so setting
     * nornenix.server later changes none of them. The agreement and course addresses end in '?'
     * and the feedback address ends in 'id=', so callers append query text directly.
     */
    public static final String httpsUrl = server("https://api.example/api/");
    public static final String httpsUrlAgreement = server("https://portal.example:88/#/mainPage/webViewBox/webViewBox?");
    public static final String httpsUrlCourse = server("https://portal.example:88/#/pages/index/index?");
    public static final String httpsUrlFeedback = server("https://portal.example:88/#/mainPage/Feedback/Feedback?id=");//意见反馈

    /**
     * Must stay above urlHead, because urlHead is built from it during static initialization.
     */
    public static String domainName = getDomain();
    public static String urlHead = domainName + "router";


    /**
     * Compared against methodType.toUpperCase(), so callers may pass "post" or "Get".
     */
    public static final String METHOD_POST = "POST";
    public static final String METHOD_GET = "GET";
    private static final boolean ISTEST = false;
    /**
     * Shared formatter for the timestamp parameter that get and post add. It uses the device's
     * default locale and time zone.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Sent as the tenant parameter by post and postFile. Because it is static and mutable, a new
     * value applies to every request built afterwards.
     */
    public static String servicePlatform = "puty";



    /**
     * Built from httpsUrl at class load, so it shares any server() rewrite of that address.
     */
    public static String httpsUrlPhoto = httpsUrl + "file/statics";
    /**
     * These are paths without a host, which is the form the method argument of the OkGo methods
     * takes, since those methods prefix it with httpsUrl. The trailing '/' on
     * GETTEMPLATE_TYPE_BYSERIESID leaves room for an id after it.
     */
    public static final String GETMATERIAL_CLASSIFICATION = "logo/app/material/getMaterialClassification4series";
    public static final String GETMATERIAL_BYCLASSIFICATIONID = "logo/app/material/getMaterialsBySeriesId";
    public static final String GETTEMPLATE_TYPE_BYSERIESID = "template/app/template/getTemplateTypeBySeriesId/";
    public static final String GETFRAME_CLASSIFICATION = "logo/app/frame/getFrameClassificationAndFrame4series";
    /**
     * Used by the fastjson JSONObject overload of okGoHttpsUtils to turn the object into the JSON
     * body.
     */
    public static Gson gson = Constants.GSON;

    /**
     * Result sink for string requests. Depending on the method, success receives the response body
     * (sometimes with null replaced by ""), a cached body from post, or a Base64 string from
     * downloadBitmap. Failure receives a localized message, a raw error body that can be null, or
     * "error".
     */
    public interface HttpPostCallBack {
        void callBackWhenSuccess(String s);

        void callBackWhenFail(String s);
    }


    /**
     * Result sink for okGoHttpsDownloadFile: success receives the saved file and failure receives
     * a message.
     */
    public interface HttpPostCallBackFile {
        void callBackWhenSuccess(File file);

        void callBackWhenFail(String s);
    }

    /**
     * Built fresh on each call, so a session id that changed since the last request is picked up
     * by the next one. It sets only the token header.
     */
    public static HttpHeaders getHttpHeaders() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", SharePreUtil.getSessionId());
        return headers;
    }

    /**
     * This only reports the offline state through callBackWhenFail and does not stop the caller.
     * The request methods in this class use reportOffline instead, which also tells them not to
     * send the request.
     */
    public static void getIsNetworkConnected(HttpPostCallBack httpPostCallBack) {
        Context context = PrintApplication.getContext();
        //检查网络连接，如果无网络可用，就不需要进行连网操作等
        boolean net = HttpUtil.isNetworkConnected(context);
        if (!net) {
            //如果网络不可用，通知用户
            httpPostCallBack.callBackWhenFail(context.getResources().getString(R.string.please_check_the_network_and_try_again));
        }

    }

    /**
     * Reports the offline state like getIsNetworkConnected and returns true when offline.
     */
    private static boolean reportOffline(HttpPostCallBack httpPostCallBack) {
        Context context = PrintApplication.getContext();
        if (HttpUtil.isNetworkConnected(context)) {
            return false;
        }
        httpPostCallBack.callBackWhenFail(context.getResources().getString(R.string.please_check_the_network_and_try_again));
        return true;
    }

    /**
     * OkGo框架的支持
     * post/get方法
     *
     * @param object
     * @param methodType
     * @param method
     * @param httpPostCallBack
     * @return
     */
    public static String okGoHttpsUtils(JSONObject object, String methodType, final String method, final HttpPostCallBack httpPostCallBack) {
        // When offline, the failure callback has already run and nothing is sent. Every path
        // returns an empty string, so the response reaches the caller only through
        // httpPostCallBack.
        if (reportOffline(httpPostCallBack)) return "";


        // The body is built even for GET but never sent there; a GET carries only the headers and
        // the URL.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // methodType must be non-null. Any value other than POST or GET, in any letter case, sends
        // nothing and calls neither callback method.
        if (METHOD_POST.equals(methodType.toUpperCase())) {
            OkGo.<String>post(httpsUrl + method)
                    .tag(PrintApplication.getInstance())
                    .headers(getHttpHeaders())
                    .upRequestBody(requestBody)
                    .isMultipart(true)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            // A null body on success is passed on as an empty string, so this POST
                            // branch never delivers null to callBackWhenSuccess.
                            String result = "";
                            if (response.body() != null) {
                                result = response.body();
                            }
                            httpPostCallBack.callBackWhenSuccess(result);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // The raw error body is passed on and may be null, unlike in the GET
                            // branch below.
                            httpPostCallBack.callBackWhenFail(response.body());

                        }
                    });
        } else if (METHOD_GET.equals(methodType.toUpperCase())) {
            // NO_CACHE keeps OkGo from reading or writing its cache, so the fixed cacheKey has no
            // effect and each call goes to the server.
            OkGo.<String>get(httpsUrl + method)
                    .tag(PrintApplication.getInstance())
                    .headers(getHttpHeaders())
                    .cacheKey("cachekey")
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            httpPostCallBack.callBackWhenSuccess(response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A null error body, as when no response arrived, becomes the literal
                            // "error", so the failure callback always gets a non-null string.
                            if (response.body() != null) {
                                httpPostCallBack.callBackWhenFail(response.body());
                            } else {
                                httpPostCallBack.callBackWhenFail("error");
                            }
                        }
                    });
        }

        return "";
    }
    /**
     * OkGo框架的支持
     * post/get方法
     *
     * @param object
     * @param methodType
     * @param method
     * @param httpPostCallBack
     * @return
     */
    public static String okGoHttpsUtils(com.alibaba.fastjson.JSONObject object, String methodType, final String method, final HttpPostCallBack httpPostCallBack) {
        // Differs from the org.json overload in two ways. The body comes from the shared Gson
        // instance instead of toString. A GET error passes response.body() through even when it is
        // null.
        if (reportOffline(httpPostCallBack)) return "";
        //将JsonObject 变为String选项
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(object));
        if (METHOD_POST.equals(methodType.toUpperCase())) {
            OkGo.<String>post(httpsUrl + method)
                    .tag(PrintApplication.getInstance())
                    .headers(getHttpHeaders())
                    .upRequestBody(requestBody)
                    .isMultipart(true)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            String result = "";
                            if (response.body() != null) {
                                result = response.body();
                            }
                            httpPostCallBack.callBackWhenSuccess(result);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            httpPostCallBack.callBackWhenFail(response.body());

                        }
                    });
        } else if (METHOD_GET.equals(methodType.toUpperCase())) {
            // Same GET as the org.json overload; the Gson body built above is not sent.
            OkGo.<String>get(httpsUrl + method)
                    .tag(PrintApplication.getInstance())
                    .headers(getHttpHeaders())
                    .cacheKey("cachekey")
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            httpPostCallBack.callBackWhenSuccess(response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            httpPostCallBack.callBackWhenFail(response.body());
                        }
                    });
        }

        return "";
    }
    /**
     * 模板列表
     * @param pageNumm
     * @param classification
     * @param httpPostCallBack
     */
    public static String requestTemplates(int pageNumm,String classification,int classificationType,final HttpPostCallBack httpPostCallBack){
        // Fixes the page size at 100 and passes pageNumm through unchanged.
        return requestTemplates(pageNumm,100,classification,classificationType,httpPostCallBack);
    }

    /**
     * 模板列表
     * @param pageNum
     * @param classification
     * @param httpPostCallBack
     */
    public static String requestTemplates(int pageNum,int pageSize,String classification,int classificationType,final HttpPostCallBack httpPostCallBack){
        // The offline check comes first, so no JSON is built once the failure callback has fired.
        if (reportOffline(httpPostCallBack)) return "";
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            // classification and classificationType come from the caller. language and seriesId
            // are read from SharePreUtil at call time, so a changed language or series takes
            // effect on the next page request.
            jsonObject.put("classification",classification);
            // These fields are constant: type is the string "1", and height and time are empty
            // strings.
            jsonObject.put("type","1");
            jsonObject.put("height","");
            jsonObject.put("language",SharePreUtil.getLanguageId());
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
            // Appending "" sends the series id as a JSON string, e.g. "seriesId":"5" for an id of
            // 5, not a number.
            jsonObject.put("seriesId",SharePreUtil.getSeriesId()+"");
            jsonObject.put("time","");
            jsonObject.put("classificationType",classificationType);
        } catch (JSONException e) {
            // A failed put only prints its stack trace; the request is still sent with the fields
            // added before it.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", SharePreUtil.getSessionId());
        // Posts to a fixed listing path under httpsUrl whatever the arguments are; the arguments
        // only shape the JSON body.
        OkGo.<String>post(httpsUrl + "template/app/template/listByBySeriesId")
                .tag(PrintApplication.getInstance()) //当用户在多个界面都要使用同一标记请求时，例如首页，或者全局性的登录界面，
                // 就会给所有的请求设置同样的 tag，就相当于一组功能的标记。设计好 tag 之后，就可以在任何界面控制这些请求。
                .headers(getHttpHeaders())  //用于提交请求头信息，默认会继承添加到 OkGo.getInstance()中的通用请求头 commonHeaders，这里的修改不会影响全局配置
                .upRequestBody(requestBody)     //如果你的post请求并不是使用表单提交，而是直接提交纯文本或者二进制流，这种方式适合你 api 的设计。
                .isMultipart(true)          //强制使用 multipart/form-data 表单上传（只是强制，不包含文件时的模拟表单上传还是使用 multipart/form-data ）
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null body on success becomes "", while an error body below is passed
                        // on as is and may be null.
                        String result = "";
                        if (response.body() != null) {
                            result = response.body();
                        }
                        httpPostCallBack.callBackWhenSuccess(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        httpPostCallBack.callBackWhenFail(response.body());
                    }
                });

        return "";
    }



    /**
     * OkGo框架的支持
     * post/get方法
     *
     * @param array
     * @param methodType
     * @param method
     * @param httpPostCallBack
     * @return
     */
    public static String okGoHttpsUtils(JSONArray array, String methodType, final String method, final HttpPostCallBack httpPostCallBack) {
        // Same offline guard and empty-string return as the JSONObject overload.
        if (reportOffline(httpPostCallBack)) return "";
        // String.valueOf writes the array's JSON text; a null array becomes the text null instead
        // of throwing.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(array));
        if (METHOD_POST.equals(methodType.toUpperCase())) {
            OkGo.<String>post(httpsUrl + method)
                    .tag(PrintApplication.getInstance())
                    .headers(getHttpHeaders())
                    .upRequestBody(requestBody)
                    .isMultipart(true)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Both branches pass the body through unchanged, so success and
                            // failure can both deliver null.
                            httpPostCallBack.callBackWhenSuccess(response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            httpPostCallBack.callBackWhenFail(response.body());
                        }
                    });
        } else if (METHOD_GET.equals(methodType.toUpperCase())) {
            // GET sends no body; only the headers and the URL built from method reach the server.
            OkGo.<String>get(httpsUrl + method)
                    .tag(PrintApplication.getInstance())
                    .headers(getHttpHeaders())
                    .cacheKey("cachekey")
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            httpPostCallBack.callBackWhenSuccess(response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            httpPostCallBack.callBackWhenFail(response.body());
                        }
                    });
        }

        return "";
    }

    /**
     * OkGo框架的支持
     *
     * @param array
     * @param methodType
     * @param method
     * @param httpPostCallBack
     * @return
     */
    public static String okGoHttpsUtils(com.alibaba.fastjson.JSONArray array, String methodType, final String method, final HttpPostCallBack httpPostCallBack) {
        // POST behaves like the org.json JSONArray overload, including null bodies passed straight
        // to the callbacks.
        if (reportOffline(httpPostCallBack)) return "";

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(array));
        if (METHOD_POST.equals(methodType.toUpperCase())) {
            OkGo.<String>post(httpsUrl + method)
                    .tag(PrintApplication.getInstance())
                    .headers(getHttpHeaders())
                    .upRequestBody(requestBody)
                    .isMultipart(true)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            httpPostCallBack.callBackWhenSuccess(response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            httpPostCallBack.callBackWhenFail(response.body());
                        }
                    });
        } else if (METHOD_GET.equals(methodType.toUpperCase())) {

        }

        return "";
    }


    /**
     * 文件上传
     */
    public static String okGoHttpsUtils(File file, String methodType, final String method, int machineId, int type, final HttpPostCallBack httpPostCallBack) {
        // machineId and type are read only by the GET branch, and file only by the POST branch, so
        // each call uses just one set of arguments.
        if (reportOffline(httpPostCallBack)) return "";

        if (METHOD_POST.equals(methodType.toUpperCase())) {
            // Sends a multipart form with the file part and the user id from SharePreUtil, plus
            // the token header.
            OkGo.<String>post(httpsUrl + method)
                    .tag(PrintApplication.getInstance())
                    .headers(getHttpHeaders())
                    .params("file", file)
                    .params("userId", SharePreUtil.getUserId())
                    .isMultipart(true)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            httpPostCallBack.callBackWhenSuccess(response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            httpPostCallBack.callBackWhenFail(response.body());
                        }
                    });
        } else if (METHOD_GET.equals(methodType.toUpperCase())) {
            // Sends machineId, languageId and type as query parameters. languageId is read from
            // SharePreUtil at call time.
            OkGo.<String>get(httpsUrl + method)
                    .tag(PrintApplication.getInstance())
                    .headers(getHttpHeaders())
                    .params("machineId", machineId)
                    .params("languageId", SharePreUtil.getLanguageId())
                    .params("type", type)
                    .cacheKey("cachekey")
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            httpPostCallBack.callBackWhenSuccess(response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            httpPostCallBack.callBackWhenFail(response.body());
                        }
                    });
        }

        return "";
    }



    /**
     * 下载文件
     */
    public static String okGoHttpsDownloadFile(String methodType, final String method, String fileName, final HttpPostCallBackFile httpPostCallBackFile) {
        // Offline handling follows reportOffline but reports through the file callback type.
        Context context = PrintApplication.getContext();
        boolean net = HttpUtil.isNetworkConnected(PrintApplication.getContext());
        if (!net) {
            httpPostCallBackFile.callBackWhenFail(context.getResources().getString(R.string.please_check_the_network_and_try_again));
            return "";
        }

        // method here is the complete download URL, not a path under httpsUrl, and the request has
        // no token header or tag. The file is written to the app's external files directory under
        // DirName with .png appended, e.g. fileName "logo" is saved as .../DirName/logo.png.
        OkGo.<File>get(method)
                .execute(new FileCallback(PrintApplication.getContext().getExternalFilesDir(null) + "/DirName", fileName + ".png") {


                    @Override
                    public void onSuccess(Response<File> response) {
                        File file = response.body();
                        if (response != null) {
                            httpPostCallBackFile.callBackWhenSuccess(file);
                        } else {
                            httpPostCallBackFile.callBackWhenFail("下载失败");
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // Every download error gives the same fixed message, without the status
                        // code or exception.
                        httpPostCallBackFile.callBackWhenFail("下载失败");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // Progress is only passed to the superclass; callers receive no progress
                        // updates.
                        super.downloadProgress(progress);
                    }

                });

        return "";

    }

    /**
     * 文件上传
     */
    public static String okGoHttpsUploadPhoto(File file, String methodType, int bussessType, final String method, final HttpPostCallBack httpPostCallBack) {
        // The guard works as in the other methods, and every path returns an empty string.
        if (reportOffline(httpPostCallBack)) return "";

        if (METHOD_POST.equals(methodType.toUpperCase())) {
            // This request sets no headers, so it has no token. It sends businessType and the file
            // as multipart form fields.
            OkGo.<String>post(httpsUrl + method)
                    .tag(PrintApplication.getInstance())
                    .params("businessType", bussessType)
                    .params("file", file)
                    .isMultipart(true)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            // Both outcomes log the full URL and body through LogUtils before the
                            // callback runs.
                            LogUtils.i(httpsUrl + method + " 请求地址返回来的数据     " + response.body());
                            httpPostCallBack.callBackWhenSuccess(response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            LogUtils.i(httpsUrl + method + " 请求地址返回来的数据     " + response.body());
                            httpPostCallBack.callBackWhenFail(response.body());
                        }
                    });
        } else if (METHOD_GET.equals(methodType.toUpperCase())) {
        }

        return "";
    }


    /**
     * 获取模板详情
     */
    public static void getTempLateGetParticulars(String code, final HttpPostCallBack httpPostCallBack) {
        // When offline, returns without sending; the failure callback has already run.
        if (reportOffline(httpPostCallBack)) return;
        // code is appended as the last path segment without URL encoding, e.g. code "A12" requests
        // template/app/template/getInfoById/A12 under httpsUrl.
        OkGo.<String>get(httpsUrl + "template/app/template/getInfoById/"+code)
                .tag(PrintApplication.getInstance())  //当用户在多个界面都要使用同一标记请求时，例如首页，或者全局性的登录界面，
                // 就会给所有的请求设置同样的 tag，就相当于一组功能的标记。设计好 tag 之后，就可以在任何界面控制这些请求。
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.NO_CACHE).
                headers(getHttpHeaders())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i(httpsUrl + "template/app/template/getInfoById/" + " 请求地址返回来的数据     " + response.body());
                        httpPostCallBack.callBackWhenSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i(httpsUrl + "template/app/template/getInfoById/" + " 请求地址返回来的数据     " + response.body());
                        httpPostCallBack.callBackWhenFail(response.body());
                    }
                });
    }

    /**
     * GET 请求
     *
     * @param context
     */
    public static void get(Context context, HashMap<String, String> maps, String url, HttpPostCallBack callBackHP) {

        // The offline check and the failure message both use the context passed in. A null context
        // counts as offline and is then dereferenced, so context must be non-null.
        if (!isNetworkConnected(context)) {

            callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
            return;
        }

        String baseUrl = urlHead + url;
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            baseUrl = url;
        }

        // These puts change the caller's map and overwrite same-named keys the caller supplied,
        // such as timestamp or language.
        maps.put("session", SharePreUtil.getSessionId());
        maps.put("timestamp", simpleDateFormat.format(new Date(System.currentTimeMillis())));
        maps.put("format", "json");
        maps.put("v", "1.0");
        maps.put("sign_method", "md5");
        // Language comes from getLanguage here, while post uses SharePreUtil.getLanguageId.
        maps.put("language", getLanguage());
        String sign = "xxxxxxxxx";
        maps.put("sign", sign);

        maps.put("t_client_type", "1");
        // Logs the URL with the session value masked before the request goes out.
        showRequestUrl(baseUrl, maps);
        // The map becomes query parameters. This GET adds no tenant parameter and sets no tag.
        OkHttpUtils.get().url(baseUrl).params(maps)
                .build()//创建请求
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onResponse(String response, int arg1) {
                        LogUtils.i("TAG", response + "");

                        if (callBackHP != null) {
                            callBackHP.callBackWhenSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int arg2) {
                        if (callBackHP != null) {

                            // Every error, including a cancelled call, maps to the same
                            // request_overtime message, because there is no closed filter here.
                            callBackHP.callBackWhenFail(context.getString(R.string.request_overtime));
                        }
                    }
                });
    }

    /**
     * Plain form post with no cache, no tag and empty extra headers.
     */
    public static void post(Context context, HashMap<String, String> map, String url, HttpPostCallBack callBackHP) {
        post(context, false, false, "", map, url, callBackHP);
    }


    public static void post(Context context, boolean isCache, boolean flag, String TemplateLocalStorage
            , HashMap<String, String> map, String url, HttpPostCallBack callBackHP) {
        // Cache-aware post without a tag. isCache, flag and TemplateLocalStorage mean the same as
        // in the main overload.
        post(context, "", isCache, flag, TemplateLocalStorage, map, new HashMap<String, String>(), url, callBackHP);
    }

    public static void post(Context context, String tag, HashMap<String, String> map, String url, HttpPostCallBack callBackHP) {
        // Tagged post without caching. A non-empty tag cancels any earlier request with the same
        // tag.
        post(context, tag, false, false, "", map, new HashMap<String, String>(), url, callBackHP);
    }

    public static void post(Context context, HashMap<String, String> map, HashMap<String, String> headers,
                            String url, HttpPostCallBack callBackHP) {
        // Post with extra headers, without a tag or caching.
        post(context, "", false, false, "", map, headers, url, callBackHP);
    }

    public static void post(Context context, String tag, boolean isCache, boolean flag, String TemplateLocalStorage,
                            HashMap<String, String> map, String url, HttpPostCallBack callBackHP) {
        // Full set of options except extra headers, which default to an empty map.
        post(context, tag, isCache, flag, TemplateLocalStorage, map, new HashMap<String, String>(), url, callBackHP);
    }

    /**
     * 1、post() 创建POST请求， 传入URL
     * 2、params() 传入请求参数 
     * 3、build生成Call请求
     *
     * @param context
     * @param tag
     * @param isCache              是缓存数据
     * @param flag                 是否需要登录后才使用缓存
     * @param TemplateLocalStorage key值
     * @param map
     * @param headers
     * @param url
     * @param callBackHP
     */
    public static void post(final Context context,
                            String tag,
                            final boolean isCache,
                            final boolean flag,
                            final String TemplateLocalStorage,
                            final HashMap<String, String> map,
                            final HashMap<String, String> headers,
                            final String url,
                            final HttpPostCallBack callBackHP) {

        // Offline with a callback, the result depends on the cache options. isCache false fails at
        // once. isCache true returns the NetworkCache entry under TemplateLocalStorage as a
        // success if it is non-empty. flag true also requires a non-empty session id first, so
        // isCache true, flag true while logged out gives the network failure message even when
        // data is cached.
        boolean net = isNetworkConnected(context);
        if (!net && (callBackHP != null)) {
            if (isCache) {
                if (flag) {
                    if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                        String TemplateLocalStorageString = NetworkCache.getTemplateData(TemplateLocalStorage);
                        if (!TextUtils.isEmpty(TemplateLocalStorageString)) {
                            callBackHP.callBackWhenSuccess(TemplateLocalStorageString);
                        } else {
                            callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
                        }
                    } else {
                        callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
                    }
                } else {
                    String TemplateLocalStorageString = NetworkCache.getTemplateData(TemplateLocalStorage);
                    if (!TextUtils.isEmpty(TemplateLocalStorageString)) {
                        callBackHP.callBackWhenSuccess(TemplateLocalStorageString);
                    } else {
                        callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
                    }
                }
            } else {
                callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
            }
            // Offline calls that have a callback never reach the network code below.
            return;
        }

        String baseUrl = urlHead + url;
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            baseUrl = url;
        }
        // Stamps the common parameters into the caller's map in place. A map reused for a second
        // call still holds the first call's values until they are overwritten here.
        map.put("session", SharePreUtil.getSessionId());
        map.put("timestamp", simpleDateFormat.format(new Date(System.currentTimeMillis())));
        map.put("format", "json");
        map.put("v", "1.0");
        map.put("sign_method", "md5");
        map.put("language", SharePreUtil.getLanguageId());// 缓存的语言类型
        String sign = "xxxxxxxxxx";

        map.put("sign", sign);

        // tenant comes from the mutable servicePlatform field.
        map.put("tenant", servicePlatform);

        map.put("t_client_type", "1");
        showRequestUrl(baseUrl, map);
        // Cancelling first keeps only the newest request per tag in flight. The closed check in
        // onError is what stops the cancelled call from reporting failure, provided its exception
        // text contains closed.
        if (!TextUtils.isEmpty(tag)) {
            OkHttpUtils.getInstance().cancelTag(tag);
        }
        // Form-encoded post: map is sent as form fields and headers as HTTP headers. The tag is
        // set even when it is empty.
        OkHttpUtils.post().url(baseUrl).tag(tag).headers(headers).params(map)
                .build()//创建请求
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onResponse(String response, int arg1) {
                        LogUtils.i("net", response + "");

                        // The response is cached before the callback runs, under the same isCache
                        // and flag rules the offline path uses to read it. A later offline call
                        // with the same key can then return it.
                        cacheData(isCache, flag, response, TemplateLocalStorage);

                        if (callBackHP != null) {
                            callBackHP.callBackWhenSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int arg2) {
                        // 请求被取消（closed）时不回调失败
                        if (callBackHP != null && (e == null || !e.toString().contains("closed"))) {
                            callBackHP.callBackWhenFail(context.getString(R.string.request_overtime));
                        }

                    }
                });
        // Runs as soon as the request is queued, not after it finishes.
        LogUtils.i("net", "templete url:" + baseUrl);
    }

    static void cacheData(boolean isCache, boolean flag, String response, String templateLocalStorage) {
        // Writes only when isCache is set. With flag set it also needs a session id, matching the
        // read side in post.
        if (isCache) {
            if (flag) {
                if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    storingData(response, templateLocalStorage);
                }
            } else {
                storingData(response, templateLocalStorage);
            }
        }
    }

    static void storingData(String json, String key) {
        // Empty responses are skipped, and so is any text without the substring data anywhere. For
        // example, {"code":0,"data":[]} is stored while {"code":500,"msg":"err"} is not.
        if (TextUtils.isEmpty(json)) return;
        if (!json.contains("data")) return;
        NetworkCache.saveTemplate(json, key);
    }

    public static void postFile(Context context, HashMap<String, String> map, String url,
                                String fileName, File file, HttpPostCallBack callBackHP) {

        // Offline, fails at once through callBackHP, which must then be non-null.
        boolean net = HttpUtil.isNetworkConnected(context);

        if (!net) {
            callBackHP.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
            return;
        }

        String baseUrl = urlHead + url;
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            baseUrl = url;
        }

        try {
            // The name is URL-encoded for the multipart part, e.g. "my label.png" becomes
            // "my+label.png".
            fileName = URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Logged before tenant is added, so the log line lacks it. This method adds no session,
        // timestamp or sign parameters.
        showRequestUrl(baseUrl, map);

        map.put("tenant", servicePlatform);

        // The file goes in the part named file, with the map entries sent as form fields beside
        // it.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().addFile("file", fileName, file);
        postFormBuilder.url(baseUrl).params(map).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onResponse(String response, int arg1) {
                LogUtils.i("TAG", response + "");

                if (callBackHP != null) {
                    callBackHP.callBackWhenSuccess(response);
                }
            }

            @Override
            public void onError(Call arg0, Exception e, int arg1) {
                // 请求被取消（closed）时不回调失败
                if (callBackHP != null && (e == null || !e.toString().contains("closed"))) {
                    callBackHP.callBackWhenFail(context.getString(R.string.request_overtime));
                }

            }
        });
    }


    /**
     * 下载图片
     */
    public static void downloadBitmap(Context context, String url, HttpPostCallBack callBackHP) {

        // There is no connectivity check here, so an offline device ends in onError and the caller
        // sees request_overtime.
        OkHttpUtils.get().url(url).build().execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callBackHP != null && (e == null || !e.toString().contains("closed"))) {
                    callBackHP.callBackWhenFail(context.getString(R.string.request_overtime));
                }
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                if (callBackHP != null) {
                    // The Bitmap is passed through BitmapUtils.bitmapToBase64, so success delivers
                    // a string.
                    callBackHP.callBackWhenSuccess(BitmapUtils.bitmapToBase64(response));
                }
            }
        });
    }

    /**
     * 下载文件
     */
    public static void downloadFile(String url, String destFileDir, String destFileName) {
        LogUtils.i("file:" + destFileDir);
        // Download into destFileDir/destFileName with no callback and no network check; the
        // outcome shows only in the log.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(destFileDir, destFileName)
                {

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(File file, int i) {
                        LogUtils.i("save file:" + file);
                    }

                });
    }

    public static String getLanguage() {

        // Within this class, only get uses this language code.
        return MultiLanguageUtils.getLanguage();
    }

    public static String signTopRequest(Map<String, String> params) {
        // 第一步：参数名排序
        String[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);

        // 第二步：把所有参数名和参数值串在一起
        StringBuilder query = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            // Pairs with an empty key or value are dropped, and the rest are joined with no
            // separator, e.g. {b=2, a=1, c=} gives a1b2.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                query.append(key).append(value);
            }
        }

        // 第三步：使用MD5加密
        byte[] bytes;
        try {
            bytes = encryptMD5(query.toString());
        } catch (IOException e) {
            e.printStackTrace();
            // If MD5 is unavailable the digest becomes an empty array, so the method returns an
            // empty string instead of throwing.
            bytes = new byte[0];
        }

        // 第四步：把二进制转化为大写的十六进制
        return byte2hex(bytes);
    }

    public static byte[] encryptMD5(String data) throws IOException {
        try {
            // Hashes the UTF-8 bytes of data, which gives a 16-byte digest for any input.
            return MessageDigest.getInstance("MD5").digest(data.getBytes("utf-8"));
        } catch (NoSuchAlgorithmException e) {
            // NoSuchAlgorithmException is wrapped, so callers handle only IOException.
            throw new IOException(e);
        }
    }

    public static String byte2hex(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF reads each byte as 0 to 255, e.g. byte -1 becomes 255 and prints
            // as ff instead of a sign-extended value.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            // Single-digit values get a leading zero, e.g. 10 gives a and is written 0A. Each byte
            // therefore takes two characters, and an MD5 digest gives 32.
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex.toUpperCase());
        }
        return sign.toString();
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context or no active network counts as offline.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null) {
                // isAvailable reports whether connectivity is possible on the active network, and
                // every offline check in this class relies on this value.
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    public static boolean GetWifiState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo.State wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

        // Both CONNECTED and CONNECTING count, so Wi-Fi that is still being set up already returns
        // true.
        return wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING;
    }

    public static void showRequestUrl(String baseUrl, HashMap<String, String> map) {
        // Builds a query string for the log only. Values are not URL-encoded, order follows
        // HashMap iteration, and a trailing & remains, e.g. {format=json, session=abc} may log
        // ?format=json&session=***&. A null map logs nothing.
        if (map != null) {
            String urlString = "";
            for (HashMap.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // 不把会话凭证写进日志
                if ("session".equals(key)) {
                    value = "***";
                }
                // The ? goes in front of whichever entry comes first.
                if (TextUtils.isEmpty(urlString)) {
                    urlString += "?" + key + "=" + value + "&";
                } else {
                    urlString += key + "=" + value + "&";
                }
            }
            LogUtils.i("net", "url:" + baseUrl + urlString);
        }
    }

    /**
     * The system property nornenix.server (such as http://127.0.0.1:8080) replaces the scheme, host
     * and port of each server URL above; without it every URL stays as written.
     */
    static String server(String url) {
        // The property is read on every call, but the URL fields call this method only once,
        // during class initialization.
        String server = System.getProperty("nornenix.server");
        return server == null || server.isEmpty() ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
    }

    // 默认服务器
    public static String getDomain() {
        // Goes through server() like the other base addresses. The trailing slash is what
        // separates the domain from router in urlHead.
        String host = server("https://portal.example:8088/");
        // 一定要加"/"
        return host;
    }
}
