// Stand-in for Glide's UnitModelLoader: the shared loader instance.
package com.bumptech.glide.load.model;

public class UnitModelLoader implements ModelLoader {
    public static final UnitModelLoader INSTANCE = new UnitModelLoader();
}
