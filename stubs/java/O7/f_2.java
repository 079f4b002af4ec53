// Stand-in for an R8-renamed value type whose only use is the argument of ValueFormatter kinds 9-12: no members are read.
package O7;

public final class f_2 {
}
