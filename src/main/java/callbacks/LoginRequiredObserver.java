package callbacks;

import androidx.lifecycle.Observer;

import app.ui.handlers2.LoginPromoteDialog;

import com.melmeto.melmeto.chat.ui.ChatFragment;

/** The server asked for a login during a chat send (error code 1): the login prompt is shown. */
public final class LoginRequiredObserver implements Observer<Boolean> {
    public final ChatFragment fragment;
    public final int kind;

    public LoginRequiredObserver(ChatFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean required) {
        if (Boolean.TRUE.equals(required) && fragment.getContext() != null) {
            new LoginPromoteDialog(fragment.requireContext()).show();
        }
    }
}
