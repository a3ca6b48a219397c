/*
 * An immutable pair of an account id and a profile id, both stored as given.
 */
package unnamed;

public final class AccountIds {
    public final String accountId;
    public final String profileId;

    public AccountIds(String accountId, String profileId) {
        this.accountId = accountId;
        this.profileId = profileId;
    }
}
