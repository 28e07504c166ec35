/*
 * Byte buffer whose text form is decoded with the owning LineReader's charset.
 */
package unnamed;

public final class CharsetByteStream extends java.io.ByteArrayOutputStream
{
    public final LineReader owner;

    public CharsetByteStream( final LineReader owner, final int n )
    {
        super( n );
        this.owner = owner;
    }

    @Override
    public final String toString()
    {
        int count = super.count;
        // One trailing carriage return (byte 13) is left out, so the three bytes a, b, 13 decode
        // as "ab".
        if( super.count > 0 && super.buf[super.count - 1] == 13 )
        {
            count = super.count - 1;
        }
        try
        {
            return new String( super.buf, 0, count, this.owner.charset.name() );
        }
        catch( java.io.UnsupportedEncodingException ex )
        {
            CompatHelper.throwAssertionError( ex );
            return null;
        }
    }
}
