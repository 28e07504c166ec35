/*
 * Coroutine body that delivers an icon bitmap to a grid item. It stores the bitmap for the app
 * entry in the fragment's selectedIcons map. It sets the bitmap on the item's image only if the
 * view is still attached and its tag still names that entry. create builds a fresh copy with a new
 * continuation, and invoke runs that copy at once with Unit.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadIconSuspendLambda extends LambdaBase implements Function2 {
	
	public final Bitmap bitmap;
	public final AppIconGridFragment cache;
	public final AppEntry key;
	public final IconGridItemHolder owner;
	
	public LoadIconSuspendLambda(IconGridItemHolder owner, AppIconGridFragment cache2, AppEntry appInfo2, Bitmap bitmap2, Continuation continuation) {
		// Arity 2 matches the scope and continuation that invoke receives.
		super(2, continuation);
		this.owner= owner;
		this.cache= cache2;
		this.key = appInfo2;
		this.bitmap = bitmap2;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new LoadIconSuspendLambda(owner, cache, key,bitmap, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		LoadIconSuspendLambda lambda = (LoadIconSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		lambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the resume value carries a failure, before any work is done.
		ResultUtils.throwOnFailure(obj);
		final IconGridItemHolder owner = this.owner;
		final ItemIconBinding binding = owner.binding;
		final ItemIconBinding binding2 = owner.binding;
		// When the view is detached, both the cache write and the image update are skipped.
		if (!binding.icon.isAttachedToWindow())
			return Unit.INSTANCE;
		cache.selectedIcons.put(key, bitmap);
		// The view may have been rebound to another entry meanwhile.
		if (MiscHelpers.equalsNullSafe(binding2.getRoot().getTag(2131363718), key)) {
			binding2.icon.setImageBitmap(bitmap);
		}
		return Unit.INSTANCE;
	}
}
