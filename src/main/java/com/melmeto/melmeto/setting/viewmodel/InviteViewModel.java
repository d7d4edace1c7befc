/*
 * Holds one observable String result slot that callers set and observe, with no logic.
 */
package com.melmeto.melmeto.setting.viewmodel;

import com.melmeto.melmeto.base.BaseViewModel;
import com.kunminx.architecture.domain.message.MutableResult;

public final class InviteViewModel extends BaseViewModel {
   public final MutableResult<String> inviteResult = new MutableResult<>();
}
