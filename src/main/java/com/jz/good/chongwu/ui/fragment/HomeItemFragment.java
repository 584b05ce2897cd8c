/*
 * One page of the home pager that shows pets in a two-column staggered grid, with pull-to-refresh
 * and load-more. initData reads the channel code from the arguments, builds the adapter, and wires
 * up the refresh layout, grid, divider, click listener and load-more footer before it sets the
 * adapter. fetchData resets page to 1 and asks the presenter for that page, and the presenter
 * answers through showHomeData or showError. showHomeData replaces the list when page is 1 and
 * appends otherwise. showPets tells the load-more footer whether more data may follow.
 */
package com.jz.good.chongwu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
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
import com.jz.good.chongwu.widget.adapter.PetAdapter;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeItemFragment extends BaseMVPFragment<HomeContract.HomePresenter> implements HomeContract.HomeView {
    private final String tag = HomeItemFragment.class.getSimpleName();
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;//刷新布局控件
    @BindView(R.id.recycler_view)
    com.yanzhenjie.recyclerview.SwipeRecyclerView mRecyclerView;//侧滑删除，可拖拽的RecyclerView


    /**
     * Set from the CHANNEL_CODE argument in initData and sent with every request.
     */
    String channelCode;
    /**
     * page, pageSize and totalPage drive paging: page 1 means a fresh load, and totalPage is
     * copied from each response.
     */
    int page = 1;
    int pageSize = 10;
    int totalPage = 0;
    private LinearLayoutManager layoutManager;
    private PetAdapter adapter;
    private PetBean petBean;
    /**
     * Read once when the fragment object is created, so a uid stored later is not seen by this
     * instance.
     */
    String userId = PreferenceUtils.getInstance().getString("uid");
    /**
     * Listeners are created along with the fragment, each holding a reference to it, and are
     * attached in initData.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new HomeItemRefreshListener(this);
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new HomeItemLoadMoreListener(this);
    private OnItemClickListener itemClickListener = new HomeItemItemClickListener(this);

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
        // Throws if the fragment was created without arguments; HomeFragment sets them before
        // adding it.
        channelCode = getArguments().getString("CHANNEL_CODE");
        adapter = new PetAdapter(getContext(), R.layout.item_home_item);

        mRefreshLayout.setOnRefreshListener(refreshListener);


        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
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
        // Example: channel "1" sends page "1" and pageSize "10" as strings.
        com.orhanobut.logger.Logger.d(getTag() + "  " + channelCode + "  fetchData");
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
        // On page 1 the spinner is stopped and the old items are cleared, so a refresh replaces
        // the list instead of adding to it.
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
        // Example: a response with 10 items appends them and reports data present with more to
        // load; a null or empty list reports no data and no more, which ends load-more.
        if (petBean.getDatas() != null && petBean.getDatas().size() > 0) {
            List data = new ArrayList<>();
            data.addAll(petBean.getDatas());
            adapter.addItems(data);
            com.orhanobut.logger.Logger.d(" channelCode  size" + channelCode + "    " + adapter.getItemCount() + "  totalpage  " + totalPage);
            mRecyclerView.loadMoreFinish(false, true);
        } else {
            mRecyclerView.loadMoreFinish(true, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_item;
    }

    @Override
    public void showError(String error) {
        // A failed request stops the spinner and shows the error in the load-more footer.
        mRefreshLayout.setRefreshing(false);
        mRecyclerView.loadMoreError(0, error);
    }
}
