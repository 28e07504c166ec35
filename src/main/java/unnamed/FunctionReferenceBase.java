/*
 * Two constructors forward to AbstractFunctionReference; the one without a receiver passes
 * CallableReferenceBase.NO_RECEIVER in its place.
 */
package unnamed;

public abstract class FunctionReferenceBase extends AbstractFunctionReference {

    public FunctionReferenceBase(int i, Class cls, String str, String str2, int i2) {
        super(i, CallableReferenceBase.NO_RECEIVER, cls, str, str2, i2);
    }

    public FunctionReferenceBase(int i, Object receiver, Class cls, String str, String str2, int i2) {
        super(i, receiver, cls, str, str2, i2);
    }
}
