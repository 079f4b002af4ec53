// Stand-in for Glide's merged LocalUriFetcher (R8 copy): a content URI read through a ContentResolver.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class n_2 implements e_2 {
    public final int a;
    public final Uri b;
    public final ContentResolver c;

    public n_2(int kind, Uri uri, ContentResolver resolver) {
        this.a = kind;
        this.b = uri;
        this.c = resolver;
    }
}
