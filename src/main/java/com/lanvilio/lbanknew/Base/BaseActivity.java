/*
 * Provides the shared base for screens. onCreate adds the activity to ActivityStack, fixes the
 * orientation, puts the subclass layout into the base_content container of base_layout under a
 * shared toolbar, and builds a ToolbarHelper that it passes to onToolbarReady. It then binds
 * ButterKnife views and registers with EventBus when eventBusEnabled is true. The flag is read
 * only at the end of onCreate. onDestroy reverses the stack entry, the EventBus registration and
 * the view bindings.
 */
package com.lanvilio.lbanknew.Base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.R;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：布局、标题栏、ButterKnife 绑定、EventBus 注册与 ActivityStack
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** 子类在 super.onCreate 之前置为 true 即注册 EventBus */
    protected boolean eventBusEnabled;
    protected ToolbarHelper toolbarHelper;
    private Unbinder unbinder;

    /**
     * Layout resource inflated as children of the base_content container, not as the whole window.
     */
    protected abstract int getLayoutId();

    /** false: 标题栏浮在内容之上，不占位置 */
    public boolean isToolbarEnabled() {
        return true;
    }

    public boolean isLandscape() {
        return false;
    }

    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        // Orientation is chosen once per creation from isLandscape, which subclasses override to
        // get landscape.
        setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.base_layout);
        ViewGroup content = (ViewGroup) findViewById(R.id.base_content);
        // attachToRoot is true, so the subclass views are added straight into content.
        getLayoutInflater().inflate(getLayoutId(), content, true);
        // With the toolbar enabled, content is pushed down by toolbar_height so the two do not
        // overlap. Otherwise content starts at the top and the toolbar draws over it. The cast
        // requires content's layout params to be FrameLayout.LayoutParams.
        if (isToolbarEnabled()) {
            ((FrameLayout.LayoutParams) content.getLayoutParams()).topMargin =
                    getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        }
        View toolbar = findViewById(R.id.toolbar);
        toolbar.findViewById(R.id.toolbar_back).setOnClickListener(v -> onBackPressed());
        toolbarHelper = new ToolbarHelper(toolbar, content);
        // onToolbarReady runs before ButterKnife binding, so subclass @BindView fields are still
        // null inside it.
        onToolbarReady(toolbarHelper);
        // Binding after inflation means subclass @BindView fields are set once super.onCreate
        // returns.
        unbinder = ButterKnife.bind(this);
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (eventBusEnabled && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        // Unregistration is checked directly rather than through eventBusEnabled, so any
        // registration is undone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // unbinder stays null if onCreate never reached the binding step.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
