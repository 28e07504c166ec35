/*
 * Declares an empty public class with no fields or methods.
 */
package com.sp.launcher.util;

public class Slog {
}
