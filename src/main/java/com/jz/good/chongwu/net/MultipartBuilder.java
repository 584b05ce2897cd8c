package com.jz.good.chongwu.net;

import com.google.gson.k;
import com.google.gson.n;
import com.google.gson.s;
import com.just.agentweb.la;

import java.io.File;
import java.util.List;

import okhttp3.J;
import okhttp3.S;
import okhttp3.V;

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
    public static J buildFileBody(File file, S body) {
        // One part named "file" carrying the file's own name.
        J.a_2 builder = new J.a_2();
        builder.a("file", file.getName(), body);
        builder.a(J.e);
        return builder.a();
    }

    /**
     * 上传文件
     *
     * @param files
     *            文件列表
     * @param subscriber
     *            上传进度回调
     */
    public static J buildMultipartBody(List<File> files,
            ProgressSubscriber<V> subscriber) {
        // Each file adds one "files" part plus one entry in the "params" JSON array, in list
        // order. An empty list adds no "files" parts.
        J.a_2 builder = new J.a_2();
        n array=new n();
        k gson=new k();
        for (File file : files) {
            // Each body keeps its own byte count, so with several files the shared subscriber sees
            // progress restart from zero for each file, not an overall total.
            ProgressRequestBody body = new ProgressRequestBody(file, subscriber);
            s object=new s();
            object.a("fileName",file.getName());
            object.a("appId","YOUR_APP_ID");
            array.a(object);
            la.a("MultipartBuilder",object.toString());
            // The part uses the same file name as the matching "params" entry.
            builder.a("files", file.getName(), body);
        }
        // Added after the loop, so "params" comes after every "files" part.
        builder.a("params", gson.a(array));
        la.a("MultipartBuilder", gson.a(array));
        builder.a(J.e);
        return builder.a();
    }

}
