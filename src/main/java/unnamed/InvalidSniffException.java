/*
 * Parser exception that keeps a list of sniff failures and appends them to its message whenever
 * that list is not empty.
 */
package unnamed;

public final class InvalidSniffException extends ParserException
{
    public final FrozenList failures;

    public InvalidSniffException(final String s, final java.util.List failureList) {
        super(s, null, false, 1);
        this.failures = FrozenList.copyOf(failureList);
    }

    @Override
    public final String getMessage() {
        final String message = super.getMessage();
        final FrozenList failures = this.failures;
        if (failures.isEmpty()) {
            return message;
        }
        // The capacity adds 17 for the separator "\nsniff failures: ", so the builder fits the
        // message, the separator and the failure text without growing.
        final int length = message.length();
        final String s = String.valueOf(failures);
        final int length1 = s.length();
        return TextJoiner.join3(new StringBuilder(length + 17 + length1), message, "\nsniff failures: ", s);
    }
}
