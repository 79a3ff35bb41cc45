/*
 * Job tied to a parent that records once, at construction, whether the parent or any ancestor
 * further up already reports completion, and that always reports itself as immediate.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class SyncJob extends JobSupport {
    /**
     * Fixed when the job is constructed, so a later completion of an ancestor does not change it.
     */
    public final boolean completed;
    public SyncJob(CoroutineJob job) {
        super(true);
        initParentJob(job);
        boolean _isCompleted = false;
        AtomicReferenceFieldUpdater updater = JobSupport.stateUpdater;
        ChildHandle state = (ChildHandle)updater.get(this);
        ChildJob child = (!(state instanceof ChildJob)) ? null : (ChildJob)state;
        if(child != null) {
            JobSupport parent = child.getJob();
            // Walk up the parent chain until some ancestor reports isCompleted()
            while (true) {
                if (parent.isCompleted()) {
                    _isCompleted = true;
                    break;
                }
                state = (ChildHandle)updater.get(parent);
                child = (!(state instanceof ChildJob)) ? null : (ChildJob)state;
                // An ancestor whose state is not a ChildJob is the top of the chain, so the walk
                // ends with completed still false.
                if(child == null) {
                    break;
                }
                parent = child.getJob();
            }
        }
        completed = _isCompleted;
    }
    @Override
    public final boolean isImmediate() {
        return true;
    }
    @Override
    public final boolean isCompleted() {
        return completed;
    }
}
