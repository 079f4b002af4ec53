// Stand-in for Glide's ResourceLoader: resources plus the URI loader it hands on to.
package com.bumptech.glide.load.model;

import android.content.res.Resources;

public class ResourceLoader implements ModelLoader {
    public final Resources resources;
    public final ModelLoader uriLoader;

    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
