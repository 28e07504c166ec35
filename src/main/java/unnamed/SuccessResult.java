/*
 * Wraps one successful result value (a string when built through this constructor) and compares,
 * hashes and prints by that value; a null value equals only another null value and hashes to 0.
 */
package unnamed;

public final class SuccessResult extends ResultBase {
    public final Object data;

    public SuccessResult(String data) {
        this.data = data;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        if (!MiscHelpers.equalsNullSafe(this.data, ((SuccessResult) obj).data)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object obj = this.data;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        return "Success(data=" + this.data + ')';
    }
}
