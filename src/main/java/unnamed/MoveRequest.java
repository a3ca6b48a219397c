/*
 * Carries the four move request strings unchanged; it checks nothing itself, so parseRequest is
 * where code and moveId are required.
 */
package unnamed;

/** A checked move request (MoveProtocol.parseRequest); accountId and settings may be null. */
public final class MoveRequest {
    public final String code;
    public final String moveId;
    public final String accountId;
    public final String settings;

    public MoveRequest(String code, String moveId, String accountId, String settings) {
        this.code = code;
        this.moveId = moveId;
        this.accountId = accountId;
        this.settings = settings;
    }
}
