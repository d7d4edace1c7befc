package app.assistant;

import com.melmeto.melmeto.bean.AssistantMessageBean;

import java.util.Comparator;

public final class MessageTimeComparator<T> implements Comparator {
  // Newest message first
  @Override
  public final int compare(Object t, Object t1) {
    return j8.a_2.h(((AssistantMessageBean) t1).getCreateTime(), ((AssistantMessageBean) t).getCreateTime());
  }
}
