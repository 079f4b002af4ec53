// Stand-in for Kotlin's suspend-lambda type as R8 renamed it: a suspend block of one argument.
package U7;

public interface j_2 extends b8.e_2 {
}
