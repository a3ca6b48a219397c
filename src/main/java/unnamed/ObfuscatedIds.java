/*
 * Holds an account id and a profile id as given, with no checks.
 */
package unnamed;

public final class ObfuscatedIds {
    public final String accountId;
    public final String profileId;

    public ObfuscatedIds(String accountId, String profileId) {
        this.accountId = accountId;
        this.profileId = profileId;
    }
}
