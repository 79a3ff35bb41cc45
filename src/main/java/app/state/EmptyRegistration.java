/*
 * A Registration that declares no state or behavior of its own.
 */
package app.state;

import registry.Registration;

public final class EmptyRegistration implements Registration {
}
