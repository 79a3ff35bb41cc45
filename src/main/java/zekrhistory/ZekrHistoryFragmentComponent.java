package zekrhistory;

/**
 * Injector of ZekrHistoryListFragment: it has no injected members.
 */
public interface ZekrHistoryFragmentComponent {
}
