package oe

import kotlin.jvm.internal.w_2
import me.f_2

abstract class h_2(completion: f_2<Any?>?) :
    g_2(completion),
    kotlin.jvm.internal.h_2 {
    /**
     * Arity is fixed at 2, unlike i, which takes it as a parameter.
     */
    override val arity: Int = 2

    override fun toString(): String =
        if (completion == null)
            w_2.a(this)
        else
            super
                .toString()
}
