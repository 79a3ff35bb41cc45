/*
 * Holds the suspended state of ZekrMigrator.migrateZekrs: the iterator and the current ZekrElement
 * being processed, the resume point in label, and the owner to call back into.
 */
package app.database;

import java.util.Iterator;

import app.lorrario.ZekrElement;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

 public final class ElementContinuation extends ContinuationImpl {
     public Iterator iterator;

     public Object result;

     public ZekrElement element;

     public int label;

     public ZekrMigrator savedOwner;

     public final ZekrMigrator owner;

     public ElementContinuation(ZekrMigrator owner, Continuation continuation) {
         super(continuation);
         this.owner = owner;
     }

     @Override
     public final Object invokeSuspend(Object result) {
         this.result = result;
         // The sign bit of label is set before re-entering migrateZekrs with this same object.
         this.label |= Integer.MIN_VALUE;
         return this.owner.migrateZekrs(this);
     }
 }
