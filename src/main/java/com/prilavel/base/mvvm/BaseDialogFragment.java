/*
 * Dialog fragment base that tracks attachment and holds the root view subclasses return from
 * onCreateView. A subclass calls a setLayoutView overload. The binding form keeps the binding and
 * takes its root. The inflater form inflates the layout id without attaching it to the container.
 * Both store the layout's resource entry name and the current context. The public overloads then
 * replace mClassName with the caller's name. onDestroyView drops the binding but leaves currView.
 */
package com.prilavel.base.mvvm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseDialogFragment extends DialogFragment {

    protected Context mContext;
    /**
     * True from onAttach until onDetach.
     */
    protected boolean isActive;
    protected View currView;
    private String mClassName = null;
    private ViewBinding binding;
    private String currLayoutName;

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

    private void sendDataAnalytic() {
    }

    public void setLayoutView(ViewBinding binding, int xmlId, String className) {
        setLayoutView(binding, xmlId);
        // Runs after the private overload, so the passed name, even an empty one, replaces the
        // layout entry name stored there.
        mClassName = className;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void setLayoutView(ViewBinding binding, int xmlId) {

        this.binding = binding;
        currView = binding.getRoot();
        // getResourceEntryName throws Resources.NotFoundException if xmlId is not a resource id.
        mClassName = currLayoutName = getResources().getResourceEntryName(xmlId);

        mContext = getContext();
    }

    public void setLayoutView(int xmlId, LayoutInflater inflater,
                                 ViewGroup container, String className) {

        setLayoutView(xmlId, inflater, container);
        mClassName = className;
    }

    public void setLayoutView(int xmlId,
                                 LayoutInflater inflater,
                                 ViewGroup container) {

        // Passing false keeps the inflated root out of container, since the fragment manager
        // attaches the returned view itself.
        currView = inflater.inflate(xmlId, container, false);
        mClassName = currLayoutName = getResources().getResourceEntryName(xmlId);

        mContext = getContext();
    }
}
