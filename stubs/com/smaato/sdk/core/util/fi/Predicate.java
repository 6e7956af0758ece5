/* Stand-in for the Smaato SDK (com.smaato.sdk), which the Maven registry does not serve: only the members
 * that the program's files and the SDK classes merged into them call. */
package com.smaato.sdk.core.util.fi;

public interface Predicate<T> {
    boolean test(T t);
}
