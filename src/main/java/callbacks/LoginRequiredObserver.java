package callbacks;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.melmeto.melmeto.chat.ui.ChatFragment;
import com.melmeto.melmeto.login.ui.LoginActivity;

/** The server asked for a login during a chat send (error code 1): the login screen opens, as from the settings' account row. */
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
            Context context = fragment.requireContext();
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }
}
