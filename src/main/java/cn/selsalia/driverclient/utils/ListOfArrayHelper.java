/*
 * Copies an array into an unmodifiable List, throwing NullPointerException at the first null
 * element.
 */
package cn.selsalia.driverclient.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ListOfArrayHelper {
  public static List listOf(Object[] input) {
    // 不可变列表，元素不允许为null
    ArrayList temp = new ArrayList<>(input.length);
    for (Object element : input) {
      Objects.requireNonNull(element);
      temp.add(element);
    }
    // temp is never exposed, so the returned wrapper cannot change.
    return Collections.unmodifiableList(temp);
  }
}
