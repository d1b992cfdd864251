/*
 * Writes values into MutableLiveData from any thread. setValueSafely calls setValue directly on
 * the main thread. From any other thread it goes through postValue, which posts a SetValueTask to
 * a main-looper Handler, and that task does the setValue later.
 */
package app.livedata;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

public class LiveDataUtils {

    /**
     * Created on the first postValue call and shared by every later call, so all posted tasks run
     * on the main looper in the order they were posted.
     */
    private static Handler mainHandler;

    public static class SetValueTask<T> implements Runnable {

        private final MutableLiveData<T> data;
        private final T value;

        private SetValueTask(@NonNull MutableLiveData<T> data, T value) {
            this.data = data;
            this.value = value;
        }

        public static <T> SetValueTask<T> create(@NonNull MutableLiveData<T> data,
                                                 T value) {
            return new SetValueTask<>(data, value);
        }

        @Override
        public void run() {
            data.setValue(value);
        }
    }

    /**
     * Always posts, even when called on the main thread. Each value gets its own setValue call, in
     * posting order.
     */
    public static <T> void postValue(MutableLiveData<T> mutableLiveData, T t) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        mainHandler.post(SetValueTask.create(mutableLiveData, t));
    }

    /**
     * 如果当前不是主线程，请先通过handler转发，再去更新LiveData
     */
    public static <T> void setValueSafely(MutableLiveData<T> mutableLiveData, T t) {
        if (mutableLiveData == null) {
            return;
        }

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            mutableLiveData.setValue(t);
        } else {
            postValue(mutableLiveData, t);
        }
    }
}
