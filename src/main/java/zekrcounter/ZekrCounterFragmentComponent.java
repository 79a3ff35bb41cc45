package zekrcounter;

/**
 * Injector of ZekrCounterFragment: it has no injected members.
 */
public interface ZekrCounterFragmentComponent {
}
