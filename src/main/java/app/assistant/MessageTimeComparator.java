/*
 * Orders AssistantMessageBean items by create time, newest first.
 */
package app.assistant;

import com.melmeto.melmeto.bean.AssistantMessageBean;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class MessageTimeComparator<T> implements Comparator {
  // Newest message first
  @Override
  public final int compare(Object t, Object t1) {
    // The arguments are swapped, so later times sort earlier. compareValues ranks null below any
    // value, so under the swap messages with a null time sort last.
    return ComparisonsKt.compareValues(((AssistantMessageBean) t1).getCreateTime(), ((AssistantMessageBean) t).getCreateTime());
  }
}
