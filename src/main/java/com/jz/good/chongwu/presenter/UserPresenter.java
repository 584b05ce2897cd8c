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
     * the view can tell this reply apart from a userLove reply, which carries the token.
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
                            // This error also goes to showError, so the screen can react to a
                            // failed code request.
                            Logger.e(throwable.getMessage(), new Object[0]);
                            if (null != view) {
                                view.showError(throwable.getMessage());
                            }
                        }
                )
        );
    }

    @Override
    public void userLove(String uid,String type, String pid, String token) {
        addSubscription(RemoteRepository.getInstance()
                .userLove(uid,type,pid,token)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            Logger.d("videoLiked:   " + new com.google.gson.Gson().toJson(bean));
                            if (null != view) {
                                // The token is passed back as the status key, so the view receives
                                // the same token it sent.
                                view.showPetStatus(bean,token);
                            }
                        },
                        throwable -> {
                            Logger.e("error:  "+throwable.getMessage(), new Object[0]);
                        }
                )
        );
    }

    @Override
    public void getPetDetail(String uid,String videoId,String other) {
        addSubscription(RemoteRepository.getInstance()
                .getPetDetail(uid,videoId,other)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            Logger.d("videoLiked:   " + new com.google.gson.Gson().toJson(bean));
                            if (null != view) {
                                view.showPetData(bean);
                            }
                        },
                        throwable -> {
                            Logger.e("error:  "+throwable.getMessage(), new Object[0]);
                        }
                )
        );
    }

    @Override
    public void getLoveInfo(String id, String duration, String crawlType, String pageSize) {
        addSubscription(RemoteRepository.getInstance()
                .getLoveInfo(id, duration, crawlType, pageSize)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            Logger.d("pet :   " + new com.google.gson.Gson().toJson(bean));
                            if (null != view) {
                                view.showPetData(bean);
                            }
                        },
                        throwable -> {
                            Logger.e(throwable.getMessage(), new Object[0]);
                            if (null != view) {
                                view.showError(throwable.getMessage());
                            }
                        }
                )
        );
    }

    @Override
    public void playHistory(String uid, String pageSize, String crawlType, String pageTag,String pid) {
        addSubscription(RemoteRepository.getInstance()
                .playHistory(uid, pageSize, crawlType, pageTag,pid)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            if (null != view) {
                                // pageSize goes back with the result, so the view knows which page
                                // size this reply was requested with.
                                view.showPetStatus(bean,pageSize);
                            }
                        },
                        throwable -> {
                            Logger.e("error:  "+throwable.getMessage(), new Object[0]);
                        }
                )
        );
    }


    @Override
    public void fabu(String uid, String title, String content, String tag, String userInfo, String videolist) {
        addSubscription(RemoteRepository.getInstance()
                .fabu(uid, title, content, tag, userInfo, videolist)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            Logger.t("tag").d("fabu:   " + new com.google.gson.Gson().toJson(bean));
                            if (null != view) {
                                view.showPetData(bean);
                            }
                        },
                        throwable -> {
                            Logger.e("fabu error:  " + throwable.getMessage(), new Object[0]);
                        }
                )
        );
    }

    @Override
    public void qiandao(String userId, String userName) {
        addSubscription(RemoteRepository.getInstance()
                .qiandao(userId, userName)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            Logger.d("qiandao:   " + new com.google.gson.Gson().toJson(bean));
                            if (null != view) {
                                // userName is handed to the view together with the check-in
                                // result.
                                view.showPetStatus(bean,userName);
                            }
                        },
                        throwable -> {
                            Logger.e("error:  " + throwable.getMessage(), new Object[0]);
                        }
                )
        );
    }

    @Override
    public void login(String captcha, String countryCode, String phone, String loginType, String key, String userAvatar, String uid, String password) {
        addSubscription(RemoteRepository.getInstance()
                .login(captcha, countryCode, phone, loginType, key, userAvatar, uid, password)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            Logger.d("login:   " + new com.google.gson.Gson().toJson(bean));
                            if (null != view) {
                                // countryCode goes back with the result, so the view has the
                                // prefix that was used for this login.
                                view.showPetStatus(bean,countryCode);
                            }
                        },
                        throwable -> {
                            Logger.e(throwable.getMessage(), new Object[0]);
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
                            Logger.e("error:  " + throwable.getMessage(), new Object[0]);
                        }
                )
        );
    }

    @Override
    public void findPassword(String captcha, String password, String phone) {
        addSubscription(RemoteRepository.getInstance()
                .findPassword(captcha, password, phone)
                .compose(RxUtils::applySchedulers)
                .subscribe(
                        bean -> {
                            if (null != view) {
                                view.showPetData(bean);
                            }
                        },
                        throwable -> {
                            Logger.e("error:  " + throwable.getMessage(), new Object[0]);
                            if (null != view) {
                                view.showError(throwable.getMessage());
                            }
                        }
                )
        );
    }

    /**
     * synchronized holds the lock only while the body is built and the subscription is added.
     * Callbacks that run after the method returns are outside it. index and tag are never sent to
     * the server; they go back unchanged to progressSubscriber, so the caller can tell which
     * upload finished.
     */
    @Override
    public synchronized void submitPetRequest(int index,boolean tag,String uid,String filePath,ProgressSubscriber<ResultBean> progressSubscriber) {
        Logger.t("tag").d("upload index: "+index +"  tag: "+tag+" uid: "+uid);
        Logger.t("tag").d("upload file path: "+filePath);
        // The form part is named after the last path segment, e.g. "/sdcard/pics/cat.jpg" is sent
        // as "cat.jpg". The uid goes out twice: as a form field and as the first uploadFile
        // argument.
        File uploadfile = new File(filePath);

        // multipart form body carrying the uid and the file
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uid", uid)
                .addFormDataPart("file", uploadfile.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), uploadfile))
                .build();


        addSubscription(RemoteRepository.getInstance()
                        .uploadFile(uid, requestBody)
                        .compose(RxUtils::applySchedulers)
                        .subscribe(
                                bean -> {
                                    Logger.t("tag").d("upLoadFile filePath:  "+filePath);
                                    Logger.t("tag").d("upLoadFile sucess:  " + new com.google.gson.Gson().toJson(bean));
                                    // Unlike the other calls, the result goes to
                                    // progressSubscriber rather than the view, so it is delivered
                                    // even when no view is attached.
                                    progressSubscriber.onResult(index,tag,bean);
                                },
                                error -> {
                                    Logger.t("tag").d("upLoadFile error:  " + error.getLocalizedMessage());
                                    // The caller learns of the failure through onError; nothing is
                                    // sent to the view.
                                    progressSubscriber.onError(error);
                                }
                        )
        );
    }

}
