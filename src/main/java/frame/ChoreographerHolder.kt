/*
 * Creates asynchronous Handlers, whose messages are not held back by synchronous barriers,
 * reaching version-specific or hidden APIs by reflection.
 */
package frame

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object ChoreographerHolder {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val mainHandlerWrapper = runCatching {
            HandlerWrapper(createHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler = when {
        // From API 28 the static Handler.createAsync is called through reflection; older releases
        // try the hidden (Looper, Callback, boolean) constructor with async set to true, and fall
        // back to a plain Handler if that constructor is missing.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        }
        else -> try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
