/*
 * Singleton facade over the VideoApi interface. The constructor takes the shared Retrofit from
 * RemoteHelper and creates the VideoApi proxy once, and each public method forwards its arguments
 * unchanged to the method of the same name. No request is sent until a returned Observable is
 * subscribed, and threading, error handling and checking of response content are left to the
 * subscribers.
 */
package com.jz.good.chongwu.model.remote;

import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.model.bean.HomeCategoryBean;
import com.jz.good.chongwu.model.bean.PetBean;
import com.jz.good.chongwu.model.bean.PetDescBean;
import com.jz.good.chongwu.model.bean.QiandaoBean;
import com.jz.good.chongwu.model.bean.ResultBean;
import com.jz.good.chongwu.model.bean.UserBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class RemoteRepository {
    private static final String TAG = "RemoteRepository";
    private static RemoteRepository sInstance;

    /**
     * Taken from RemoteHelper, so it is the same Retrofit instance other callers get; any further
     * services created from it share the same client and logging interceptor.
     */
    public Retrofit mRetrofit;
    private VideoApi mVideoApi;

    private RemoteRepository() {
        mRetrofit = RemoteHelper.getInstance().getRetrofit();
        // Retrofit.create returns a dynamic proxy that reads the annotations on VideoApi, and by
        // default an invalid annotation on a method only surfaces when that method is first
        // called.
        mVideoApi = mRetrofit.create(VideoApi.class);
    }

    public static RemoteRepository getInstance() {
        if (sInstance == null) {
            synchronized (RemoteHelper.class) {
                if (sInstance == null) {
                    sInstance = new RemoteRepository();
                }
            }
        }
        return sInstance;
    }

    public Observable<HomeCategoryBean> getCategory(String type) {
        return mVideoApi.getCategory(type);
    }

    /**
     * This overload takes no parameters, and Gson parses its response body into generic maps and
     * lists rather than into a bean.
     */
    public Observable<Object> getRecommend() {
        return mVideoApi.getRecommend();
    }

    /**
     * Page number and size are passed as strings and sent as given, and Retrofit leaves any null
     * argument out of the query string.
     */
    public Observable<PetBean> getRecommend(String uid, String category, String pageno, String pagesize) {
        return mVideoApi.getRecommend(uid, category, pageno, pagesize);
    }

    public Observable<PetBean> getRecommendMore(String lang, String pageno, String pagesize) {
        return mVideoApi.getRecommendMore(lang, pageno, pagesize);
    }

    public Observable<PetDescBean> getPetDetail(String uid, String articleid, String category) {
        return mVideoApi.getPetDetail(uid, articleid, category);
    }

    public Observable<PetBean> getVideoDetail(String uid, String videoid, String pageno, String pagesize) {
        return mVideoApi.getVideoDetail(uid, videoid, pageno, pagesize);
    }

    public Observable<PetBean> getLoveInfo(String uid, String category, String pageno, String pagesize) {
        return mVideoApi.getLoveInfo(uid, category, pageno, pagesize);
    }

    public Observable<PetBean> playHistory(String uid, String type, String historyids, String pageno, String pagesize) {
        return mVideoApi.playHistory(uid, type, historyids, pageno, pagesize);
    }

    public Observable<BaseBean> getCode(String phone) {
        return mVideoApi.getCode(phone);
    }

    public Observable<PetBean> register(String uphone, String password, String verifycode) {
        return mVideoApi.register(uphone, password, verifycode);
    }

    public Observable<BaseBean> findPassword(String uphone, String password, String verifycode) {
        return mVideoApi.findPassword(uphone, password, verifycode);
    }

    public Observable<BaseBean> userLove(String uid, String detailid, String category, String type) {
        return mVideoApi.userLove(uid, detailid, category, type);
    }

    public Observable<BaseBean> feedBack(String uid, String desc) {
        return mVideoApi.feedBack(uid, desc);
    }

    public Observable<UserBean> login(String phone, String regtype, String verifycode, String openid, String access_token, String username, String gender, String headurl) {
        return mVideoApi.login(phone, regtype, verifycode, openid, access_token, username, gender, headurl);
    }


    public Observable<BaseBean> fabu(String uid, String title, String desc, String desccolor, String images, String videos) {
        return mVideoApi.fabu(uid, title, desc, desccolor, images, videos);
    }


    /**
     * The caller must already have wrapped the file content in a RequestBody. uid travels as an
     * HTTP header rather than as a query parameter.
     */
    public Observable<ResultBean> uploadFile(String uid, RequestBody file) {
        return mVideoApi.uploadFile(uid, file);
    }


    public Observable<QiandaoBean> qiandao(String uid, String type) {
        return mVideoApi.qiandao(uid, type);
    }
}
