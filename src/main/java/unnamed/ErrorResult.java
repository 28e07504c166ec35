/*
 * Error outcome that carries a message and a Throwable, with equality and hashing over both
 * fields.
 */
package unnamed;

public final class ErrorResult extends ResultBase {
    public final String message;
    public final Throwable throwable;

    public ErrorResult(String message, Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorResult) {
                ErrorResult errorResult = (ErrorResult) obj;
                // Both fields are dereferenced, so a null message or throwable here makes equals
                // throw; Throwable does not override equals, so distinct exceptions compare
                // unequal even with the same text.
                return this.message.equals(errorResult.message) && this.throwable.equals(errorResult.throwable);
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: a message hash of 2 and a throwable hash of 5 give 5 + 2 * 31 = 67.
        return this.throwable.hashCode() + (this.message.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Error(message=" + this.message + ", throwable=" + this.throwable + ")";
    }
}
