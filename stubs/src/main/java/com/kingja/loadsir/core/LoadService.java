// Stand-in for LoadSir (com.kingja.loadsir), a library the registry does not serve.
// It has only the members this app calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts a container (the load layout) where the target view was, holding the target, and swaps
 * between the target (success) and one state view at a time. Each state's view is inflated once,
 * on first use, and kept. A tap on a state view goes to Callback.onReloadEvent and, unless that
 * returns true, to the OnReloadListener.
 *
 * @param <T> kept for the callers' declared type LoadService<Callback>; not used.
 */
public class LoadService<T> {

    private final Context context;
    private final FrameLayout loadLayout;
    private final View content;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();

    LoadService(Object target, Callback.OnReloadListener onReloadListener, List<Callback> callbacks,
                Class<? extends Callback> defaultCallback) {
        this.content = targetView(target);
        this.context = content.getContext();
        this.onReloadListener = onReloadListener;
        for (Callback callback : callbacks) {
            this.callbacks.put(callback.getClass(), callback);
        }
        this.loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    private static View targetView(Object target) {
        if (target instanceof View) {
            return (View) target;
        }
        throw new IllegalArgumentException("unsupported LoadSir target: " + target);
    }

    /** Shows the state view of the given callback class, which must have been added to LoadSir. */
    public void showCallback(Class<? extends Callback> callback) {
        if (callback == SuccessCallback.class) {
            showSuccess();
            return;
        }
        View stateView = stateView(callback);
        for (View other : stateViews.values()) {
            if (other != stateView) {
                loadLayout.removeView(other);
            }
        }
        if (stateView.getParent() == null) {
            loadLayout.addView(stateView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        content.setVisibility(View.INVISIBLE);
    }

    /** Shows the registered content again and removes any state view. */
    public void showSuccess() {
        for (View stateView : stateViews.values()) {
            loadLayout.removeView(stateView);
        }
        content.setVisibility(View.VISIBLE);
    }

    /** Hands the state's view (inflated now if needed) to the transport right away. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(context, stateView(callback));
        return this;
    }

    private View stateView(Class<? extends Callback> callbackClass) {
        View view = stateViews.get(callbackClass);
        if (view != null) {
            return view;
        }
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException(callbackClass.getName() + " was not added to LoadSir");
        }
        View created = LayoutInflater.from(context).inflate(callback.onCreateView(), loadLayout, false);
        created.setOnClickListener(v -> {
            if (!callback.onReloadEvent(context, v) && onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        stateViews.put(callbackClass, created);
        return created;
    }
}
