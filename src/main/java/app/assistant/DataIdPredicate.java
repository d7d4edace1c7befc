package app.assistant;

import com.melmeto.melmeto.bean.AssistantListResponse;

import kotlin.jvm.functions.Function1;

import hb.k_2;

public final class DataIdPredicate extends k_2 implements Function1 {
  public final int id;

  @Override
  public final Object invoke(Object t) {
    AssistantListResponse.Data data = (AssistantListResponse.Data) t;
    return data.getId() == id;
  }

  public DataIdPredicate(int id) {
    super(1);
    this.id = id;
  }
}
