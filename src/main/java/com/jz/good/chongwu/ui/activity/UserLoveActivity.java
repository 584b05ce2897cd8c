/*
 * Shows a paged list of items returned by the presenter's getLoveInfo, with pull-to-refresh and
 * load-more. initArguments reads the user id once. initViews wires the adapter, the listeners and
 * the load-more footer. loadData resets pageNo to 1 and requests the first page. showPetData
 * replaces the list when pageNo is 1 and appends otherwise, then tells the list whether more can
 * be loaded. The refresh, load-more and item-click listeners are separate classes that hold this
 * activity, so pageNo and the adapter are state shared with them.
 */
package com.jz.good.chongwu.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jz.good.chongwu.utils.SystemBarUtils;
import com.orhanobut.logger.Logger;

import butterknife.BindView;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.contract.PetContract;
import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.model.bean.PetBean;
import com.jz.good.chongwu.presenter.UserPresenter;
import com.jz.good.chongwu.ui.base.BaseMVPActivity;
import com.jz.good.chongwu.utils.PreferenceUtils;
import com.jz.good.chongwu.widget.DefineLoadMoreView;
import com.jz.good.chongwu.widget.adapter.UserLoveAdapter;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class UserLoveActivity extends BaseMVPActivity<PetContract.PetPresenter>implements PetContract.PetView {

    private String logTag = "RecommendMoreActivity";

    private static final int DEFAULT_LIMIT = 5;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView mRecyclerView;
    private UserLoveAdapter loveAdapter;
    /**
     * Page of the latest request. A value of 1 makes showPetData replace the adapter contents
     * instead of appending.
     */
    int pageNo = 1;

    int pageSize = 10;
    /**
     * Overwritten from every response's total page count.
     */
    int totalPage = 0;

    String userId;

    // 下拉刷新的监听
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new UserLoveRefreshListener(UserLoveActivity.this);

    // 加载更多的监听
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new UserLoveLoadMoreListener(UserLoveActivity.this);

    // Item点击监听：
    private OnItemClickListener itemClickListener = new UserLoveItemClickListener(UserLoveActivity.this);



    public void back(View v){

        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected PetContract.PetPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    public void showPetData(BaseBean baseBean) {

        // Assumes every data response for this view is a PetBean.
        PetBean petBean = (PetBean) baseBean;

        totalPage = petBean.getTotalpage();

        if (pageNo == 1) {
            // Only the first-page path stops the pull-to-refresh spinner.
            mRefreshLayout.setRefreshing(false);
            if (null != petBean.getDatas() && petBean.getDatas().size() > 0) {

                loveAdapter.setNewData(petBean.getDatas());

                Logger.d(" channelCode  size    " + loveAdapter.getItemCount() + "  totalpage  " + totalPage);

                // loadMoreFinish takes (dataEmpty, hasMore). Any non-empty page reports more to
                // load, so paging continues until a page comes back empty. For example, if page 3
                // returns 0 items, (true, false) stops further loading.
                mRecyclerView.loadMoreFinish(false, true);
            } else {
                // An empty first page leaves the adapter's old contents untouched and marks the
                // list as empty with nothing more to load.
                mRecyclerView.loadMoreFinish(true, false);
            }

        } else {

            if(null != petBean.getDatas() && petBean.getDatas().size()>0){

                // Later pages are appended, so the list grows with each load-more call, for
                // example 10 + 10 = 20 items after page 2.
                loveAdapter.addData(petBean.getDatas());

                Logger.d(" channelCode  size    " + loveAdapter.getItemCount() + "  totalpage  " + totalPage);

                mRecyclerView.loadMoreFinish(false, true);

            }else{

                mRecyclerView.loadMoreFinish(true, false);

            }

        }
    }

    @Override
    public void showPetStatus(BaseBean baseBean, String requestType) {

    }

    @Override
    public void onError(String errorInfo) {
        // A failed request stops the spinner and shows the error in the load-more footer.
        mRefreshLayout.setRefreshing(false);
        // 0 is passed as the error code, with the message text shown by the load-more footer.
        mRecyclerView.loadMoreError(0, errorInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love;
    }

    @Override
    protected void initViews() {
        super.initViews();


        SystemBarUtils.setTransparentStatusBar(this);
        // The adapter is built first but attached last, after the layout manager, item listener
        // and footer are in place. SwipeRecyclerView expects the item click listener to be set
        // before setAdapter.
        loveAdapter = new UserLoveAdapter(mContext, R.layout.item_love_item);

        mRefreshLayout.setOnRefreshListener(refreshListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setOnItemClickListener(itemClickListener);

        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(mContext);

        // The same DefineLoadMoreView serves as the footer row and as the view notified of
        // load-more state changes.
        mRecyclerView.addFooterView(loadMoreView);
        mRecyclerView.setLoadMoreView(loadMoreView);// 设置LoadMoreView更新监听。

        mRecyclerView.setLoadMoreListener(loadMoreListener);

        mRecyclerView.setAdapter(loveAdapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        pageNo = 1;


        // Always requests page 1 with pageSize 10, passing every value as a string.
        mPresenter.getLoveInfo(userId,"1", pageNo + "", pageSize + "");
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        //读取用户id
        userId = PreferenceUtils.getInstance().getString("uid");
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {

    }
}
