package zekr;

/**
 * Injector of ZekrActivity: it has no injected members.
 */
public interface ZekrActivityComponent {
}
