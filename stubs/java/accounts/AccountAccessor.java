// Stand-in for Play services' IAccountAccessor: the signed-in account's name.
package accounts;

public final class AccountAccessor {
    public final String accountName;

    public AccountAccessor(String accountName) {
        this.accountName = accountName;
    }
}
