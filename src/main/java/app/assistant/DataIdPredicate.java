/*
 * A Kotlin one-argument predicate. It returns a boxed Boolean that is true when an
 * AssistantListResponse.Data item's id equals the id captured at construction.
 */
package app.assistant;

import com.melmeto.melmeto.bean.AssistantListResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DataIdPredicate extends Lambda implements Function1 {
  public final int id;

  @Override
  public final Object invoke(Object t) {
    AssistantListResponse.Data data = (AssistantListResponse.Data) t;
    return data.getId() == id;
  }

  public DataIdPredicate(int id) {
    // Passes arity 1 to the Kotlin Lambda base, matching Function1.
    super(1);
    this.id = id;
  }
}
