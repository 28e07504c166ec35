/*
 * Holds two shared decode option keys for GIF decoding: the decode format, which defaults to
 * ImageConfig.DEFAULT, and animation disabling, which defaults to false.
 */
package unnamed;

public abstract class GifOptions {
    public static final DecodeOption DECODE_FORMAT = DecodeOption.create(ImageConfig.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final DecodeOption DISABLE_ANIMATION = DecodeOption.create(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
