// Stand-in for Glide's UriLoader: fetches a URI through its fetcher factory.
package com.bumptech.glide.load.model;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public class UriLoader implements ModelLoader {
    public final LocalUriFetcherFactory factory;

    public UriLoader(LocalUriFetcherFactory factory) {
        this.factory = factory;
    }

    public DataFetcher fetcher(Uri uri) {
        return factory.build(uri);
    }

    /** Builds a data fetcher for a URI. */
    public interface LocalUriFetcherFactory {
        DataFetcher build(Uri uri);
    }
}
