/*
 * Home screen fragment that builds a two-tab channel pager. initData makes a fixed category list
 * ("推荐" with id "1", "热门" with id "2") and turns each entry into a Channel. It then creates one
 * child fragment per channel, passing the channel code in the CHANNEL_CODE argument: a
 * HomeItemFragment for the first tab and a HomeItemHotFragment for the second. setupViewPager
 * hands both lists to a pager adapter and ties the tab indicator to the pager, so the bound views
 * must exist before initData runs. The presenter callbacks here are empty; the child fragments
 * request and show the data.
 */
package com.jz.good.chongwu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jz.good.chongwu.R;
import com.jz.good.chongwu.model.Channel;
import com.jz.good.chongwu.model.bean.BaseBean;
import com.jz.good.chongwu.model.bean.HomeCategoryBean;
import com.jz.good.chongwu.model.bean.beanitem.HomeCategoryItem;
import com.jz.good.chongwu.presenter.HomePresenter;
import com.jz.good.chongwu.contract.HomeContract;
import com.jz.good.chongwu.ui.adapter.ChannelPagerAdapter;
import com.jz.good.chongwu.ui.base.BaseMVPFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeFragment extends BaseMVPFragment<HomeContract.HomePresenter> implements HomeContract.HomeView {
    private final String tag = HomeFragment.class.getSimpleName();
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_user_home)
    ImageView iv_user_home;
    /**
     * Channels and fragments are parallel lists: index i of fragments is the page for index i of
     * channels, and the pager adapter receives both.
     */
    List<Channel> channels = new ArrayList<>();
    private ChannelPagerAdapter pagerAdapter;
    private String[] tabTitles;
    private List<BaseMVPFragment> fragments = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Clearing first keeps a repeat call from appending a second pair of channels and
        // fragments.
        channels.clear();
        fragments.clear();

        HomeCategoryBean homeCategoryBean = new HomeCategoryBean();


        HomeCategoryItem homeCategoryItem1=new HomeCategoryItem();
        homeCategoryItem1.setCategory("推荐");
        homeCategoryItem1.setId("1");
        HomeCategoryItem homeCategoryItem2=new HomeCategoryItem();
        homeCategoryItem2.setCategory("热门");
        homeCategoryItem2.setId("2");

        List<HomeCategoryItem> homeCategoryItems = new ArrayList<>();
        homeCategoryItems.add(homeCategoryItem1);
        homeCategoryItems.add(homeCategoryItem2);
        homeCategoryBean.setDatas(homeCategoryItems);

        // The list built above holds two items, which the fixed indexes 0 and 1 below rely on; a
        // list of one item would throw at channels.get(1).
        if (homeCategoryBean.getDatas().size() != 0) {

            //循环创建channels
            for (int i = 0; i < homeCategoryBean.getDatas().size(); i++) {
                HomeCategoryItem item = homeCategoryBean.getDatas().get(i);
                String channelName = item.getCategory();
                String channelCode = item.getId();
                channels.add(new Channel(channelName, channelCode));
            }
            //创建channel对应的fragment
            //推荐自己单独一个页面
            Channel channel = channels.get(0);
            BaseMVPFragment homeItemFragment = new HomeItemFragment();
            Bundle bundle = new Bundle();
            // The child reads this key back in its own initData, so the key string must match
            // there.
            bundle.putString("CHANNEL_CODE", channel.channelCode);
            homeItemFragment.setArguments(bundle);
            fragments.add(homeItemFragment);

            //热门自己单独一个页面
            Channel channel2 = channels.get(1);
            BaseMVPFragment homeItemHotFragment = new HomeItemHotFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("CHANNEL_CODE", channel2.channelCode);
            homeItemHotFragment.setArguments(bundle2);
            fragments.add(homeItemHotFragment);

            setupViewPager();

        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Clicks on the user icon go to a listener that holds this fragment.
        iv_user_home.setOnClickListener(new UserCenterClickListener(this));
    }

    /**
     * Must run after the channels and fragments lists are filled, since the adapter reads them;
     * the indicator is bound to the pager last so it follows page scrolls.
     */
    public void setupViewPager() {
        pagerAdapter = new ChannelPagerAdapter(fragments, channels, getChildFragmentManager());
        mVpContent.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this.getContext());
        // Left padding of 15dp, converted to pixels for the current screen density.
        commonNavigator.setLeftPadding(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(this.getContext(), 15.0));
        commonNavigator.setAdapter(new ChannelNavigatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mVpContent);

        // setOnPageChangeListener replaces any listener set earlier through it, unlike
        // addOnPageChangeListener.
        mVpContent.setOnPageChangeListener(new HomePageChangeListener(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomeContract.HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void showHomeData(BaseBean bean) {

    }

    @Override
    public void showError(String error) {

    }
}
