package com.jz.good.chongwu.model.remote;

import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.model.bean.HomeCategoryBean;
import com.jz.good.chongwu.model.bean.PetBean;
import com.jz.good.chongwu.model.bean.PetDescBean;
import com.jz.good.chongwu.model.bean.QiandaoBean;
import com.jz.good.chongwu.model.bean.ResultBean;
import com.jz.good.chongwu.model.bean.UserBean;

import io.reactivex.J;

import okhttp3.S;

import retrofit2.b.a_2;
import retrofit2.b.f;
import retrofit2.b.i;
import retrofit2.b.o;
import retrofit2.b.t;

public interface VideoApi {


    @f("/v1/category.php")
    J<HomeCategoryBean> getCategory(@t("type") String type);

    @f("/v1/recommend.php")
    J<Object> getRecommend();

    @f("/v1/recommend.php")
    J<PetBean> getRecommend(@t("uid") String uid, @t("category") String category, @t("pageno") String pageno, @t("pagesize") String pagesize);

    @f("/v1/recommend.php")
    J<PetBean> getRecommendMore(@t("lang") String lang, @t("pageno") String pageno, @t("pagesize") String pagesize);

    @f("/v1/detail.php")
    J<PetDescBean> getPetDetail(@t("uid") String uid, @t("articleid") String articleid, @t("category") String category);

    @f("/v1/recomdetail.php")
    J<PetBean> getVideoDetail(@t("uid") String uid, @t("videoid") String videoid, @t("pageno") String pageno, @t("pagesize") String pagesize);

    @f("/v1/query.php")
    J<PetBean> getLoveInfo(@t("uid") String uid, @t("category") String category, @t("pageno") String pageno, @t("pagesize") String pagesize);

    @f("/v1/playhistory.php")
    J<PetBean> playHistory(@t("uid") String uid, @t("type") String type, @t("historyids") String historyids, @t("pageno") String pageno, @t("pagesize") String pagesize);

    @f("/v1/getmsgcode.php")
    J<BaseBean> getCode(@t("phone") String phone);

    @f("/v1/register.php")
    J<PetBean> register(@t("uphone") String uphone, @t("password") String password, @t("verifycode") String verifycode);

    @f("/v1/findpwd.php")
    J<BaseBean> findPassword(@t("uphone") String uphone, @t("password") String password, @t("verifycode") String verifycode);

    @f("/v1/collection.php")
    J<BaseBean> userLove(@t("uid") String uid, @t("detailid") String detailid, @t("category") String category, @t("type") String type);

    @f("/v1/feedback.php")
    J<BaseBean> feedBack(@t("uid") String uid, @t("desc") String desc);


    @f("/v1/login.php")
    J<UserBean> login(@t("phone") String phone, @t("regtype") String regtype, @t("verifycode") String verifycode, @t("openid") String openid, @t("access_token") String access_token, @t("username") String username, @t("gender") String gender, @t("headurl") String headurl);


    @o("/v1/release.php")
    J<BaseBean> fabu(@t("uid") String uid, @t("title") String title, @t("desc") String desc, @t("desccolor") String desccolor, @t("images") String images, @t("videos") String videos);
    //uid,title,desc,desccolor,images,videos

    @o("/v1/uploadfile.php")
    J<ResultBean> uploadFile(@i("uid") String uid, @a_2 S requestBody);

    @f("/v1/signin.php")
    J<QiandaoBean> qiandao(@t("uid") String uid, @t("type") String type);

}
