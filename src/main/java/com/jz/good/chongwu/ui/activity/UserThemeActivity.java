/*
 * Lists the user's themes in a pull-to-refresh, paged SwipeRecyclerView backed by UserPresenter.
 * initData reads the uid from preferences, initView wires the adapter, footer and listeners, and
 * loadData asks the presenter for page 1. Responses arrive in showPetData, which replaces the list
 * for page 1 and appends for any later page, then tells the footer whether more can load; onError
 * stops the spinner and shows the message in the footer. The refresh, item-click and load-more
 * listeners are separate classes holding this activity.
 */
package com.jz.good.chongwu.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jz.good.chongwu.utils.SystemBarUtils;

import butterknife.BindView;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.model.bean.PetBean;
import com.jz.good.chongwu.presenter.UserPresenter;
import com.jz.good.chongwu.contract.PetContract;
import com.jz.good.chongwu.ui.base.BaseMVPActivity;
import com.jz.good.chongwu.utils.PreferenceUtils;
import com.jz.good.chongwu.widget.DefineLoadMoreView;
import com.jz.good.chongwu.widget.adapter.UserThemeAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 展示个人主页的主题
 */

public class UserThemeActivity extends BaseMVPActivity<PetContract.PetPresenter> implements PetContract.PetView {
    private String TAG = "UserThemeActivity";
    private UserThemeAdapter adapter;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView mRecyclerView;

    @BindView(R.id.title)
    TextView title;

    /**
     * page is the page number being requested, reset to 1 by loadData; pageSize goes with every
     * request; totalPage is copied from each response.
     */
    int page = 1;
    int pageSize = 10;
    int totalPage = 0;
    String uid;



    public void back(View view){
        this.finish();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_love;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setListeners() {
        super.setListeners();

    }

    @Override
    protected void initView() {
        super.initView();
        SystemBarUtils.setTransparentStatusBar(this);
        title.setText("我的主题");

        adapter = new UserThemeAdapter(mContext, R.layout.item_theme_item);

        mRefreshLayout.setOnRefreshListener(refreshListener); //设置刷新事件

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);// 布局管理器。
        mRecyclerView.setOnItemClickListener(itemClickListener); // item的点击监听。
        // One DefineLoadMoreView serves both as the footer row and as the view the recycler
        // reports load-more progress, errors and completion to.
        DefineLoadMoreView loadMoreView=new DefineLoadMoreView(mContext);

        mRecyclerView.addFooterView(loadMoreView);
        mRecyclerView.setLoadMoreView(loadMoreView);

        mRecyclerView.setLoadMoreListener(loadMoreListener); // 加载更多的监听。
        mRecyclerView.setAdapter(adapter);//设置适配器
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Each loadData restarts from page 1, so the response replaces the list instead of
        // appending; the second argument is the fixed value "2", and page and size are sent as
        // strings.
        page=1;
        mPresenter.getLoveInfo(uid, "2", page + "", pageSize + "");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        uid = PreferenceUtils.getInstance().getString("uid");
    }

    @Override
    protected PetContract.PetPresenter createPresenter() {
        return new UserPresenter();
    }





    @Override
    public void showPetData(BaseBean baseBean) {
        // The cast assumes the presenter delivers a PetBean here; any other BaseBean throws
        // ClassCastException.
        PetBean petBean = (PetBean) baseBean;
        totalPage=petBean.getTotalpage();


        // On page 1 the list is replaced and the spinner stopped; on any other page new items are
        // appended. A first page of 10 items sets the data and reports more to load, while an
        // empty later page reports nothing more.
        if (page == 1) {
            mRefreshLayout.setRefreshing(false);
            // A null or empty first page leaves the adapter's old data in place and only tells the
            // footer the result is empty.
            if (petBean.getDatas() != null&&petBean.getDatas().size()>0) {

                adapter.setData(petBean.getDatas());
                com.orhanobut.logger.Logger.d(" channelCode  size    " + adapter.getItemCount()+ "  totalpage  "+totalPage);
                mRecyclerView.loadMoreFinish(false, true);
            } else {
                mRecyclerView.loadMoreFinish(true, false);
            }
        } else {
            if (petBean.getDatas().size() > 0) {
                adapter.addData(petBean.getDatas());
                com.orhanobut.logger.Logger.d(" channelCode  size    " + adapter.getItemCount()+ "  totalpage  "+totalPage);
                mRecyclerView.loadMoreFinish(false, true);
            } else {
                mRecyclerView.loadMoreFinish(true, false);
            }
        }

    }

    @Override
    public void showPetStatus(BaseBean baseBean, String msgType) {



    }

    @Override
    public void onError(String msg) {
        // A failed request stops the spinner and shows the error in the load-more footer.
        mRefreshLayout.setRefreshing(false);
        mRecyclerView.loadMoreError(0, msg);
    }


    /**
     * 刷新监听。
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new UserThemeRefreshListener(this);


    /**
     * Item点击监听。
     */
    private com.yanzhenjie.recyclerview.OnItemClickListener itemClickListener = new UserThemeItemClickListener(this);


    /**
     * 加载更多。
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new UserThemeLoadMoreListener(this);

}
