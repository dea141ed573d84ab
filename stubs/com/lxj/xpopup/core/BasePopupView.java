// Stand-in for XPopup's BasePopupView (the popup library is not served). w() inflates the
// subclass's layout, centres it over a dimmed full-screen layer and adds that layer to the host
// activity's window; g() takes it away again. The popup is a LifecycleOwner that is resumed while
// shown.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.popup.PopupConfig;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupConfig c;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The popup's layout resource. */
    protected abstract int getImplLayoutId();

    /** Called once, after the layout is inflated, to wire its views. */
    protected void onCreate() {
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Shows the popup over its activity. */
    public BasePopupView w() {
        Activity activity = getActivity();
        if (activity == null || getParent() != null) {
            return this;
        }
        if (getChildCount() == 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    content.getLayoutParams().width, content.getLayoutParams().height, Gravity.CENTER);
            addView(content, params);
            setBackgroundColor(0x80000000);
            setClickable(true);
            onCreate();
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        return this;
    }

    /** Dismisses the popup. */
    public void g() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
