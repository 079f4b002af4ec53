// Stand-in for Guava's FutureCallback (R8 copy): a future's result, or its failure as g.
package M5;

public interface b_2 {
    void onSuccess(Object result);

    void g(Throwable throwable);
}
