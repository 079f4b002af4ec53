// Stand-in for Glide's Options: handed to encoders.
package com.bumptech.glide.load;

public class Options {
}
