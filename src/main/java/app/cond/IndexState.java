/*
 * Mutable holder of four int counters and a done flag.
 */
package app.cond;

public final class IndexState{public int offset,limit,count,total;public boolean done;}
