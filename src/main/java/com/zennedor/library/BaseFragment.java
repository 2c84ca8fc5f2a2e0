package com.zennedor.library;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zennedor.library.utils.ReflectUtils;

/** Fragment counterpart of BaseActivity: inflates T, then calls initView, initData and addListener. */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    protected T viewBinding;
    private Dialog loadingDialog;

    public T getViewBinding() {
        return viewBinding;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void addListener();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            Class<?> cls = ReflectUtils.findParameterizedClass(getClass(), ViewBinding.class);
            viewBinding = (T) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        addListener();
    }

    public void setImmerseLayout(boolean lightStatusBar) {
        setImmerseLayout(null, lightStatusBar);
    }

    /** Same as BaseActivity.setImmerseLayout, for the hosting activity. */
    public void setImmerseLayout(View titleRoot, boolean lightStatusBar) {
        QMUIStatusBarHelper.translucent(requireActivity());
        if (lightStatusBar) {
            QMUIStatusBarHelper.setStatusBarLightMode(requireActivity());
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(requireActivity());
        }
        if (titleRoot != null) {
            titleRoot.setPadding(titleRoot.getPaddingLeft(), titleRoot.getPaddingTop() + QMUIStatusBarHelper.getStatusbarHeight(requireContext()),
                    titleRoot.getPaddingRight(), titleRoot.getPaddingBottom());
        }
    }

    public void mystartActivity(Class<?> cls) {
        mystartActivity(cls, null);
    }

    public void mystartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(requireContext(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void mystartActivityForResult(Class<?> cls, int requestCode) {
        mystartActivityForResult(cls, null, requestCode);
    }

    public void mystartActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(requireContext(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void startLoading() {
        if (loadingDialog == null) loadingDialog = BaseDialog.creatLoadingDialog(requireContext());
        loadingDialog.show();
    }

    public void stopLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void closeRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        stopLoading();
        super.onDestroyView();
    }
}
