/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.bridge;

public abstract class Placeholder {}
