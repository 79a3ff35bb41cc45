package app.database;

import me.f_2;
import app.coroutine.c_2;

 public final class SuspendCallContinuation extends c_2 {
     public Object result;

     public int label;

     public ZekrMigrator savedOwner;

     public final ZekrMigrator owner;

     public SuspendCallContinuation(ZekrMigrator owner, f_2 continuation) {
         super(continuation);
         this.owner = owner;
     }

     @Override
     public final Object invokeSuspend(Object result) {
         this.result = result;
         // Setting the sign bit flags this call as a resumption, not a fresh start.
         this.label |= Integer.MIN_VALUE;
         // migrate gets null arguments, so the state it resumes with has to come from these
         // fields.
         return this.owner.migrate(null, null, this);
     }
 }
