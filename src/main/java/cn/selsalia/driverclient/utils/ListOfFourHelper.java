/*
 * Builds an unmodifiable, null-rejecting list of exactly four elements through ListOfArrayHelper.
 */
package cn.selsalia.driverclient.utils;

import java.util.List;

public final class ListOfFourHelper {
  public static List listOf(Object e1, Object e2, Object e3, Object e4) {
    return ListOfArrayHelper.listOf(new Object[] {e1, e2, e3, e4});
  }
}
