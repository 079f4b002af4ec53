/*
 * Immutable condition holding a millisecond range, minMs and maxMs, plus an ignore flag; two
 * instances are equal only when all three fields match.
 */
package app.cond;

import androidx.fragment.app.ModelHelpers;

public final class DateCond{public final long minMs,maxMs;public final boolean ignore;
 public DateCond(long minMs,long maxMs,boolean ignore){this.minMs=minMs;this.maxMs=maxMs;this.ignore=ignore;}
 @Override public boolean equals(Object o){if(this==o)return true;if(!(o instanceof DateCond))return false;DateCond other=(DateCond)o;if(minMs!=other.minMs)return false;if(maxMs!=other.maxMs)return false;return ignore==other.ignore;}
 /**
  * Passes minMs's hash times 31 and maxMs to ModelHelpers.mixLongHash, then adds ignore's hash, so
  * equal instances always hash alike.
  */
 @Override public int hashCode(){int result=ModelHelpers.mixLongHash(Long.hashCode(minMs)*31,maxMs,31);return Boolean.hashCode(ignore)+result;}
 @Override public String toString(){return ModelHelpers.startToString(minMs,"DateCond(minMs=",", maxMs=").append(maxMs).append(", ignore=").append(ignore).append(")").toString();}}
