/*
 * Five registration states; the default installation entry starts at ATTEMPT_MIGRATION.
 */
package app.installation;

public enum RegistrationStatus {

    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
