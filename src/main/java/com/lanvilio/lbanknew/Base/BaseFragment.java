/*
 * Base for fragments. onCreateView inflates the subclass layout and binds its annotated views.
 * onActivityCreated registers with the default EventBus when useEventBus is set. onDestroyView
 * undoes both before the view goes away. Hosts send refresh and network-change notices through the
 * empty hooks, which subclasses override.
 */
package com.lanvilio.lbanknew.Base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：布局、ButterKnife 绑定与 EventBus 注册
 */
public abstract class BaseFragment extends Fragment {
    /** 子类在 super.onActivityCreated 之前置为 true 即注册 EventBus */
    protected boolean useEventBus;
    protected boolean started;
    protected boolean isCreated;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected boolean isLazy() {
        return false;
    }

    /** 页面需要刷新数据时由宿主调用 */
    public void onRefreshRequested() {
    }

    /**
     * Empty hook for subclasses that react when the connection type changes.
     */
    public void onNetworkTypeChanged(NetworkUtils.NetworkType networkType) {
    }

    /**
     * Builds the inflater from the host activity's context instead of the fragment's own.
     */
    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check avoids a second registration, which EventBus refuses with an
        // exception.
        if (useEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters here rather than in onDestroy, to pair with the registration in
        // onActivityCreated, which runs again whenever the view is rebuilt.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
