/*
 * Declares an empty final class with no fields or methods.
 */
package cn.selsalia.driverclient.utils;

public final class UnusedHelper {
}
