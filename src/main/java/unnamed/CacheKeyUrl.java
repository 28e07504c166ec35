/*
 * Cache key for a URL given either as a URL object or as a non-empty string, paired with default
 * Options. Equality, hashing and toString all use the string form, so the same address gives equal
 * keys whichever way it was supplied. The digest receives only that string's bytes. The hash, the
 * digest bytes and a percent-encoded form are each computed once and kept.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URL;
import java.security.MessageDigest;

public final class CacheKeyUrl implements CacheKey
{
    public final URL       url;
    public final String    stringUrl;
    public       String    safeUrl;
    public int             cachedHash;
    public volatile byte[] keyBytes;
    public URL             fallbackUrl;
    public final Options   options;

    public CacheKeyUrl( URL url )
    {
        final Options options = Options.DEFAULT;
        CoreUtils.checkNotNull( url, "Argument must not be null" );
        this.url            = url;
        this.stringUrl      = null;
        CoreUtils.checkNotNull( options, "Argument must not be null" );
        this.options        = options;
    }

    public CacheKeyUrl( String url )
    {
        final Options options = Options.DEFAULT;
        this.url            = null;
        if( TextUtils.isEmpty( url ) )
        {
            CompatHelper.throwIllegalArgument( "Must not be null or empty" );
        }
        this.stringUrl      = url;
        CoreUtils.checkNotNull( options, "Argument must not be null" );
        this.options        = options;
    }

    public final String getSafeUrl()
    {
        // Computed on first call and kept; Uri.encode leaves the listed characters as they are and
        // percent-encodes the rest, so a space becomes %20.
        if( TextUtils.isEmpty( this.safeUrl ) )
        {
            String s = this.stringUrl;
            if( TextUtils.isEmpty( s ) )
            {
                CoreUtils.checkNotNull( this.url, "Argument must not be null" );
                s = this.url.toString();
            }
            this.safeUrl = Uri.encode( s, "@#&=*+-_.,:!?()/~'%;$" );
        }
        return this.safeUrl;
    }

    public final String getStringUrl()
    {
        String stringUrl = this.stringUrl;
        if( stringUrl != null )
        {
            return stringUrl;
        }
        CoreUtils.checkNotNull( this.url, "Argument must not be null" );
        return this.url.toString();
    }

    @Override
    public final boolean equals( Object o )
    {
        if( o instanceof CacheKeyUrl )
        {
            final CacheKeyUrl cacheKeyUrl = (CacheKeyUrl)o;
            if( this.getStringUrl().equals( cacheKeyUrl.getStringUrl() ) && this.options.equals( cacheKeyUrl.options ) )
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Zero marks "not computed yet": the string's hash h gives 31*h plus the options hash, and
        // a key whose result is zero is recomputed on each call.
        if( cachedHash == 0 )
        {
            cachedHash = getStringUrl().hashCode();
            cachedHash = 31 * cachedHash + this.options.hashCode();
        }
        return cachedHash;
    }

    @Override
    public final String toString()
    {
        return this.getStringUrl();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest)
    {
        // The volatile field lets racing threads each compute the bytes, which come out equal, and
        // later calls reuse them.
        if( keyBytes == null )
        {
            keyBytes = getStringUrl().getBytes( CHARSET );
        }
        messageDigest.update( keyBytes );
    }
}
