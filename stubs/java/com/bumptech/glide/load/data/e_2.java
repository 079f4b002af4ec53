// Stand-in for Glide's DataFetcher (R8 copy): opens the data of one model.
package com.bumptech.glide.load.data;

public interface e_2 {
}
