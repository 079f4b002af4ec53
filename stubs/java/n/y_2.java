// Stand-in for AppCompat's MenuPresenter.Callback (R8 copy): menu closed and sub-menu opened.
package n;

public interface y_2 {
    void b(m_2 menu, boolean allMenusAreClosing);

    boolean k(m_2 menu);
}
