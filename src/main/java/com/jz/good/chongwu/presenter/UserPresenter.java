/*
 * Sends each user and pet request through RemoteRepository, passes it through
 * RxUtils.applySchedulers and registers it with addSubscription. Each reply then goes to one of
 * two view methods: showPetStatus, which also takes a string key, or showPetData, which takes
 * none. Status replies carry the caller's type, its regType or the fixed "code" key, so one view
 * method can serve several kinds of request. submitPetRequest is the exception: it never touches
 * the view and reports to a ProgressSubscriber supplied by the caller.
 */
package com.jz.good.chongwu.presenter;

import com.orhanobut.logger.Logger;

import com.jz.good.chongwu.net.ProgressSubscriber;
import com.jz.good.chongwu.model.bean.ResultBean;
import com.jz.good.chongwu.model.remote.RemoteRepository;
import com.jz.good.chongwu.contract.PetContract;
import com.jz.good.chongwu.ui.base.BasePresenter;
import com.jz.good.chongwu.utils.RxUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter behind PetContract.PetView for code requests, login, likes, history, posting,
 * check-in, feedback and uploads. Results are forwarded only while a view is attached. Only
 * requestCode, getLoveInfo, login and findPassword also call showError when a request fails.
 */
public class UserPresenter extends BasePresenter<PetContract.PetView> implements PetContract.PetPresenter {
    private static final String userTag = "UserPresenter";
    private String cachedUserId;

