/*
 * Hosts the home screen. The layout's fragment container receives a HomeFragment, and the floating
 * button gets a MainReleaseClickListener. GSYVideoManager playback follows the activity lifecycle:
 * it pauses in onPause, resumes in onResume and releases all videos in onDestroy. A back press
 * first leaves full-screen video, and otherwise needs a repeat press before the activity exits.
 * The presenter is a UserPresenter, but the PetView callbacks it reports to have no effect on this
 * screen.
 */
package com.jz.good.chongwu.ui.activity;

import android.content.pm.PackageManager;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jz.good.chongwu.R;
import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.presenter.UserPresenter;
import com.jz.good.chongwu.contract.PetContract;
import com.jz.good.chongwu.ui.base.BaseMVPActivity;
import com.jz.good.chongwu.ui.fragment.HomeFragment;
import com.jz.good.chongwu.utils.PreferenceUtils;
import com.jz.good.chongwu.utils.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.jz.good.chongwu.utils.SystemBarUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 首页
 */

public class MainActivity extends BaseMVPActivity<PetContract.PetPresenter> implements PetContract.PetView {
    private static final String TAG = "MainActivity";
    private String simpleName = MainActivity.class.getSimpleName();


    private static final int REQUEST_CODE_EXIT = 2000;
    private static final int REQUEST_CODE_PERMISSION = 1;
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.fa_btn)
    FloatingActionButton fa_btn;

    private boolean backPressedOnce = false;        // 判断回退按钮是否第一次被按

    private PreferenceUtils sharedPrefs;
    /**
     * Adds rather than replaces, so calling this while a fragment already sits in the container
     * would stack a second HomeFragment; initView guards against that.
     */
    private void addHomeFragment(){
        HomeFragment homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container_Fragemnt,homeFragment).commit();
    }


    @Override
    protected void initView() {
        super.initView();
        PreferenceUtils.getInstance().getString("uid");
        SystemBarUtils.setTransparentStatusBar(this);

        // A recreated activity gets its home fragment back from the fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.container_Fragemnt) == null) {
            addHomeFragment();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();

    }

    @Override
    public void onBackPressed() {
        // While a video is in full-screen mode, this back press only leaves full screen and does
        // not count toward the exit confirmation.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        // The first press only sets the flag and shows a toast; once the flag is set, the next
        // press takes the default back handling.
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player GSYVideoManager manages, so no playback outlives this screen.
        GSYVideoManager.releaseAllVideos();
    }



    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current video while the activity is out of the foreground; onResume resumes
        // it.
        GSYVideoManager.onPause();
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        // Makes overflow menu items show their icons by calling MenuBuilder's non-public
        // setOptionalIconsVisible through reflection. Any failure is printed and the panel is
        // prepared as usual.
        if (menu != null) {
            if (menu instanceof MenuBuilder) {
                try {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onPreparePanel(featureId, view, menu);
    }



    /**读写*/
    static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * 读写权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and only the first result is checked. An empty result
        // array counts as a refusal and shows the toast.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION: {
                // 如果请求被拒绝，那么通常grantResults数组为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 申请成功
                } else {
                    // 申请失败
                    ToastUtils.showToast("用户拒绝开启读写权限");
                }
                return;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        GSYVideoManager.onResume(false);
    }

    @Override
    protected void initListener() {
        super.initListener();

        fa_btn.setOnClickListener(new MainReleaseClickListener(this));
    }

    @Override
    protected PetContract.PetPresenter createPresenter() {
        // UserPresenter serves as this screen's PetContract presenter.
        return new UserPresenter();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_tab;
    }


    /**
     * All three PetView callbacks have empty bodies, so errors and pet results reaching this
     * screen change nothing.
     */
    @Override
    public void onError(String msg) {}
    @Override
    public void showPetData(BaseBean data) {}
    @Override
    public void showPetStatus(BaseBean data, String requestType) {}
}
