// Stand-in for Play Core in-app review (no Play Store here).
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/** A task that has already completed unsuccessfully; its listeners hear so on the main looper. */
public class Task<ResultT> {

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    /**
     * Always false in this stub; a real task can succeed.
     */
    public boolean isSuccessful() {
        return false;
    }

    public ResultT getResult() {
        return null;
    }
}
