/*
 * Delivers LiveData values to an observer only while a lifecycle owner is at least STARTED. Values
 * that arrive earlier are held and replayed in arrival order once the owner starts or resumes. It
 * observes the LiveData forever and also watches the owner's lifecycle; on destroy it detaches
 * from both and drops the queued values and the observer.
 */
package com.quamerel.fms.driver.common.bridge.livedata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

public class LiveEventObserver<T> implements LifecycleObserver, Observer<T> {

    private LiveData<T> liveData;

    private LifecycleOwner owner;

    private Observer<? super T> observer;

    private final List<T> pendingValues = new ArrayList<T>();

    public LiveEventObserver(LiveData<T> liveData, LifecycleOwner owner, Observer<? super T> observer) {
        this.liveData = liveData;
        this.owner = owner;
        this.observer = observer;
        this.owner.getLifecycle().addObserver(this);
        this.liveData.observeForever(this);
    }

    public static <T> void observe(@NonNull LiveData<T> liveData, @NonNull LifecycleOwner
            owner,
                                   @NonNull Observer<? super T> observer) {
        // A destroyed owner never sends ON_DESTROY again, so nothing is attached, which keeps the
        // forever-observer from never being removed.
        if(owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }

        new LiveEventObserver<T>(liveData, owner, observer);
    }

    private boolean isActive() {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        liveData.removeObserver(this);
        liveData = null;

        owner.getLifecycle().removeObserver(this);
        owner = null;

        pendingValues.clear();
        observer = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    private void onEvent(LifecycleOwner owner, Lifecycle.Event event) {
        // After onDestroy, this.owner is null, so every later event is ignored here.
        if(owner != this.owner) {
            return;
        }

        if(event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) {
            // Both ON_START and ON_RESUME flush, and the second finds the list already cleared.
            // Every queued value, nulls included, reaches the observer in order.
            for(int i = 0; i < pendingValues.size(); ++i) {
                observer.onChanged(pendingValues.get(i));
            }
            pendingValues.clear();
        }
    }

    @Override
    public void onChanged(@Nullable T t) {
        if(isActive()) {
            observer.onChanged(t);
        } else {
            pendingValues.add(t);
        }
    }
}
