/*
 * Forwards every proxied call to one of two handlers chosen by kind: 0 goes to
 * BaseCoreConfigurationBuilder.a and any other value to StubCreator.a, with the proxy, method and
 * arguments passed through unchanged.
 */
package app.acra;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.acra.config.BaseCoreConfigurationBuilder;
import org.acra.util.StubCreator;

public final class AcraProxyHandler implements InvocationHandler {

    public final int kind;

    public AcraProxyHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Method method, Object[] objects) {
        return switch (kind) {
            case 0 -> BaseCoreConfigurationBuilder.a(o, method, objects);
            default -> StubCreator.a(o, method, objects);
        };
    }
}
