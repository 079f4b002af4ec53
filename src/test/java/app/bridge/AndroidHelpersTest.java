/*
 * Runs under Robolectric and checks three view and threading helpers: resolving a theme's
 * animation resource id, setting transition alpha and visibility, and the singleton executors.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {
  @Test
  public void animationResolverReadsTheActivityAnimationStyle() {
    Application app = RuntimeEnvironment.getApplication();
    // The activity-open animation attribute resolves to an anim resource; an attribute that names
    // no animation gives -1.
    int id = AnimationResolver.resolveAnimationId(app, android.R.attr.activityOpenEnterAnimation);
    assertNotEquals(-1, id);
    assertEquals("anim", app.getResources().getResourceTypeName(id));
    assertEquals(-1, AnimationResolver.resolveAnimationId(app, android.R.attr.textSize));
  }

  @Test
  public void viewUtilsSetTransitionAlphaAndVisibilityBits() {
    View view = new View(RuntimeEnvironment.getApplication());
    ViewUtilsBase utils = new ViewUtilsBase() {};
    // Transition alpha is separate from ordinary alpha, so the view's alpha stays 1 while the
    // transition alpha becomes 0.25.
    utils.setAlphaCompat(view, 0.25f);
    assertEquals(0.25f, view.getTransitionAlpha(), 0f);
    assertEquals(0.25f, utils.getAlphaCompat(view), 0f);
    assertEquals(1f, view.getAlpha(), 0f);
    // Passing a visibility value to updateViewFlags sets it, and it can be turned from GONE back
    // to VISIBLE.
    utils.updateViewFlags(view, View.GONE);
    assertEquals(View.GONE, view.getVisibility());
    utils.updateViewFlags(view, View.VISIBLE);
    assertEquals(View.VISIBLE, view.getVisibility());
  }

  @Test
  public void singletonsHandOutOneExecutorEach() {
    List<String> ran = new ArrayList<>();
    assertSame(Singletons.getDirectExecutor(), Singletons.getDirectExecutor());
    assertSame(Singletons.getSecondInstance(), Singletons.getSecondInstance());
    assertSame(Singletons.getThirdInstance(), Singletons.getThirdInstance());
    assertSame(Singletons.getMainHandlerExecutor(), Singletons.getMainHandlerExecutor());
    // The main looper is paused under Robolectric, so the task only runs at idle(); it records
    // whether it ran on the main thread.
    Singletons.getMainHandlerExecutor().execute(() -> ran.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "?"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("main"), ran);
  }
}
