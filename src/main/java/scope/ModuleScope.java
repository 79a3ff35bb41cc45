package scope;

/**
 * End listener of the profile's "inactive packages" check: the profile needs nothing done once the
 * check has ended (the check shows its own results).
 */
public final class ModuleScope implements Runnable {
    @Override
    public void run() {
    }
}
