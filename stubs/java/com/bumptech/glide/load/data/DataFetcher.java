// Stand-in for Glide's DataFetcher: opens the data of one model.
package com.bumptech.glide.load.data;

public interface DataFetcher {
}
