/*
 * Mutable counterpart of DateCond with the same three public fields.
 */
package app.cond;

public final class DateCondDraft{public long minMs,maxMs;public boolean ignore;}
