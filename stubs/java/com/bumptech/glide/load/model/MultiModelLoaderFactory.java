// Stand-in for Glide's MultiModelLoaderFactory: handed to the factories.
package com.bumptech.glide.load.model;

public class MultiModelLoaderFactory {
}
