/*
 * Carries the suspended state of restoreReminders between resumptions: the resume result, the
 * state label, the saved receiver and the scanned file list.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

/**
 * Suspend state for {@link BackupRestorer#restoreReminders}.
 */
public final class ScanFilesContinuation extends ContinuationImpl
{
    public final BackupRestorer owner;

    public Object result;
    public int label;
    public BackupRestorer self;
    public ArrayList files;

    public ScanFilesContinuation(BackupRestorer owner, kotlin.coroutines.Continuation completion)
    {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets the top bit of label while keeping the lower bits as the state, then hands this
        // same object back to restoreReminders.
        this.label |= Integer.MIN_VALUE;
        return owner.restoreReminders(this);
    }
}
