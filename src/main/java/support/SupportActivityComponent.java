package support;

/**
 * Activity-component entry for SupportActivity; the screen takes no injected members.
 */
public interface SupportActivityComponent {
}
