package com.prilavel.base;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

/**
 * Activity base, the counterpart of BaseFragment: keeps the inflated view, its layout name and
 * the context, and swaps fragments into a container.
 */
public class BaseActivity extends AppCompatActivity {

    protected View currView;
    protected String currLayoutName;
    public Context mContext;
    /**
     * True while the activity is in front (between onResume and onPause).
     */
    public boolean isActive;

    public void setLayoutView(int layoutId) {
        setLayoutView(layoutId, null);
    }

    public void setLayoutView(int layoutId, String viewName) {
        mContext = this;
        currView = getLayoutInflater().inflate(layoutId, null);
        currLayoutName = viewName != null ? viewName : getResources().getResourceEntryName(layoutId);
        setContentView(currView);
    }

    public void setLayoutView(ViewBinding viewBinding, int layoutId, String viewName) {
        mContext = this;
        currView = viewBinding.getRoot();
        currLayoutName = viewName;
        setContentView(currView);
    }

    /**
     * Replaces the content of containerId with fragment; with addToBackStack the transaction can
     * be undone by back.
     */
    public void navigate(Fragment fragment, int containerId, boolean addToBackStack, String tag, boolean needAnimation) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (needAnimation) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }
}
