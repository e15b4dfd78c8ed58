// Stand-in for Play Core in-app review (no Play Store here).
package com.google.android.play.core.review;

import android.content.Context;

import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {

    /** A manager whose every request completes unsuccessfully: there is no store to ask. */
    public static ReviewManager create(Context context) {
        // Every task fails here; the real manager asks the Play Store.
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Task<>();
            }

            @Override
            public Task<Void> launchReviewFlow(android.app.Activity activity, ReviewInfo reviewInfo) {
                return new Task<>();
            }
        };
    }
}
