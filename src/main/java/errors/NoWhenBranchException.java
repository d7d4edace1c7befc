/*
 * A final subtype of Kotlin's no-branch-matched error, built without a message.
 */
package errors;

// kotlin.NoWhenBranchMatchedException under this name.
public final class NoWhenBranchException extends kotlin.NoWhenBranchMatchedException {

    public NoWhenBranchException() {
        super();
    }
}
