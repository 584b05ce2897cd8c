/*
 * Shows one pet post in detail. readIntentData takes the post and its category from saved state or
 * the launching intent. loadData then asks the UserPresenter for details while a waiting dialog is
 * up. showPetData fills a header view with author, title, text and rating, and gives the adapter
 * one row per image plus one for a video. The love button's state is kept in isFavorite, which
 * showPetData and showPetStatus both update. Video playback is paused in onPause and released in
 * onDestroy.
 */
package com.jz.good.chongwu.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jz.good.chongwu.R;
import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.model.bean.PetDescBean;
import com.jz.good.chongwu.model.bean.TypeBean;
import com.jz.good.chongwu.model.bean.beanitem.PetDescItem;
import com.jz.good.chongwu.model.bean.beanitem.PetItem;
import com.jz.good.chongwu.presenter.UserPresenter;
import com.jz.good.chongwu.contract.PetContract;
import com.jz.good.chongwu.ui.base.BaseMVPActivity;
import com.jz.good.chongwu.utils.GlideImageLoader;
import com.jz.good.chongwu.utils.PreferenceUtils;
import com.jz.good.chongwu.utils.StringUtils;
import com.jz.good.chongwu.utils.ToastUtils;
import com.jz.good.chongwu.widget.adapter.PetDescAdapter;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.xingliuhua.xlhratingbar.XLHRatingBar;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.jz.good.chongwu.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 宠物发现简介页面
 * </pre>
 */
public class PetDescActivity extends BaseMVPActivity<PetContract.PetPresenter> implements PetContract.PetView{
    private String TAG = "PetDescActivity";

    private static final int REQUEST_CODE_UNUSED = 5;

    /**第一次进入*/
    PetItem petItem;
    /**查询帖子状态时返回分类*/
    String category;

    String userId;

    private View headerView;


    @BindView(R.id.recycler_view)
    SwipeRecyclerView mRecyclerView;   //列表
    private PetDescAdapter adapter;

    @BindView(R.id.btn_love)
    FloatingActionButton btn_love;

    @BindView(R.id.btn_share)
    FloatingActionButton btn_share;

    boolean isFavorite;
    /**
     * Finishes the screen; the View parameter lets it serve as a click handler.
     */
    public void back(View view) {
        this.finish();
    }

    /**
     * Overridden with an empty body, so this screen does no toolbar setup of its own.
     */
    @Override
    protected void setupToolbar(Toolbar toolbar) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pet_desc;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Intent传输数据接收
     */
    @Override
    protected void readIntentData(Bundle bundle) {
        // A non-null bundle wins over the intent. A missing category becomes an empty string on
        // the bundle path but null on the intent path.
        userId = PreferenceUtils.getInstance().getString("uid");
        if(bundle != null){
            petItem = (PetItem) bundle.getSerializable("petItem");
            category = bundle.getString("category","");
        }else{
            petItem = (PetItem) getIntent().getSerializableExtra("petItem");
            category = getIntent().getStringExtra("category");
        }
    }

    /**
     * 监听事件
     */
    @Override
    protected void initListener() {
        super.initListener();

        btn_love.setOnClickListener(new PetDescFavoriteListener(this));
        btn_share.setOnClickListener(new PetDescShareListener(this));
    }

    @Override
    protected void initView() {
        super.initView();
        SystemBarUtils.setTransparentStatusBar(this);

        // Each list row uses item_desc_image; the header added below sits above these rows.
        adapter = new PetDescAdapter(mContext,R.layout.item_desc_image);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnItemClickListener(itemClickListener);
        mRecyclerView.setAdapter(adapter);

        // Inflated with no parent, so the root layout params from the header XML are not applied.
        // showPetData later finds the author, title, text and rating views inside this header.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_pet_desc_head, null);//将布局转成View
        mRecyclerView.addHeaderView(headerView);//添加头
    }

    @Override
    protected void loadData() {
        super.loadData();

        // 请求网络
        WaitDialog.show(this,"请稍候...");
        // petItem must already be set by readIntentData, since its article id is sent. The
        // presenter answers through the PetView callbacks below, each of which calls
        // TipDialog.dismiss first.
        mPresenter.getPetDetail(userId, petItem.getArticleid(), category);

    }

    @Override
    protected PetContract.PetPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void showPetData(BaseBean data) {
        TipDialog.dismiss();
        // The cast assumes the presenter hands a PetDescBean to this callback.
        PetDescBean res = (PetDescBean) data;
        PetDescItem item = res.getDatas();
        RoundedImageView user_icon = headerView.findViewById(R.id.user_icon);
        XLHRatingBar star = headerView.findViewById(R.id.star);
        TextView tv_nane = headerView.findViewById(R.id.tv_nane);
        TextView tv_title = headerView.findViewById(R.id.tv_title);
        TextView tv_content = headerView.findViewById(R.id.tv_content);

        GlideImageLoader.loadImage(this, item.getIcon(), user_icon, R.mipmap.user_icon);
        // Only a true status changes anything here; false leaves isFavorite and the icon as they
        // were.
        if (item.isStatus()) {

            isFavorite = true;
            btn_love.setImageResource(R.mipmap.btn_love_yes);

        }

        tv_nane.setText(item.getName());
        tv_title.setText(item.getTitle());
        tv_content.setText(item.getDesc());
        // desccolor is optional; when present, it must be a string that Color.parseColor accepts,
        // such as a #RRGGBB value, or parsing throws.
        if (!StringUtils.isEmpty(item.getDesccolor())) {
            tv_content.setTextColor(Color.parseColor(item.getDesccolor()));
        }

        // level arrives as a string and must parse as a float; disabling the bar keeps the rating
        // display-only.
        star.setRating(Float.valueOf(item.getLevel()));
        star.setEnabled(false);

        // Rows are built in order: each comma-separated image URL becomes a type 0 entry, then a
        // non-empty video URL adds one type 1 entry at the end. For images "a.jpg,b.jpg" and video
        // "v.mp4", the adapter gets three rows typed 0, 0, 1.
        String[] image = item.getImages().split(",");
         List<Object> list = new ArrayList<>();
        for (int i = 0; i < image.length; i++) {
            TypeBean bean = new TypeBean();
            bean.setType(0);
            bean.setUrl(image[i]);
            list.add(bean);
        }
        if (!StringUtils.isEmpty(item.getVideos())) {
            TypeBean bean = new TypeBean();
            bean.setType(1);
            bean.setUrl(item.getVideos());
            list.add(bean); }
        adapter.setData(list);

    }
    @Override
    public void showPetStatus(BaseBean data, String isFavorite) {
        TipDialog.dismiss();

        // The parameter named isFavorite shadows the field and holds the requested state: "1"
        // means the post was favorited, and anything else means it was unfavorited. Icon, toast
        // and field change only when error_code is 0.
        if (data.getError_code() == 0) {
            if (isFavorite.equals("1")) {
                ToastUtils.showToast("收藏成功!");
                btn_love.setImageResource(R.mipmap.btn_love_yes);
                this.isFavorite = true;
            } else {
                ToastUtils.showToast("取消收藏!");
                btn_love.setImageResource(R.mipmap.btn_love);
                this.isFavorite = false;
            }
        }
    }
    @Override
    public void onError(String msg) {
        // Only closes the dialog; the message is not shown.
        TipDialog.dismiss();

    }

    /**
     * Field initializers run when the instance is created, so this listener already exists when
     * initView registers it on the list, even though it is declared last.
     */
    private OnItemClickListener itemClickListener = new PetDescItemClickListener(this);
}
