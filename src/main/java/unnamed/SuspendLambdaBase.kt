/*
 * Drives one suspend step per resume: a failure is wrapped in ResultFailure before invokeSuspend
 * sees it, and the step's value or thrown error is then forwarded to completion.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Kotlin's own continuation: suspend calls hand SuspendInvoker one of these. */
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>

/**
 * Kotlin's suspend lambda: each step runs in invokeSuspend, which gets the resumed value or a ResultFailure
 * failure, and the step's outcome resumes completion.
 */
abstract class SuspendLambdaBase(arity: Int, @JvmField val completion: CoroutineContinuation?) : CoroutineContinuation {
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.exceptionOrNull()?.let { ResultFailure(it) } ?: result.getOrNull())
            // A suspended step leaves completion untouched, so only a later resume that finishes
            // the step passes a result on.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
