package com.quamerel.fms.driver.common.bridge.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * A MediatorLiveData whose lifecycle observers receive every value as an event: values set while
 * the owner is stopped are queued and replayed in order when it starts again, instead of being
 * collapsed into the latest one (see {@link LiveEventObserver}).
 */
public class EventMediatorLiveData<T> extends MediatorLiveData<T> {

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        LiveEventObserver.observe(this, owner, observer);
    }
}
