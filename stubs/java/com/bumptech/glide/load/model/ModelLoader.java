// Stand-in for Glide's ModelLoader: the type of the loaders the factories build.
package com.bumptech.glide.load.model;

public interface ModelLoader {
}
