/*
 * Builds OkHttp multipart form bodies. buildFileBody wraps one ready-made RequestBody as a part
 * named file, while buildMultipartBody wraps each file in a ProgressRequestBody, adds it as a
 * files part, and appends a params part whose JSON array lists each file's name and appId in the
 * same order.
 */
package com.jz.good.chongwu.net;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Multipart构造
 */
public class MultipartBuilder {

    /**
     * 上传文件
     *
     * @param file
     *            文件
     * @param body
     *            文件内容
     */
    public static MultipartBody buildFileBody(File file, RequestBody body) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("file", file.getName(), body);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * 上传文件
     *
     * @param files
     *            文件列表
     * @param subscriber
     *            上传进度回调
     */
    public static MultipartBody buildMultipartBody(List<File> files,
            ProgressSubscriber<ResponseBody> subscriber) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        JsonArray array=new JsonArray();
        Gson gson=new Gson();
        for (File file : files) {
            // All bodies share the subscriber, and each reports its own bytesWritten against its
            // own length, so progress restarts for every file.
            ProgressRequestBody body = new ProgressRequestBody(file, subscriber);
            JsonObject object=new JsonObject();
            object.addProperty("fileName",file.getName());
            object.addProperty("appId","YOUR_APP_ID");
            array.add(object);
            Logger.t("MultipartBuilder").d(object.toString());
            builder.addFormDataPart("files", file.getName(), body);
        }
        // Added after the loop so params follows every files part; an empty list yields params as
        // [] with no files parts.
        builder.addFormDataPart("params", gson.toJson(array));
        Logger.t("MultipartBuilder").d(gson.toJson(array));
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

}
