/*
 * Narrows the chainable methods of GlideRequest so each hands back this builder type, letting
 * calls be chained without casts by the caller. The load methods for files, strings, URIs and
 * ModelSource values store the argument as model and set isModelSet, while the option methods
 * delegate to the superclass and cast its result. Several methods reuse another operation:
 * applyOptions runs mergeOptions, clone and cloneForPreload run copyOptions, and into runs
 * applyTransformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public final class GlideRequestBuilder extends GlideRequest
{
    @Override
    public final GlideRequest loadFile(final File file) {
        // isModelSet is set even when the argument is null.
        this.model = file;
        this.isModelSet = true;
        return this;
    }
    
    @Override
    public final GlideRequest loadResourceId(final Integer n) {
        // Unlike the other load methods, resource ids go through the superclass rather than being
        // stored here directly.
        return (GlideRequestBuilder) super.loadResourceId(n);
    }
    
    @Override
    public final GlideRequest loadString(final String x) {
        this.model = x;
        this.isModelSet = true;
        return this;
    }
    
    @Override
    public final GlideRequest loadUri(final Uri x) {
        this.model = x;
        this.isModelSet = true;
        return this;
    }
    
    @Override
    public final GlideRequest setModelBytes(final ModelSource x) {
        this.model = x;
        this.isModelSet = true;
        return this;
    }
    
    @Override
    public final BaseOptions setOptionValue(final SampleStrategy strategy) {
        // Stores the strategy under SampleStrategy.OPTION through this class's own setOption
        // override.
        return (GlideRequestBuilder) this.setOption(SampleStrategy.OPTION, strategy);
    }
    
    @Override
    public final GlideRequest setTransformation(final CenterCropTransform centerCropTransform) {
        return (GlideRequestBuilder) super.setTransformation(centerCropTransform);
    }
    
    @Override
    public final BaseOptions centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }
    
    @Override
    public final BaseOptions centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }
    
    @Override
    public final BaseOptions circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }
    
    @Override
    public final GlideRequest copyOptions() {
        return (GlideRequestBuilder) super.copyOptions();
    }
    
    @Override
    public final BaseOptions decode(final DecodeOption decodeOption) {
        return (GlideRequestBuilder) super.decode(decodeOption);
    }
    
    @Override
    public final BaseOptions dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }
    
    @Override
    public final BaseOptions dontTransform() {
        return (GlideRequestBuilder) super.dontTransform();
    }
    
    @Override
    public final BaseOptions fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    public GlideRequestBuilder(final com.bumptech.glide.Glide glide, final GlideRequests requests, final Class clazz, final Context context) {
        super(glide, requests, clazz, context);
    }
    
    @Override
    public final GlideRequest mergeOptions(final BaseOptions options) {
        return (GlideRequestBuilder) super.mergeOptions(options);
    }
    
    @Override
    public final BaseOptions signature(final SignatureKey signatureKey) {
        return (GlideRequestBuilder) super.signature(signatureKey);
    }
    
    @Override
    public final BaseOptions transcodeAs(final Class clazz) {
        return (GlideRequestBuilder) super.transcodeAs(clazz);
    }
    
    @Override
    public final BaseOptions getCopy() {
        return (GlideRequestBuilder) super.getCopy();
    }
    
    @Override
    public final BaseOptions into(final CenterCropTransformation centerCropTransformation) {
        // Uses applyTransformation with its flag set to true, not a superclass into.
        return (GlideRequestBuilder) applyTransformation(centerCropTransformation, true);
    }
    
    @Override
    public final BaseOptions listener(final CacheStrategy cacheStrategy) {
        return (GlideRequestBuilder) super.listener(cacheStrategy);
    }
    
    @Override
    public final BaseOptions setOption(final OptionKey optionKey, final Object o) {
        return (GlideRequestBuilder) super.setOption(optionKey, o);
    }
    
    @Override
    public final GlideRequest transition(final ImageTarget imageTarget) {
        // The superclass result is discarded and this builder returned.
        super.transition(imageTarget);
        return this;
    }
    
    @Override
    public final BaseOptions override(final int n, final int n2) {
        return (GlideRequestBuilder) super.override(n, n2);
    }
    
    @Override
    public final BaseOptions placeholder(final Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }
    
    @Override
    public final BaseOptions applyOptions(BaseOptions options) {
        // Same behavior as mergeOptions under another name.
        return (GlideRequestBuilder) super.mergeOptions(options);
    }
    
    @Override
    public final BaseOptions autoClone() {
        return (GlideRequestBuilder) super.autoClone();
    }
    
    @Override
    public final BaseOptions cloneForPreload() {
        // Delegates to copyOptions, the same call clone uses.
        return (GlideRequestBuilder) super.copyOptions();
    }

    @Override
    public Object clone()
    {
        // Answered by copyOptions, not Object.clone.
        return (GlideRequestBuilder) super.copyOptions();
    }
}