    /**
     * Not declared by the contract. A success goes to showPetStatus with the fixed key "code", so
     * the view can tell this reply apart from a userLove reply, which carries the type.
     */
    public void requestCode(String phone) {
        addSubscription(RemoteRepository.getInstance()
                .getCode(phone)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            if (null != view) {
                                view.showPetStatus(bean,"code");
                            }
                        },
                        throwable -> {
                            Logger.e(throwable.getMessage());
                            if (null != view) {
                                view.showError(throwable.getMessage());
                            }
                        }
                )
        );
    }

    @Override
    public void userLove(String uid,String detailId, String category, String type) {
        addSubscription(RemoteRepository.getInstance()
                .userLove(uid,detailId,category,type)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            // A fresh Gson serializes the whole reply only to build this debug
                            // line; the same pattern repeats in the other logging callbacks below.
                            Logger.d("videoLiked:   " + new com.google.gson.Gson().toJson(bean));
                            if (null != view) {
                                // The type is passed back as the status key, so the view receives
                                // the same type it sent.
                                view.showPetStatus(bean,type);
                            }
                        },
                        throwable -> {
                            Logger.e("error:  "+throwable.getMessage());
                        }
                )
        );
    }

    @Override
    public void getPetDetail(String uid,String articleId,String category) {
        addSubscription(RemoteRepository.getInstance()
                .getPetDetail(uid,articleId,category)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            Logger.d("videoLiked:   " + new com.google.gson.Gson().toJson(bean));
                            if (null != view) {
                                view.showPetData(bean);
                            }
                        },
                        throwable -> {
                            Logger.e("error:  "+throwable.getMessage());
                        }
                )
        );
    }

    @Override
    public void getLoveInfo(String uid, String category, String pageNo, String pageSize) {
        addSubscription(RemoteRepository.getInstance()
                .getLoveInfo(uid, category, pageNo, pageSize)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            Logger.d("pet :   " + new com.google.gson.Gson().toJson(bean));
                            if (null != view) {
                                view.showPetData(bean);
                            }
                        },
                        throwable -> {
                            Logger.e(throwable.getMessage());
                            if (null != view) {
                                view.showError(throwable.getMessage());
                            }
                        }
                )
        );
    }

    @Override
    public void playHistory(String uid, String type, String historyIds, String pageNo,String pageSize) {
        addSubscription(RemoteRepository.getInstance()
                .playHistory(uid, type, historyIds, pageNo,pageSize)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            if (null != view) {
                                // type goes back with the result, so the view knows which type
                                // this reply was requested with.
                                view.showPetStatus(bean,type);
                            }
                        },
                        throwable -> {
                            Logger.e("error:  "+throwable.getMessage());
                        }
                )
        );
    }


    @Override
    public void fabu(String uid, String title, String content, String textColor, String images, String videos) {
        addSubscription(RemoteRepository.getInstance()
                .fabu(uid, title, content, textColor, images, videos)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            // Logger.t sets the tag "tag" for this one log call only;
                            // submitPetRequest logs under the same tag.
                            Logger.t("tag").d("fabu:   " + new com.google.gson.Gson().toJson(bean));
                            if (null != view) {
                                view.showPetData(bean);
                            }
                        },
                        throwable -> {
                            Logger.e("fabu error:  " + throwable.getMessage());
                        }
                )
        );
    }

    @Override
    public void qiandao(String userId, String type) {
        addSubscription(RemoteRepository.getInstance()
                .qiandao(userId, type)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            Logger.d("qiandao:   " + new com.google.gson.Gson().toJson(bean));
                            if (null != view) {
                                // type is handed to the view together with the check-in
                                // result.
                                view.showPetStatus(bean,type);
                            }
                        },
                        throwable -> {
                            Logger.e("error:  " + throwable.getMessage());
                        }
                )
        );
    }

    @Override
    public void login(String phone, String regType, String verifyCode, String openid, String accessToken, String userName, String gender, String headUrl) {
        addSubscription(RemoteRepository.getInstance()
                .login(phone, regType, verifyCode, openid, accessToken, userName, gender, headUrl)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            Logger.d("login:   " + new com.google.gson.Gson().toJson(bean));
                            if (null != view) {
                                // regType goes back with the result, so the view knows which
                                // kind of login this was.
                                view.showPetStatus(bean,regType);
                            }
                        },
                        throwable -> {
                            Logger.e(throwable.getMessage());
                            if (null != view) {
                                view.showError(throwable.getMessage());
                            }
                        }
                )
        );
    }

    @Override
    public void feedBack(String userId, String content) {
        addSubscription(RemoteRepository.getInstance()
                .feedBack(userId, content)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            if (null != view) {
                                view.showPetData(bean);
                            }
                        },
                        throwable -> {
                            Logger.e("error:  " + throwable.getMessage());
                        }
                )
        );
    }

    @Override
    public void findPassword(String phone, String password, String verifyCode) {
        addSubscription(RemoteRepository.getInstance()
                .findPassword(phone, password, verifyCode)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            if (null != view) {
                                view.showPetData(bean);
                            }
                        },
                        throwable -> {
                            Logger.e("error:  " + throwable.getMessage());
                            if (null != view) {
                                view.showError(throwable.getMessage());
                            }
                        }
                )
        );
    }

    /**
     * synchronized holds the lock only while the body is built and the subscription is added.
     * Callbacks that run after the method returns are outside it. index and hasVideo are never sent to
     * the server; they go back unchanged to progressSubscriber, so the caller can tell which
     * upload finished.
     */
    @Override
    public synchronized void submitPetRequest(int index,boolean hasVideo,String uid,String filePath,ProgressSubscriber<ResultBean> progressSubscriber) {
        // index, hasVideo and uid are logged together so that log lines from several uploads can
        // be told apart.
        Logger.t("tag").d("upload index: "+index +"  tag: "+hasVideo+" uid: "+uid);
        Logger.t("tag").d("upload file path: "+filePath);
        // File only wraps the path and does not check that the file exists. A null filePath throws
        // NullPointerException here, before any request body or subscription is created.
        File uploadfile = new File(filePath);

        // multipart form body carrying the uid and the file
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uid", uid)
                .addFormDataPart("file", uploadfile.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), uploadfile))
                .build();


        // uid is sent twice: as the "uid" form part and as the first uploadFile argument. The
        // "file" part is named with the last path element only, so "/sdcard/pet/a.jpg" becomes
        // "a.jpg", and its bytes are typed application/octet-stream whatever the real format is.
        addSubscription(RemoteRepository.getInstance()
                        .uploadFile(uid, requestBody)
                        .compose(RxUtils::applySchedulers)
                        .subscribe(
                                bean -> {
                                    Logger.t("tag").d("upLoadFile filePath:  "+filePath);
                                    Logger.t("tag").d("upLoadFile sucess:  " + new com.google.gson.Gson().toJson(bean));
                                    // Neither callback checks view; results go to the caller's
                                    // progressSubscriber, which is not null-checked, so the caller
                                    // must always pass one.
                                    progressSubscriber.onResult(index,hasVideo,bean);
                                },
                                error -> {
                                    Logger.t("tag").d("upLoadFile error:  " + error.getLocalizedMessage());
                                    // onError receives only the throwable; index and hasVideo are
                                    // passed back on success only.
                                    progressSubscriber.onError(error);
                                }
                        )
        );
    }

}
