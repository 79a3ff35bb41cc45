/*
 * Property reference bound to a receiver, which can report the receiver's runtime simple class
 * name.
 */
package functional

class ReceiverNameReference(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.PropertyReference0Impl(receiver, owner, name, signature, flags) {
    fun simpleClassName(): Any =
        receiver::class.java.simpleName
}
