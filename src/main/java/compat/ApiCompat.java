/*
 * Static helpers that build a MediaRecorder from a Context or a ContentInfo.Builder from a clip
 * and source, and set expedited, flags, link URI or extras on a builder. Each helper is one direct
 * call to the platform API.
 */
package compat;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Abstract with only static members, so callers use it without creating an instance.
 */
public abstract class ApiCompat {
    public static MediaRecorder newMediaRecorder(Context ctx) {
        return new MediaRecorder(ctx);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void applyExpedited(JobInfo.Builder b) {
        b.setExpedited(true);
    }

    public static void applyFlags(ContentInfo.Builder b, int flags) {
        b.setFlags(flags);
    }

    public static void applyLinkUri(ContentInfo.Builder b, Uri uri) {
        b.setLinkUri(uri);
    }

    public static void applyExtras(ContentInfo.Builder b, Bundle extras) {
        b.setExtras(extras);
    }
}
