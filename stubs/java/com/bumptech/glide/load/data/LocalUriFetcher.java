// Stand-in for Glide's merged LocalUriFetcher: a content URI read through a ContentResolver.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class LocalUriFetcher implements DataFetcher {
    public final int kind;
    public final Uri uri;
    public final ContentResolver contentResolver;

    public LocalUriFetcher(int kind, Uri uri, ContentResolver resolver) {
        this.kind = kind;
        this.uri = uri;
        this.contentResolver = resolver;
    }
}
