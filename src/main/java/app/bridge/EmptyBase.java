/*
 * Abstract class with no members, usable only through subclasses.
 */
package app.bridge;

public abstract class EmptyBase {
}
