/*
 * A shared single key that adds no bytes to a MessageDigest, so it changes nothing in any hash it
 * joins.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements DataKey {
    public static final EmptySignature INSTANCE = new EmptySignature();
    @Override
    public final void updateDigest(MessageDigest messageDigest) {

    }

    @Override
    public final String toString(){
        return "EmptySignature";
    }
}
