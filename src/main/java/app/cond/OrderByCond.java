/*
 * Immutable pair of a sort key and an ascending flag, compared by value.
 */
package app.cond;

import kotlin.jvm.internal.Intrinsics;
public final class OrderByCond{public final String key;public final boolean asc;public OrderByCond(String key,boolean asc){this.key=key;this.asc=asc;}
 @Override public boolean equals(Object o){if(this==o)return true;if(!(o instanceof OrderByCond))return false;OrderByCond other=(OrderByCond)o;if(!Intrinsics.areEqual(key,other.key))return false;return asc==other.asc;}
 /**
  * key hash times 31 plus the asc hash; a null key throws NullPointerException here.
  */
 @Override public int hashCode(){return 31*key.hashCode()+Boolean.hashCode(asc);}
 @Override public String toString(){return "OrderByCond(key="+key+", asc="+asc+")";}}
