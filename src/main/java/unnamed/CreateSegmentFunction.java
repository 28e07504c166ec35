/*
 * Two-argument function object standing for createSegment. Given a segment id and the previous
 * ChannelSegment, invoke builds and returns a new ChannelSegment with that id and previous
 * segment.
 */
package unnamed;

import java.util.Objects;

public final class CreateSegmentFunction extends FunctionReferenceBase implements Function2
{
    public static final CreateSegmentFunction CREATE_SEGMENT = 
        new CreateSegmentFunction( 2, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1 );
 
    @Override
    public final Object invoke( Object o, Object o2 ) 
    {
        final long id = ( (Number ) o).longValue();
        final ChannelSegment segment = (ChannelSegment) o2;
        final ChannelSegment initial = ChannelSegments.INITIAL;
        final ChannelSegment newSegment = new ChannelSegment(
            id, segment, Objects.requireNonNull(segment.e), 0);
        return newSegment;
    }
    
    public CreateSegmentFunction( final int n, final Class clazz, final String s, final String s2, final int n2 ) 
    {
        super( n, clazz, s, s2, n2 );
    }
}
