/*
 * Runs a two-step suspend state machine keyed on label. invoke casts its argument to a
 * continuation, builds a fresh invoker of arity 1 around it and starts it with Unit. Step 0 checks
 * the result, moves label to 1 and throws. Step 1 checks the result and returns Unit. Any other
 * label is reported as an illegal state.
 */
package unnamed

class SuspendInvoker(arity: Int, completion: CoroutineContinuation?) : SuspendLambdaBase(arity, completion), (Any?) -> Any? {
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label == 0) {
            ResultUtils.throwOnFailure(result)
            this.label = 1
            // The first step always fails.
            throw NullPointerException()
        }
        if (label == 1) {
            ResultUtils.throwOnFailure(result)
            return Unit
        }
        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }

    override fun invoke(p1: Any?): Any? {
        val continuation = p1 as CoroutineContinuation
        val invoker = SuspendInvoker(1, continuation)
        invoker.invokeSuspend(Unit)
        return Unit
    }
}
