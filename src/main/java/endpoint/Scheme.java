/*
 * The two URL schemes an Endpoint can carry: HTTP or HTTPS.
 */
package endpoint;

public enum Scheme {
    HTTP,
    HTTPS
}
