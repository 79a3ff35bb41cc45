/*
 * Implements the registry's hooks with plain field writes and synchronized blocks. The three
 * boolean methods are compare-and-set operations on a Completion's waiter, listener and value
 * fields. The record hooks report no record support.
 */
package reflect.legacy;

import com.bumptech.glide.ApiClientRegistry;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import future.Completion;
import future.Listener;
import future.Waiter;

public final class LegacyReflectionAccessor extends ApiClientRegistry {

    @Override
    public void s(Waiter waiter, Waiter value) {
        waiter.next = value;
    }

    @Override
    public void t(Waiter waiter, Thread value) {
        waiter.thread = value;
    }

    @Override
    public boolean h(Completion completion, Waiter expected, Waiter waiter) {
        // Locking on the completion makes the check and the write one step. The match is by
        // reference, so an equal but distinct object fails and false is returned with nothing
        // changed.
        synchronized (completion) {
            if (completion.waiter != expected) return false;
            completion.waiter = waiter;
        }
        return true;
    }

    @Override
    public boolean f(Completion completion, Listener expected, Listener listener) {
        synchronized (completion) {
            if (completion.listener != expected) return false;
            completion.listener = listener;
        }
        return true;
    }

    @Override
    public boolean g(Completion completion, Object expected, Object value) {
        synchronized (completion) {
            if (completion.value != expected) return false;
            completion.value = value;
        }
        return true;
    }

    @Override
    public boolean q(Class c) {
        // This environment does not support records
        return false;
    }

    /**
     * These three record hooks always throw, matching q's answer that no class is a record.
     */
    @Override
    public Constructor<?> l(Class record) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public Method k(Class record, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public String[] m(Class record) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }
}
