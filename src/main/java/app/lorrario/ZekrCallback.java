package app.lorrario;

/**
 * A click on a zekr counter screen (vibration toggle, history).
 */
public interface ZekrCallback {
    void onAction();
}
