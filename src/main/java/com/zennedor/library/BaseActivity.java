/*
 * Base activity that builds its content view, runs three setup hooks, and offers shared helpers
 * for status-bar immersion, starting activities, a loading dialog and ending refreshes. onCreate
 * uses the layout id from findViewByLayout() when it is non-zero. Otherwise it inflates the
 * ViewBinding class found for the subclass's type argument through that class's static inflate
 * method. initView, initData and addListener then run in that order, after the content view
 * exists. BaseFragment reuses immerse and finishRefresh.
 */
package com.zennedor.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zennedor.library.utils.ReflectUtils;

/**
 * Base of every screen: inflates T (or the layout of findViewByLayout()), then calls initView,
 * initData and addListener.
 */
public abstract class BaseActivity<T extends ViewBinding> extends QMUIActivity {
    protected T viewBinding;
    private Dialog loadingDialog;

    public T getViewBinding() {
        return viewBinding;
    }

    /** A layout id to use instead of the ViewBinding type argument; 0 inflates T. */
    protected int findViewByLayout() {
        return 0;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void addListener();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a layout id, viewBinding stays null, so such subclasses must find their views
        // themselves.
        if (findViewByLayout() != 0) {
            setContentView(findViewByLayout());
        } else {
            try {
                Class<?> cls = ReflectUtils.findParameterizedClass(getClass(), ViewBinding.class);
                // inflate is static, hence the null receiver; a missing method or a failing call
                // becomes an IllegalStateException that aborts onCreate.
                viewBinding = (T) cls.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            setContentView(viewBinding.getRoot());
        }
        initView();
        initData();
        addListener();
    }

    public void setImmerseLayout(boolean lightStatusBar) {
        setImmerseLayout(null, lightStatusBar);
    }

    public void setImmerseLayout(View titleRoot, boolean lightStatusBar) {
        immerse(this, titleRoot, lightStatusBar);
    }

    /** Draws activity under a transparent status bar and pads titleRoot by its height; true gives dark status-bar text. */
    static void immerse(Activity activity, View titleRoot, boolean lightStatusBar) {
        QMUIStatusBarHelper.translucent(activity);
        if (lightStatusBar) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity);
        }
        if (titleRoot != null) {
            // Adds to the existing top padding, so each call grows it again: 8px of padding and a
            // 63px status bar give 71px.
            titleRoot.setPadding(titleRoot.getPaddingLeft(), titleRoot.getPaddingTop() + QMUIStatusBarHelper.getStatusbarHeight(activity),
                    titleRoot.getPaddingRight(), titleRoot.getPaddingBottom());
        }
    }

    public void mystartActivity(Class<?> cls) {
        mystartActivity(cls, null);
    }

    public void mystartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void mystartActivityForResult(Class<?> cls, int requestCode) {
        mystartActivityForResult(cls, null, requestCode);
    }

    public void mystartActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void startLoading() {
        // Created once and reused by later calls.
        if (loadingDialog == null) loadingDialog = BaseDialog.creatLoadingDialog(this);
        // Skips show() once the activity is finishing, when its window may no longer accept a
        // dialog.
        if (!isFinishing()) loadingDialog.show();
    }

    public void stopLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void closeRefresh(RefreshLayout refreshLayout) {
        finishRefresh(refreshLayout);
    }

    /** Ends a pull-to-refresh or a load-more in progress. */
    static void finishRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // Both are called because the layout may be in either state.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        stopLoading();
        super.onDestroy();
    }
}
