/*
 * Tests how CoroutineUtilsKt starts a block, intercepts it and creates a coroutine. Recorder is
 * the completion and keeps every result it is resumed with. QueueDispatcher holds dispatched work
 * until a test runs it, so the tests can see when a resume goes through a dispatcher and when it
 * runs at once.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.coroutine.CoroutineContext;
import app.coroutine.EmptyContext;
import coroutine.Suspension;
import dispatch.Dispatcher;
import dispatched.DispatchedStep;
import frames.SuspendFrame;
import intrinsics.RestrictedStart;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import org.junit.Test;

public class CoroutineUtilsTest {
  /** The completion: records what it is resumed with. */
  static final class Recorder implements Suspension {
    final CoroutineContext context;
    final List<Object> results = new ArrayList<>();

    Recorder(CoroutineContext context) {
      this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
      return context;
    }

    @Override
    public void resumeWith(Object result) {
      results.add(result);
    }
  }

  static final class QueueDispatcher extends Dispatcher {
    final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
      queue.add(block);
    }
  }

  @Test
  public void startInEmptyContextRunsBlockOnResumeOnce() {
    Recorder completion = new Recorder(EmptyContext.INSTANCE);
    Recorder receiver = new Recorder(EmptyContext.INSTANCE);
    // With an empty context there is no dispatcher, so intercepted hands back the start itself.
    Suspension start = CoroutineUtilsKt.intercept(receiver, completion, (r, frame) -> r == receiver ? "ran" : "?");
    assertTrue(start instanceof RestrictedStart);
    assertSame(start, CoroutineUtilsKt.intercepted(start));
    // The first resume runs the block with the receiver, and its "ran" result goes to the
    // completion.
    start.resumeWith(kotlin.Unit.INSTANCE);
    assertEquals(List.of("ran"), completion.results);
    // Later resumes still add entries; the third is a failure carrying IllegalStateException, so
    // the block runs only once.
    start.resumeWith(kotlin.Unit.INSTANCE);
    start.resumeWith(kotlin.Unit.INSTANCE);
    assertTrue(((Result.Failure) completion.results.get(2)).exception instanceof IllegalStateException);
    // A null block is rejected straight away with NullPointerException.
    assertThrows(NullPointerException.class, () -> CoroutineUtilsKt.intercept(receiver, completion, null));
  }

  @Test
  public void interceptedStartResumesThroughTheContextDispatcher() {
    QueueDispatcher dispatcher = new QueueDispatcher();
    // The dispatcher is combined with another element, so intercepted has to find it by key within
    // a larger context.
    CoroutineContext context = dispatcher.plus(new app.coroutine.AbstractElement(new app.coroutine.Key() {}) {});
    Recorder completion = new Recorder(context);
    Suspension start = CoroutineUtilsKt.intercept(null, completion, (r, frame) -> {
      throw new IllegalArgumentException("boom");
    });
    Suspension step = CoroutineUtilsKt.intercepted(start);
    // The step is wrapped for dispatch and cached: asking again returns the same object.
    assertTrue(step instanceof DispatchedStep);
    assertSame(step, CoroutineUtilsKt.intercepted(start));
    step.resumeWith(kotlin.Unit.INSTANCE);
    // Resuming only queues the work, so the completion stays empty until the queued runnable runs.
    assertTrue(completion.results.isEmpty());
    dispatcher.queue.poll().run();
    // The exception thrown by the block reaches the completion as a Result.Failure instead of
    // escaping.
    assertTrue(((Result.Failure) completion.results.get(0)).exception instanceof IllegalArgumentException);
  }

  @Test
  public void createCoroutineRunsBlockNowAndItsFrameForwardsALaterValue() {
    Recorder completion = new Recorder(new QueueDispatcher());
    Suspension[] saved = new Suspension[1];
    // createCoroutine runs the block at once, without dispatching; the block keeps its frame and
    // returns the suspended marker, which createCoroutine returns too.
    Object returned = CoroutineUtilsKt.createCoroutine((r, frame) -> {
      saved[0] = (Suspension) frame;
      return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }, "r", completion);
    assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), returned);
    assertSame(completion.context, saved[0].getContext());
    // Resuming the saved frame later passes "late" directly to the completion.
    saved[0].resumeWith("late");
    assertEquals(List.of("late"), completion.results);
    // ThreeArgs declares arity 3 although two arguments are passed, which ends in
    // ClassCastException.
    assertThrows(ClassCastException.class, () -> CoroutineUtilsKt.createCoroutine(new ThreeArgs(), "r", completion));
  }

  /** A compiled block: it builds its own start frame. */
  static final class CompiledBlock extends SuspendFrame implements Function2 {
    final Object receiver;

    CompiledBlock(Suspension completion, Object receiver) {
      super(completion);
      this.receiver = receiver;
    }

    @Override public Suspension create(Object value, Suspension completion) { return new CompiledBlock(completion, value); }
    @Override protected Object invokeSuspend(Object result) { return "compiled for " + receiver; }
    @Override public CoroutineContext getContext() { return completion.getContext(); }
    @Override public Object invoke(Object a, Object b) { throw new AssertionError(); }
  }

  /** A function whose declared arity is 3 although it is called with two arguments. */
  static final class ThreeArgs extends kotlin.jvm.internal.Lambda implements Function2 {
    ThreeArgs() {
      super(3);
    }

    @Override public Object invoke(Object a, Object b) { return null; }
  }

  @Test
  public void compiledBlockCreatesItsOwnStart() {
    Recorder completion = new Recorder(EmptyContext.INSTANCE);
    Recorder receiver = new Recorder(EmptyContext.INSTANCE);
    // The start is built through create(receiver, completion), so invokeSuspend sees the receiver
    // and the receiver itself is never resumed.
    Suspension start = CoroutineUtilsKt.intercept(receiver, completion, new CompiledBlock(null, null));
    start.resumeWith(kotlin.Unit.INSTANCE);
    assertEquals(List.of("compiled for " + receiver), completion.results);
    assertTrue(receiver.results.isEmpty());
  }
}
