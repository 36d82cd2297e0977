/*
 * Encodes outcomes as plain values: a success is the value itself, a plain failure is the shared
 * failed instance, and a close is a ClosedFailure with an optional cause. Because ClosedFailure
 * extends FailedResult, isSuccess is false for both failure kinds.
 */
package app.result2

/**
 * 表示成功值、失败或关闭（带异常）的结果
 * */
abstract class SafeResult {

    companion object {
        val failed: FailedResult = FailedResult()

        fun closed(cause: Throwable?): Any = ClosedFailure(cause)
        fun failed(): Any = failed
        fun success(value: Any?): Any? = value

        //获取 Closed 的异常，如果是 Success 或者 Failed 则返回 null
        fun getException(result: Any?): Throwable? = (result as? ClosedFailure)?.cause
        //是否不是 FailedResult（即成功）
        fun isSuccess(result: Any?): Boolean = result !is FailedResult
        //是否是 ClosedFailure
        fun isClosed(result: Any?): Boolean  = result is ClosedFailure
    }

    open class FailedResult {
        override fun toString(): String = "Failed"
    }

    class ClosedFailure(@JvmField val cause: Throwable?) : FailedResult() {
        override fun toString(): String = "Closed($cause)"
        /**
         * Two closes are equal when their causes are equal.
         */
        override fun equals(other: Any?): Boolean = other is ClosedFailure && cause == other.cause
        /**
         * A null cause hashes to 0.
         */
        override fun hashCode(): Int = cause.hashCode()
    }

}
