package ug

/**
 * Stands for kotlin.Result as Java code sees it: a result travels unboxed, as the value itself or
 * as the failure that ResultKt.createFailure made.
 */
object m_2 {
    /** Stands for kotlin.Result.Companion, which the callers only keep in unused locals. */
    class a_2 internal constructor()

    @JvmField
    val b = a_2()

    /** Result.success(value), the constructor of a result. */
    @JvmStatic
    @JvmName("b")
    fun b(value: Any?): kotlin.Result<Any?> = kotlin.Result.success(value)

    /** Result.exceptionOrNull(). */
    @JvmStatic
    @JvmName("d")
    fun d(result: kotlin.Result<Any?>): Throwable? = result.exceptionOrNull()

    /** Result.isFailure. */
    @JvmStatic
    @JvmName("f")
    fun f(result: kotlin.Result<Any?>): Boolean = result.isFailure
}
