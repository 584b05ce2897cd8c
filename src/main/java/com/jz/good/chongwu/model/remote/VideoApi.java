/*
 * Retrofit service definition for the backend's PHP endpoints under /v1. Each method maps to one
 * GET or POST, and its parameters become query parameters, or a header and a raw body for the
 * upload. The reply is decoded by Gson into the declared bean type inside an RxJava Observable.
 * Several methods share one endpoint with different parameter sets.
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoApi {


    /**
     * Paths begin with a slash, so Retrofit resolves them against the host of BASE_URL and drops
     * any path segment the base URL carries.
     */
    @GET("/v1/category.php")
    Observable<HomeCategoryBean> getCategory(@Query("type") String type);

    @GET("/v1/recommend.php")
    Observable<Object> getRecommend();

    /**
     * Same endpoint as the two neighbouring methods; only the set of query parameters sent
     * differs, and any null argument is left out of the URL.
     */
    @GET("/v1/recommend.php")
    Observable<PetBean> getRecommend(@Query("uid") String uid, @Query("category") String category, @Query("pageno") String pageno, @Query("pagesize") String pagesize);

    @GET("/v1/recommend.php")
    Observable<PetBean> getRecommendMore(@Query("lang") String lang, @Query("pageno") String pageno, @Query("pagesize") String pagesize);

    @GET("/v1/detail.php")
    Observable<PetDescBean> getPetDetail(@Query("uid") String uid, @Query("articleid") String articleid, @Query("category") String category);

    @GET("/v1/recomdetail.php")
    Observable<PetBean> getVideoDetail(@Query("uid") String uid, @Query("videoid") String videoid, @Query("pageno") String pageno, @Query("pagesize") String pagesize);

    @GET("/v1/query.php")
    Observable<PetBean> getLoveInfo(@Query("uid") String uid, @Query("category") String category, @Query("pageno") String pageno, @Query("pagesize") String pagesize);

    @GET("/v1/playhistory.php")
    Observable<PetBean> playHistory(@Query("uid") String uid, @Query("type") String type, @Query("historyids") String historyids, @Query("pageno") String pageno, @Query("pagesize") String pagesize);

    @GET("/v1/getmsgcode.php")
    Observable<BaseBean> getCode(@Query("phone") String phone);

    @GET("/v1/register.php")
    Observable<PetBean> register(@Query("uphone") String uphone, @Query("password") String password, @Query("verifycode") String verifycode);

    @GET("/v1/findpwd.php")
    Observable<BaseBean> findPassword(@Query("uphone") String uphone, @Query("password") String password, @Query("verifycode") String verifycode);

    @GET("/v1/collection.php")
    Observable<BaseBean> userLove(@Query("uid") String uid, @Query("detailid") String detailid, @Query("category") String category, @Query("type") String type);

    @GET("/v1/feedback.php")
    Observable<BaseBean> feedBack(@Query("uid") String uid, @Query("desc") String desc);


    /**
     * Null arguments are omitted from the query, so a caller can send only the fields that apply
     * to the chosen regtype.
     */
    @GET("/v1/login.php")
    Observable<UserBean> login(@Query("phone") String phone, @Query("regtype") String regtype, @Query("verifycode") String verifycode, @Query("openid") String openid, @Query("access_token") String access_token, @Query("username") String username, @Query("gender") String gender, @Query("headurl") String headurl);


    /**
     * Although this is a POST, every field goes into the query string, and no body parameter is
     * declared.
     */
    @POST("/v1/release.php")
    Observable<BaseBean> fabu(@Query("uid") String uid, @Query("title") String title, @Query("desc") String desc, @Query("desccolor") String desccolor, @Query("images") String images, @Query("videos") String videos);
    //uid,title,desc,desccolor,images,videos

    @POST("/v1/uploadfile.php")
    Observable<ResultBean> uploadFile(@Header("uid") String uid, @Body RequestBody requestBody);

    /**
     * uid and type are both sent as query parameters, and the reply is decoded into QiandaoBean.
     */
    @GET("/v1/signin.php")
    Observable<QiandaoBean> qiandao(@Query("uid") String uid, @Query("type") String type);

}
