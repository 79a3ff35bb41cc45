package personalinfo;

/**
 * What the personal info screen asks its view model to do: submit the form or load it again.
 */
public abstract class PersonalInfoEvent {
}
