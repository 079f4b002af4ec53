// Stand-in for javax.inject's Provider (datatransport's factories use it): hands out an instance on get().
package javax.inject;

public interface Provider {
    Object get();
}
