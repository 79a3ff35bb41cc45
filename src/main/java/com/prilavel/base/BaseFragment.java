/*
 * Base fragment that inflates or binds a layout into currView, records the layout's resource name
 * and tracks attachment and a one-time visibility flag. Setup should run while the fragment is
 * attached: the binding form uses requireActivity, and the name lookup is skipped when there is no
 * context.
 */
package com.prilavel.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public class BaseFragment extends Fragment {

    protected View currView;
    protected boolean isActive;
    protected String currLayoutName;
    private ViewBinding binding;
    public Context mContext;
    private String mClassName = null;
    /**
     * Set to true on the first onResume, or on the first visible hint once mClassName is set, and
     * stays true for this instance.
     */
    private boolean isSendData = false;

    private void sendDataAnalytic() {
        if (!isSendData) {
            isSendData = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isActive = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        sendDataAnalytic();
    }

    public void setLayoutView(ViewBinding viewBinding, int layoutId, String fragmentTag) {
        setLayoutView(viewBinding, layoutId);
        mClassName = fragmentTag;
    }

    @Override
    public void setUserVisibleHint(boolean itVisibleToUser) {
        super.setUserVisibleHint(itVisibleToUser);
        // Fires only after a setLayoutView overload has set mClassName.
        if (itVisibleToUser && mClassName != null) {
            sendDataAnalytic();
        }
    }

    private void setLayoutView(ViewBinding viewBinding, int layoutId) {
        binding = viewBinding;
        currView = binding.getRoot();

        if (getContext() != null) {
            currLayoutName = getContext().getResources().getResourceEntryName(layoutId);
            // A fragmentTag passed to a public overload replaces this name afterwards.
            mClassName = currLayoutName;
        }

        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        mContext = requireActivity();
    }

    public void setLayoutView(int layoutId, LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(layoutId, container, false);

        currView = inflate;

        if (getContext() != null) {
            currLayoutName = getContext().getResources().getResourceEntryName(layoutId);
            mClassName = currLayoutName;
        }

        // Unlike the binding form, this can leave mContext null.
        mContext = getContext();
    }

    public void setLayoutView(int layoutId, LayoutInflater inflater, ViewGroup container, String fragmentTag) {
        setLayoutView(layoutId, inflater, container);
        mClassName = fragmentTag;
    }
}
