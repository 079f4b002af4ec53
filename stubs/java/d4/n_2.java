// Stand-in for an R8-renamed type of unknown role: the first part of a d4.k.
package d4;

public interface n_2 {
}
