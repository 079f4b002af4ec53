// Stand-in for Glide's ModelLoaderFactory: builds a model loader.
package com.bumptech.glide.load.model;

public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory multiFactory);
}
