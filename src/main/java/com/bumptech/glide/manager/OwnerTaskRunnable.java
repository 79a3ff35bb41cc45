package com.bumptech.glide.manager;

/**
 * The app's own merged class (not part of Glide): runs a task for its owner.
 */
public final class OwnerTaskRunnable implements Runnable {
    public final Object owner;
    public final Runnable task;
    public final int kind;

    public OwnerTaskRunnable(Object owner, Runnable task, int kind) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
