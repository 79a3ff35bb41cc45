package app.remind.ui;

/**
 * Holder of the group list that AddItemDialog adds a new group to (ReminderDialog).
 */
public interface ReminderItemsOwner {
}
