/*
 * Holds up to maxSize released objects in a stack-like array for reuse, and hands back the most
 * recently released one first.
 */
package util.pool

import androidx.core.util.Pools.Pool

/**
 * Fixed-size pool; instances are compared by identity.
 */
open class ObjectPool constructor(
    maxSize: Int
) : Pool<Any> {

    private val pool: Array<Any?>
    private var size: Int = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        this.pool = arrayOfNulls(maxSize)
    }

    private operator fun contains(element: Any): Boolean {
        for (i in 0 until size) {
            if (pool[i] === element) {
                return true
            }
        }
        return false
    }

    override fun release(instance: Any): Boolean {
        // Releasing an object already held throws IllegalStateException; once the pool is full,
        // release returns false and keeps nothing.
        check(!contains(instance)) { "Already in the pool!" }
        return if (size < pool.size) {
            pool[size] = instance
            size++
            true
        } else {
            false
        }
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val last = size - 1
            val instance = pool[last]
            // Clearing the slot means the pool no longer references an object it has handed out.
            pool[last] = null
            size--
            return instance
        }
        return null
    }
}
