/*
 * Coroutine context operations: fold over the elements, find one by key, drop one by key, or
 * combine two contexts.
 */
package unnamed;

/** A coroutine's context, as Kotlin's CoroutineContext: elements found by key. */
public interface ExecutionContext {
    Object fold(Object initial, TwoArgFunction operation);

    ContextElement get(ContextKey key);

    ExecutionContext minusKey(ContextKey key);

    ExecutionContext plus(ExecutionContext context);
}
