/*
 * Stores the result and resume label for ZekrMigrator.migrate, so that call can continue after
 * suspending.
 */
package app.database;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

 public final class SuspendCallContinuation extends ContinuationImpl {
     public Object result;

     public int label;

     public ZekrMigrator savedOwner;

     public final ZekrMigrator owner;

     public SuspendCallContinuation(ZekrMigrator owner, Continuation continuation) {
         super(continuation);
         this.owner = owner;
     }

     @Override
     public final Object invokeSuspend(Object result) {
         this.result = result;
         this.label |= Integer.MIN_VALUE;
         // Only this continuation carries state into migrate; null is passed for the first two
         // arguments after the sign bit of label is set.
         return this.owner.migrate(null, null, this);
     }
 }
