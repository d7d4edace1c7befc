/*
 * Holds one observable FeedbackResponse result slot that other code fills and observes, with no
 * logic of its own.
 */
package com.melmeto.melmeto.setting.viewmodel;

import com.melmeto.melmeto.base.BaseViewModel;
import com.melmeto.melmeto.bean.FeedbackResponse;
import com.kunminx.architecture.domain.message.MutableResult;

public final class FeedbackViewModel extends BaseViewModel {
   public final MutableResult<FeedbackResponse> feedbackResult = new MutableResult<>();
}
