// Stand-in for androidx's ViewPropertyAnimatorListener (without the view): its cancel, start and end calls.
package app.view;

public interface ViewPropertyAnimatorListener {
    void onAnimationCancel();

    void onAnimationStart();

    void onAnimationEnd();
}
