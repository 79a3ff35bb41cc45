package oe

import kotlin.jvm.internal.w_2
import me.f_2

/**
 * The arity is a constructor parameter rather than fixed at 2 as in h_2.
 */
abstract class i(
    override val arity: Int,
    completion: f_2<Any?>?
) : c_2(completion), kotlin.jvm.internal.h_2 {

    override fun toString(): String =
        if (completion == null)
            w_2.a(this)
        else
            super
                .toString()

}
