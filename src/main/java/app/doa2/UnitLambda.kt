/*
 * A shared function object that does nothing and returns Unit.
 */
package app.doa2

object UnitLambda : () -> Any {
    public override operator fun invoke(): Any = Unit
}
