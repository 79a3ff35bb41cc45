/*
 * Carries the state needed to resume ZekrMigrator.migrateKhatms: the iterator in progress, the
 * last result, a label marking where to continue, and the owner.
 */
package app.database;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

 public final class IteratorContinuation extends ContinuationImpl {
     public Iterator iterator;

     public Object result;

     public int label;

     public ZekrMigrator savedOwner;

     public final ZekrMigrator owner;

     public IteratorContinuation(ZekrMigrator owner, Continuation continuation) {
         super(continuation);
         this.owner = owner;
     }

     @Override
     public final Object invokeSuspend(Object result) {
         this.result = result;
         // Sets the sign bit of label, then re-enters migrateKhatms with this object.
         this.label |= Integer.MIN_VALUE;
         return this.owner.migrateKhatms(this);
     }
 }
