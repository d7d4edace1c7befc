/*
 * A Kotlin one-argument predicate that matches AssistantMessageBean items whose uuid equals the
 * uuid of the message captured at construction.
 */
package app.assistant;

import com.melmeto.melmeto.bean.AssistantMessageBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageUuidPredicate extends Lambda implements Function1 {
  public final AssistantMessageBean message;

  @Override
  public final Object invoke(Object t) {
    AssistantMessageBean assistantMessageBean = (AssistantMessageBean) t;
    // areEqual accepts nulls: two null uuids count as a match, while a null on only one side does
    // not.
    return Intrinsics.areEqual(assistantMessageBean.getUuid(), message.getUuid());
  }

  public MessageUuidPredicate(AssistantMessageBean assistantMessageBean) {
    super(1);
    this.message = assistantMessageBean;
  }
}
