// Stand-in for Glide's ImageHeaderParser.ImageType, under the binary name the code imports: image formats.
package com.bumptech.glide.load;

public enum ImageHeaderParser$ImageType {
    PNG,
    UNKNOWN
}
