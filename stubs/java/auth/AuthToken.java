// Stand-in for an internal class of Firebase (datatransport / installations / encoders), not
// reachable from outside its library: only the members the app's merged classes touch.
package auth;

public class AuthToken {
    public final String token;
    public final Long tokenExpirationTimestamp;
    public final TokenStatus status;

    public AuthToken(String token, Long tokenExpirationTimestamp, TokenStatus status) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.status = status;
    }
}
