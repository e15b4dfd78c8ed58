// Stand-in for Play Core in-app review (no Play Store here).
package com.google.android.play.core.review;

/** None is ever made here: the review request fails. */
public abstract class ReviewInfo {
}
