package com.jz.good.chongwu.presenter;

import b.g.a.k;

import com.just.agentweb.la;
import com.jz.good.chongwu.net.ProgressSubscriber;
import com.jz.good.chongwu.model.bean.ResultBean;
import com.jz.good.chongwu.model.remote.RemoteRepository;
import com.jz.good.chongwu.contract.PetContract;
import com.jz.good.chongwu.ui.base.BasePresenter;
import com.jz.good.chongwu.utils.RxUtils;

import java.io.File;

import okhttp3.I;
import okhttp3.J;
import okhttp3.S;

/**
 * Presenter behind PetContract.PetView for code requests, login, likes, history, posting,
 * check-in, feedback and uploads. Results are forwarded only while a view is attached. Only
 * requestCode, login and findPassword also call showError when a request fails.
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
                .a(RxUtils::applySchedulers)
                .a(
                        bean -> {
                            if (null != view) {
                                view.showPetStatus(bean,"code");
                            }
                        },
                        throwable -> {
                            // This error also goes to showError, so the screen can react to a
                            // failed code request.
                            k.b(throwable.getMessage(), new Object[0]);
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
                .a(RxUtils::applySchedulers)
                .a(
                        bean -> {
                            k.a("videoLiked:   " + new com.google.gson.k().a(bean));
                            if (null != view) {
                                // The token is passed back as the status key, so the view receives
                                // the same token it sent.
                                view.showPetStatus(bean,token);
                            }
                        },
                        throwable -> {
                            k.b("error:  "+throwable.getMessage(), new Object[0]);
                        }
                )
        );
    }

    @Override
    public void getPetDetail(String uid,String videoId,String other) {
        addSubscription(RemoteRepository.getInstance()
                .getPetDetail(uid,videoId,other)
                .a(RxUtils::applySchedulers)
                .a(
                        bean -> {
                            k.a("videoLiked:   " + new com.google.gson.k().a(bean));
                            if (null != view) {
                                view.showPetDetail(bean);
                            }
                        },
                        throwable -> {
                            k.b("error:  "+throwable.getMessage(), new Object[0]);
                        }
                )
        );
    }

    @Override
    public void getLoveInfo(String id, String duration, String crawlType, String pageSize) {
        addSubscription(RemoteRepository.getInstance()
                .getLoveInfo(id, duration, crawlType, pageSize)
                .a(RxUtils::applySchedulers)
                .a(
                        bean -> {
                            k.a("pet :   " + new com.google.gson.k().a(bean));
                            if (null != view) {
                                view.showPetData(bean);
                            }
                        },
                        throwable -> {
                            k.b(throwable.getMessage(), new Object[0]);
                        }
                )
        );
    }

    @Override
    public void playHistory(String uid, String pageSize, String crawlType, String pageTag,String pid) {
        addSubscription(RemoteRepository.getInstance()
                .playHistory(uid, pageSize, crawlType, pageTag,pid)
                .a(RxUtils::applySchedulers)
                .a(
                        bean -> {
                            if (null != view) {
                                // pageSize goes back with the result, so the view knows which page
                                // size this reply was requested with.
                                view.showPlayHistory(bean,pageSize);
                            }
                        },
                        throwable -> {
                            k.b("error:  "+throwable.getMessage(), new Object[0]);
                        }
                )
        );
    }


    @Override
    public void fabu(String uid, String title, String content, String tag, String userInfo, String videolist) {
        addSubscription(RemoteRepository.getInstance()
                .fabu(uid, title, content, tag, userInfo, videolist)
                .a(RxUtils::applySchedulers)
                .a(
                        bean -> {
                            la.a("tag", "fabu:   " + new com.google.gson.k().a(bean));
                            if (null != view) {
                                view.showResult(bean);
                            }
                        },
                        throwable -> {
                            k.b("fabu error:  " + throwable.getMessage(), new Object[0]);
                        }
                )
        );
    }

    @Override
    public void qiandao(String userId, String userName) {
        addSubscription(RemoteRepository.getInstance()
                .qiandao(userId, userName)
                .a(RxUtils::applySchedulers)
                .a(
                        bean -> {
                            k.a("qiandao:   " + new com.google.gson.k().a(bean));
                            if (null != view) {
                                // userName is handed to the view together with the check-in
                                // result.
                                view.showQiandao(bean,userName);
                            }
                        },
                        throwable -> {
                            k.b("error:  " + throwable.getMessage(), new Object[0]);
                        }
                )
        );
    }

    @Override
    public void login(String captcha, String countryCode, String phone, String loginType, String key, String userAvatar, String uid, String password) {
        addSubscription(RemoteRepository.getInstance()
                .login(captcha, countryCode, phone, loginType, key, userAvatar, uid, password)
                .a(RxUtils::applySchedulers)
                .a(
                        bean -> {
                            k.a("login:   " + new com.google.gson.k().a(bean));
                            if (null != view) {
                                // countryCode goes back with the result, so the view has the
                                // prefix that was used for this login.
                                view.showLogin(bean,countryCode);
                            }
                        },
                        throwable -> {
                            k.b(throwable.getMessage(), new Object[0]);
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
                .a(RxUtils::applySchedulers)
                .a(
                        bean -> {
                            if (null != view) {
                                view.showResult(bean);
                            }
                        },
                        throwable -> {
                            k.b("error:  " + throwable.getMessage(), new Object[0]);
                        }
                )
        );
    }

    @Override
    public void findPassword(String captcha, String password, String phone) {
        addSubscription(RemoteRepository.getInstance()
                .findPassword(captcha, password, phone)
                .a(RxUtils::applySchedulers)
                .a(
                        bean -> {
                            if (null != view) {
                                view.showResult(bean);
                            }
                        },
                        throwable -> {
                            k.b("error:  " + throwable.getMessage(), new Object[0]);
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
        la.a("tag","upload index: "+index +"  tag: "+tag+" uid: "+uid);
        la.a("tag","upload file path: "+filePath);
        // The form part is named after the last path segment, e.g. "/sdcard/pics/cat.jpg" is sent
        // as "cat.jpg". The uid goes out twice: as a form field and as the first uploadFile
        // argument.
        File uploadfile = new File(filePath);

        // multipart form body carrying the uid and the file
        J requestBody = new J.a_2()
                .a(J.e)
                .a("uid", uid)
                .a("file", uploadfile.getName(), S.a(I.a("application/octet-stream"), uploadfile))
                .a();


        addSubscription(RemoteRepository.getInstance()
                        .uploadFile(uid, requestBody)
                        .a(RxUtils::applySchedulers)
                        .a(
                                bean -> {
                                    la.a("tag","upLoadFile filePath:  "+filePath);
                                    la.a("tag","upLoadFile sucess:  " + new com.google.gson.k().a(bean));
                                    // Unlike the other calls, the result goes to
                                    // progressSubscriber rather than the view, so it is delivered
                                    // even when no view is attached.
                                    progressSubscriber.onResult(index,tag,bean);
                                },
                                error -> {
                                    la.a("tag","upLoadFile error:  " + error.getLocalizedMessage());
                                    // The caller learns of the failure through onError; nothing is
                                    // sent to the view.
                                    progressSubscriber.onError(error);
                                }
                        )
        );
    }

}
