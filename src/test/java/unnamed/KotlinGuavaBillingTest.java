/*
 * Covers a mixed set of helpers under Robolectric: precondition checks and message formatting,
 * file reading, proxies, chained and scheduled futures, a reversible immutable list, Kotlin
 * coroutine dispatch, reflection stubs, the mapping of billing responses and purchase JSON into
 * results, and a few small holders. Failures are checked through thrown, which runs an action and
 * returns what it threw with ExecutionException unwrapped, so futures and direct calls are
 * asserted the same way. Tests share no state, and each builds its own inputs.
 */
package unnamed;

import static org.junit.Assert.*;

import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KotlinGuavaBillingTest {
    /**
     * Like Runnable but allowed to throw checked exceptions, so calls such as future get fit into
     * thrown.
     */
    interface Action { void run() throws Exception; }

    private static Throwable thrown(Action r) {
        // Unwrapping ExecutionException exposes the failure a future carried rather than its
        // wrapper.
        try { r.run(); } catch (Throwable t) { return t instanceof ExecutionException ? t.getCause() : t; }
        // This sits outside the try, so the failure for a silent action is not itself caught and
        // returned.
        throw new AssertionError("nothing thrown");
    }

    @Test
    public void checksAndText() throws Exception {
        // The single %s takes the first argument, and the two left over are appended in brackets.
        assertEquals("x 1 [2, 3]", Utils.formatTemplate("x %s", 1, 2, 3));
        Object bad = new Object() { public String toString() { throw new IllegalStateException(); } };
        // A throwing toString is caught and described by its exception class instead of failing
        // the call.
        assertTrue(Utils.lenientToString(bad).endsWith(" threw java.lang.IllegalStateException>"));
        // Index 5 in a size of 5 is one past the end, so it is rejected.
        assertEquals("index (5) must be less than size (5)", thrown(() -> Utils.checkElementIndex(5, 5)).getMessage());
        assertEquals("negative size: -1", thrown(() -> PreconditionsUtil.checkElementIndex(0, -1)).getMessage());
        // Start 2 after end 1 fails on ordering, while start -1 fails on its sign.
        assertEquals("end index (1) must not be less than start index (2)", thrown(() -> Utils.checkPositionIndexes(2, 1, 5)).getMessage());
        assertEquals("start index (-1) must not be negative", thrown(() -> Utils.checkPositionIndexes(-1, 1, 5)).getMessage());
        assertEquals("f must not be NaN", thrown(() -> Utils.checkFiniteFloat(Float.NaN, "f")).getMessage());
        assertTrue(thrown(() -> Utils.checkNotNull(null, "p")) instanceof NullPointerException && thrown(() -> WireFormatUtil.checkRounding(false)) instanceof ArithmeticException);
        assertEquals("n (-1) must be >= 0", thrown(() -> WireFormatUtil.checkNonNegative(-1, "n")).getMessage());
        String dir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        // The file holds two lines. readFileText joins them without a separator, giving ab, and a
        // missing file gives null.
        java.nio.file.Files.write(java.nio.file.Paths.get(dir, "t.txt"), "a\nb".getBytes());
        assertEquals("ab", Utils.readFileText(dir, "t.txt"));
        assertNull(Utils.readFileText(dir, "missing.txt"));
        assertTrue(Utils.createProxy(Runnable.class, (p, m, a) -> null) instanceof Runnable);
        // With no handler, createProxy returns null instead of a proxy.
        assertNull(Utils.createProxy(Runnable.class, null));
    }

    /**
     * Wraps input in a transform that doubles an Integer and counts its calls in calls[0], so
     * tests can see how often the transform ran.
     */
    static TransformFuture doubler(ChainableFuture input, int[] calls) {
        return new TransformFuture(input, "double") {
            public Object transform(Object f, Object in) { calls[0]++; return (Integer) in * 2; }
            public void setResult(Object v) { set(v); }
        };
    }

    @Test
    public void futuresAndExecutors() throws Exception {
        int[] calls = {0};
        SettableResult input = new SettableResult();
        TransformFuture future = doubler(input, calls);
        input.set(21);
        future.run();
        // The second run must not transform again: 21 becomes 42 and calls stays at 1.
        future.run();
        assertEquals(42, future.get());
        assertEquals(1, calls[0]);
        SettableResult failing = new SettableResult();
        TransformFuture failed = doubler(failing, calls);
        // The input's IOException passes through without reaching the transform and surfaces from
        // get.
        failing.setException(new java.io.IOException("io"));
        failed.run();
        assertEquals("io", thrown(failed::get).getMessage());
        SettableResult pending = new SettableResult();
        // Cancelling the derived future must also cancel the input it waits on.
        doubler(pending, calls).cancel(false);
        assertTrue(pending.isCancelled());

        // Wraps a real single-thread scheduler. The task runs after 1 ms, get waits up to 5
        // seconds, and the executor is shut down afterward to stop its thread.
        FutureWrappingScheduledExecutor executor = new FutureWrappingScheduledExecutor(Executors.newSingleThreadScheduledExecutor());
        assertEquals("done", executor.schedule(() -> "done", 1, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
        executor.shutdown();

        // The callback completes the future through its delegate. An exception thrown from the
        // callback becomes the future's failure instead.
        assertEquals("v", WireFormatUtil.buildFuture(c -> c.future.delegate.set("v")).get());
        assertEquals("no", thrown(WireFormatUtil.buildFuture(c -> { throw new Exception("no"); })::get).getMessage());
        StateHolder holder = new StateHolder();
        // newUpdater needs StateHolder.state to be a volatile Object field. The first swap from
        // null to a succeeds, and the second fails because state is no longer null.
        AtomicReferenceFieldUpdater<StateHolder, Object> state = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "state");
        assertTrue(Utils.compareAndSet(state, holder, null, "a") && !Utils.compareAndSet(state, holder, null, "b"));
    }

    @Test
    public void reversedListMirrorsIndexes() {
        // b appears twice so that indexOf and lastIndexOf give different answers in the reversed
        // view.
        List<Object> items = Arrays.asList("a", "b", "c", "b");
        ImmutableListBase list = new ImmutableListBase(0) {
            public Object get(int i) { return items.get(i); }
            public int size() { return items.size(); }
        };
        ImmutableListBase reversed = list.reverse();
        // The reversed order is b, c, b, a: the first b is at 0, the last b at 2, and subList(1,
        // 3) is c, b.
        assertEquals(Arrays.asList("b", "c", "b", "a"), reversed);
        assertEquals(0, reversed.indexOf("b"));
        assertEquals(2, reversed.lastIndexOf("b"));
        assertEquals(Arrays.asList("c", "b"), reversed.subList(1, 3));
        // Reversing twice returns the original list object, not a new view.
        assertSame(list, reversed.reverse());
        assertTrue(reversed.contains("c"));
        // The size is 4, so index 4 is out of range.
        assertTrue(thrown(() -> reversed.get(4)) instanceof IndexOutOfBoundsException);
    }

    @Test
    public void coroutinesAndReflection() throws Exception {
        List<Object> ran = new ArrayList<>();
        Function1<Object, Object> ok = c -> ran.add("ok") ? Unit.INSTANCE : null;
        Function1<Object, Object> bad = c -> { throw new IllegalStateException("later"); };
        Continuation<Object> done = new Continuation<Object>() {
            public kotlin.coroutines.CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object r) {}
        };
        // Every entry runs even after one fails, so both ok entries record and ran has 2 items.
        // The first failure, the NullPointerException from the second entry, is thrown with the
        // later IllegalStateException suppressed onto it.
        Throwable first = thrown(() -> Utils.collectSuspending(Arrays.asList(ok, new SuspendInvoker(1, null), bad, ok), ForEachAction::run, done));
        assertTrue(first instanceof NullPointerException && first.getSuppressed()[0] instanceof IllegalStateException);
        assertEquals(2, ran.size());

        boolean[] flags = {true, true};
        WorkHandle job = new WorkHandle() {
            public boolean isActive() { return flags[1]; }
            public CancellationException getCancellationException() { return new CancellationException("job"); }
        };
        // The context answers JOB_KEY with the job above and every other key with null.
        ExecutionContext context = (ExecutionContext) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {ExecutionContext.class}, (p, m, a) -> a[0] == ContextKeys.JOB_KEY ? job : null);
        assertTrue(NoContext.INSTANCE.plus(context) == context && NoContext.INSTANCE.get(ContextKeys.JOB_KEY) == null);
        List<Runnable> queued = new ArrayList<>();
        // flags[0] decides whether dispatch is needed and flags[1] whether the job is active.
        // Dispatched blocks are queued here, not run.
        DispatchedResume resume = new DispatchedResume(new Dispatcher() {
            public boolean isDispatchNeeded(ExecutionContext c) { return flags[0]; }
            public void dispatch(ExecutionContext c, Runnable block) { queued.add(block); }
        }, new TaskContinuation() {
            public ExecutionContext getContext() { return context; }
            public void resumeWith(Object result) { ran.add(result); }
        });
        // While dispatch is needed the resume is only queued, so nothing new is recorded until the
        // queued block runs.
        WireFormatUtil.resumeSafely(resume, "later");
        assertEquals(2, ran.size());
        queued.get(0).run();
        flags[0] = false;
        // With no dispatch needed, the value is delivered at once on this thread.
        WireFormatUtil.resumeSafely(resume, "now");
        flags[1] = false;
        // Once the job is inactive, the value is not delivered. Instead the continuation gets a
        // failure holding the job's cancellation exception.
        WireFormatUtil.resumeSafely(resume, "cancelled");
        assertEquals(Arrays.asList("later", "now"), ran.subList(2, 4));
        assertEquals("job", ((ResultFailure) ran.get(4)).exception.getMessage());
        Object[] box = new Object[1];
        // failWith hands the callback an OutcomeBox whose value carries the exception.
        WireFormatUtil.failWith(o -> box[0] = o, new java.io.IOException("io"));
        assertEquals("io", OutcomeBox.exceptionOf(((OutcomeBox) box[0]).value).getMessage());

        // Invoking this property reference fails with ReflectionMissingError rather than reading a
        // property.
        assertTrue(thrown(() -> new SyntheticPropertyReference("name", "getName()Ljava/lang/String;").invoke(null)) instanceof ReflectionMissingError);
        // create builds a new object on each call.
        assertNotSame(ReflectionFactoryHolder.create(String.class), ReflectionFactoryHolder.create(String.class));
    }

    @Test
    public void billingMapsCodesPurchasesAndProducts() throws Exception {
        List<Object> posted = new ArrayList<>();
        // The dispatcher posts every result to this list in call order, so indexes 0 to 3 match
        // the four calls below.
        RequestDispatcher dispatcher = new RequestDispatcher(posted::add);
        dispatcher.dispatchRequest(new BillingResponse(7, "owned", 2));
        dispatcher.dispatchDelete(new BillingResponse(6, "x", 0));
        dispatcher.dispatchGet(new BillingResponse(-2, "x", 0));
        // The first JSON has a single productId and no orderId, quantity, purchaseState or
        // acknowledged field. The second has a productIds array, a token next to purchaseToken,
        // quantity 3 and purchaseState 4.
        dispatcher.dispatchBatch(new BillingResponse(0, "", 0), Arrays.asList(
            new PurchaseRecord("{\"productId\":\"p\",\"purchaseToken\":\"t\"}", "sig"),
            new PurchaseRecord("{\"productIds\":[\"a\",\"b\"],\"token\":\"k\",\"purchaseToken\":\"t\",\"quantity\":3,\"purchaseState\":4}", "sig")));
        assertEquals(ResponseCode.ITEM_ALREADY_OWNED, ((BillingResult) posted.get(0)).responseCode);
        assertEquals(ResponseCode.ERROR, ((DeleteResult) posted.get(1)).billingResult.responseCode);
        assertEquals(ResponseCode.FEATURE_NOT_SUPPORTED, ((GetResult) posted.get(2)).billingResult.responseCode);
        List<Purchase> purchases = ((BatchResult) posted.get(3)).purchases;
        Purchase plain = purchases.get(0);
        // Missing fields fall back to defaults: orderId null, acknowledged true, quantity 1 and
        // state PURCHASED.
        assertTrue(plain.orderId == null && plain.products.equals(Arrays.asList("p")) && plain.acknowledged && plain.quantity == 1);
        assertEquals(PurchaseState.PURCHASED, plain.purchaseState);
        Purchase pending = purchases.get(1);
        // token wins over purchaseToken, and purchaseState 4 maps to PENDING.
        assertTrue(pending.purchaseToken.equals("k") && pending.products.size() == 2 && pending.quantity == 3);
        assertEquals(PurchaseState.PENDING, pending.purchaseState);
        // A null purchase list parses to an empty list rather than null.
        assertTrue(Utils.parsePurchases(null).isEmpty());

        // A product becomes a pair of its id and its lowercase type name, so SUBS gives subs.
        SessionInfo product = Utils.toProductList(Arrays.asList(new ProductInput("gold", ProductInput.Type.SUBS))).get(0);
        assertEquals("gold/subs", product.key + "/" + product.value);
        assertEquals("Product id must be provided.", thrown(() -> Utils.toProductList(Arrays.asList(new ProductInput(null, ProductInput.Type.INAPP)))).getMessage());
    }

    @Test
    public void smallHolders() {
        FilterInput input = new FilterInput(Collections.singleton("in"), Collections.singleton("out"));
        // The third argument picks the result: with 1 the included set comes back empty, and with
        // 0 the excluded set is taken from the input.
        assertTrue(new EmptyResultFilter(null, null, 1).includedResults(input).isEmpty());
        assertEquals(Collections.singleton("out"), new EmptyResultFilter(null, null, 0).excludedResults(input));
        FlagState state = new FlagState();
        boolean[] seen = {false};
        state.listener = () -> seen[0] = state.enabled;
        new FlagSetter(new FlagOwner(state), 0).handle(new Subject() {}, null);
        new FlagSetter(new FlagOwner(state), 1).handle(new Subject() {}, null);
        // The listener's last read must have been true, while the flag itself ends false after the
        // second setter.
        assertTrue(seen[0] && !state.enabled);
        int[] pair = new int[2];
        // The two ints reach the target in constructor order.
        new IntPairConsumer(3, 4).invoke((IntPairTarget) (a, b) -> { pair[0] = a; pair[1] = b; });
        assertArrayEquals(new int[] {3, 4}, pair);
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout inner = new FrameLayout(root.getContext());
        root.addView(inner);
        inner.addView(new TextView(root.getContext()));
        // The search descends through the inner layout to reach the TextView, and no view in the
        // tree has id 5.
        assertTrue(WireFormatUtil.findViewMatching(root, v -> v instanceof TextView));
        assertFalse(WireFormatUtil.findViewMatching(root, v -> v.getId() == 5));
        // Code 11 gives an AppBridge whose first field is a ConcurrentLinkedQueue.
        assertTrue(new AppBridge(11).first instanceof ConcurrentLinkedQueue);
    }
}
