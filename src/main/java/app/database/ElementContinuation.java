package app.database;

import java.util.Iterator;

import app.lorrario.ZekrElement;

import me.f_2;
import app.coroutine.c_2;

 public final class ElementContinuation extends c_2 {
     public Iterator iterator;

     public Object result;

     public ZekrElement element;

     public int label;

     public ZekrMigrator savedOwner;

     public final ZekrMigrator owner;

     public ElementContinuation(ZekrMigrator owner, f_2 continuation) {
         super(continuation);
         this.owner = owner;
     }

     @Override
     public final Object invokeSuspend(Object result) {
         this.result = result;
         this.label |= Integer.MIN_VALUE;
         // Resumes migrateZekrs. iterator and element keep the loop position and the current item
         // across the suspension.
         return this.owner.migrateZekrs(this);
     }
 }
