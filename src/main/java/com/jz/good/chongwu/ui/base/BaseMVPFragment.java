/*
 * Base for MVP fragments: onCreateView inflates the subclass layout, then onViewCreated binds
 * views, builds and attaches a presenter and runs initData, initView and initListener in that
 * order. onResume calls fetchData the first time the view is resumed. The presenter, binder and
 * fetched flag are all rebuilt for each new view, so a view recreated from the back stack fetches
 * again. onDestroyView detaches the presenter and releases the binding.
 */
package com.jz.good.chongwu.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout, binds the views, attaches the presenter and runs initData, initView and
 * initListener; fetchData runs the first time the page is shown (resumed).
 */
public abstract class BaseMVPFragment<P extends BaseContract.BasePresenter> extends Fragment implements BaseContract.BaseView {
    /**
     * Both fields hold the same presenter from createPresenter, so subclasses may use either name.
     */
    public P presenter;
    public P mPresenter;
    public Context mContext;
    private Unbinder unbinder;
    private boolean fetched;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        // A new presenter is made for every view. createPresenter must not return null, since
        // attachView is called on it at once.
        presenter = mPresenter = createPresenter();
        presenter.attachView(this);
        // Reset here so that a view rebuilt after onDestroyView fetches again on its next resume.
        fetched = false;
        initData(savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the page comes back; the flag limits the fetch to the first
        // resume of this view.
        if (!fetched) {
            fetched = true;
            fetchData();
        }
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    public abstract void fetchData();

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // Detaching drops the view reference and running requests before the bound views are
        // released.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroyView();
    }
}
