/*
 * Fragment base that inflates the ViewBinding found for the subclass's type argument in
 * onCreateView, then runs initView, initData and addListener in onViewCreated, once the view
 * exists. The immersion and refresh helpers delegate to BaseActivity's static methods. The start
 * helpers build their intents from requireContext().
 */
package com.zennedor.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zennedor.library.utils.ReflectUtils;

/** Fragment counterpart of BaseActivity: inflates T, then calls initView, initData and addListener. */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    protected T viewBinding;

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
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            viewBinding = (T) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes an IllegalStateException thrown from onCreateView.
            throw new IllegalStateException(e);
        }
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run on every view creation, so a fragment whose view is rebuilt repeats all
        // three.
        initView();
        initData();
        addListener();
    }

    public void setImmerseLayout(boolean lightStatusBar) {
        setImmerseLayout(null, lightStatusBar);
    }

    public void setImmerseLayout(View titleRoot, boolean lightStatusBar) {
        // requireActivity() throws while the fragment is not attached.
        BaseActivity.immerse(requireActivity(), titleRoot, lightStatusBar);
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
        // This form carries no extras.
        startActivityForResult(new Intent(requireContext(), cls), requestCode);
    }

    public void closeRefresh(RefreshLayout refreshLayout) {
        BaseActivity.finishRefresh(refreshLayout);
    }
}
