/*
 * Wraps a ByteBuffer for two kinds of use. As a digest helper it feeds the caller's bytes into a
 * MessageDigest, then a boxed Integer, or a Long for type 2, using the buffer as scratch space. As
 * a reader it returns unsigned bytes and big-endian shorts from the buffer's current position and
 * skips forward.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferReader implements DataLoader, BufferReader, ByteSource
{
    public final ByteBuffer  buffer;
    public final     int type;

    @Override
    public final void load()
    {
    }

    @Override
    public final void updateDigest(byte[] data, Object o, MessageDigest digest)
    {
        switch( type )
        {
            case 2:
            {
                ByteBufferReader.updateWithLong( this.buffer, data, o, digest );
            }
            break;
            default:
            {
                Integer value = (Integer)o;
                if( value != null )
                {
                    digest.update( data );

                    // The scratch buffer is shared, so it is written and read under its lock.
                    // Rewinding to zero makes putInt fill the first four bytes, which for type 3's
                    // four-byte buffer is the whole array, big-endian.
                    synchronized( this.buffer )
                    {
                        this.buffer.position( 0 );
                        digest.update( this.buffer.putInt( value ).array() );
                    }
                }
            }
        }
    }

    @Override
    public final int readUnsignedShort() throws ShortReadException
    {
        // Java evaluates the left read first, so the first byte is the high one: bytes 0x12 then
        // 0x34 give 0x1234, or 4660.
        return ( ( this.readUnsignedByte() << 8 ) | this.readUnsignedByte() );
    }

    public ByteBufferReader( final ByteBuffer buffer, final int n )
    {
        this.type = n;
        switch( type )
        {
            case 1:
            buffer.order( ByteOrder.BIG_ENDIAN );
            this.buffer = buffer;
            break;
            default:
            this.buffer = buffer;
        }
    }

    private static void updateWithLong( final ByteBuffer buffer, final byte[] data, final Object o, final MessageDigest digest )
    {
        Long n = (Long)o;
        digest.update( data );
        synchronized( buffer )
        {
            buffer.position(0);
            digest.update(buffer.putLong( n ).array());
        }
    }

    @Override
    public final Object getValue() 
    {
        ByteBuffer buffer = this.buffer;
        buffer.position(0);
        return buffer;
    }

    @Override
    public final short readUnsignedByte() throws ShortReadException
    {
        if( this.buffer.remaining() < 1 )
        {
            throw new ShortReadException();
        }
        return (short) ( this.buffer.get() & 0xFF );
    }

    @Override
    public final long skip( long arg0 )
    {
        // Clamped to what remains: with 5 bytes left, skip(10) advances 5 and returns 5.
        final int n = (int)Math.min( this.buffer.remaining(), arg0 );
        this.buffer.position( this.buffer.position() + n );
        return (long) n;
    }

    public ByteBufferReader( int n )
    {
        this.type = n;
        switch( type )
        {
            case 2:
            this.buffer = ByteBuffer.allocate( 8 );
            break;
            case 3:
            this.buffer = ByteBuffer.allocate( 4 );
            break;
            default:
            this.buffer = ByteBuffer.allocate( 8 );
        }
    }
}
