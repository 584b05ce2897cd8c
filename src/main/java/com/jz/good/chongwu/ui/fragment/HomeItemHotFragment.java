/*
 * Second home page, listing pets in one vertical column with dividers, pull-to-refresh and a
 * load-more footer. initData takes the channel code from the arguments and wires up the refresh
 * layout, list, click listener and footer before it sets the adapter. fetchData asks the presenter
 * for page 1 of ten items. Results arrive in showHomeData, which clears and refills on page 1 and
 * appends otherwise, and failures go to showError. The paging flow matches HomeItemFragment; only
 * the layout manager, the adapter and the layouts differ.
 */
package com.jz.good.chongwu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.model.bean.PetBean;
import com.jz.good.chongwu.presenter.HomePresenter;
import com.jz.good.chongwu.contract.HomeContract;
import com.jz.good.chongwu.ui.base.BaseMVPFragment;
import com.jz.good.chongwu.utils.PreferenceUtils;
import com.jz.good.chongwu.widget.DefineLoadMoreView;
import com.jz.good.chongwu.widget.adapter.PetHotAdapter;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeItemHotFragment extends BaseMVPFragment<HomeContract.HomePresenter> implements HomeContract.HomeView {
    private final String tag = HomeItemHotFragment.class.getSimpleName();
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;//刷新布局控件
    @BindView(R.id.recycler_view)
    com.yanzhenjie.recyclerview.SwipeRecyclerView mRecyclerView;//侧滑删除，可拖拽的RecyclerView


    /**
     * Comes from the CHANNEL_CODE argument; HomeFragment passes the second channel's code here.
     */
    String channelCode;
    /**
     * A page value of 1 marks a fresh load in showHomeData; pageSize of 10 is sent as "10".
     */
    int page = 1;
    int pageSize = 10;
    int totalPage = 0;
    private LinearLayoutManager layoutManager;
    private PetHotAdapter adapter;
    private PetBean petBean;
    /**
     * Captured once when the object is built, not read again for each request.
     */
    String userId = PreferenceUtils.getInstance().getString("uid");
    /**
     * These listeners hold this fragment and are registered in initData.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new HomeItemHotRefreshListener(this);
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new HomeItemHotLoadMoreListener(this);
    private OnItemClickListener itemClickListener = new HomeItemHotItemClickListener(this);

    @Override
    public void onDestroy() {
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
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Needs the arguments bundle; getArguments() returns null if none was set, and this line
        // then throws.
        channelCode = getArguments().getString("CHANNEL_CODE");
        adapter = new PetHotAdapter(getContext(), R.layout.item_home_hot_item);

        mRefreshLayout.setOnRefreshListener(refreshListener);

        // A vertical LinearLayoutManager gives one item per row, and the divider is drawn between
        // rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        mRecyclerView.setOnItemClickListener(itemClickListener);

        //默认加载更多
        DefineLoadMoreView defineLoadMoreView = new DefineLoadMoreView(getContext());
        mRecyclerView.addFooterView(defineLoadMoreView);
        mRecyclerView.setLoadMoreView(defineLoadMoreView);

        //设置加载更多监听
        mRecyclerView.setLoadMoreListener(loadMoreListener);

        mRecyclerView.setAdapter(adapter);


    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }


    @Override
    public void fetchData() {
        com.orhanobut.logger.Logger.d(getTag() + "  " + channelCode + "  fetchData");
        // Resetting page to 1 makes the next showHomeData clear the list before adding.
        page = 1;
        mPresenter.getRecommend(userId, channelCode, page + "", pageSize + "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 宠物数据列表显示
     */
    @Override
    public void showHomeData(BaseBean bean) {
        petBean = (PetBean) bean;
        totalPage = petBean.getTotalpage();
        // Only the first page stops the refresh spinner; later pages leave it alone and just
        // append.
        if (page == 1) {
            mRefreshLayout.setRefreshing(false);
            adapter.clearItems();
            showPets(petBean);
        } else {
            showPets(petBean);
        }
    }

    /**
     * 初始化presenter
     */
    @Override
    protected HomeContract.HomePresenter createPresenter() {
        return new HomePresenter();
    }

    private void showPets(PetBean petBean) {
        // Example: 10 items in a response are appended and the footer is told data exists with
        // more to come; null or zero items tell it there is no data and nothing more.
        if (petBean.getDatas() != null && petBean.getDatas().size() > 0) {
            List data = new ArrayList<>();
            data.addAll(petBean.getDatas());
            adapter.addItems(data);
            // Logs the channel, the current item count and totalPage for tracing paging.
            com.orhanobut.logger.Logger.d(" channelCode  size" + channelCode + "    " + adapter.getItemCount() + "  totalpage  " + totalPage);
            mRecyclerView.loadMoreFinish(false, true);
        } else {
            mRecyclerView.loadMoreFinish(true, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_hot;
    }

    @Override
    public void showError(String error) {
        // A failed request stops the spinner and shows the error in the load-more footer.
        mRefreshLayout.setRefreshing(false);
        mRecyclerView.loadMoreError(0, error);
    }
}
