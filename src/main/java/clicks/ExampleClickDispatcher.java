/*
 * Click listener for one example prompt: a tap passes the prompt text to whatever listener the
 * adapter holds in itemClickListener3.
 */
package clicks;

import android.view.View;

import com.melmeto.melmeto.chat.adapter.ChatExampleAdapter;

/** A tap on one example prompt hands its text to the adapter's example listener. */
public final class ExampleClickDispatcher implements View.OnClickListener {
    public final ChatExampleAdapter adapter;
    public final String text;
    public final int kind;

    public ExampleClickDispatcher(ChatExampleAdapter adapter, String text, int kind) {
        this.adapter = adapter;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The field is read at click time rather than when the dispatcher is built, so a listener
        // set or cleared later takes effect; with none set, the tap does nothing.
        ChatExampleAdapter.OnExampleClickListener listener = adapter.itemClickListener3;
        if (listener != null) {
            listener.onExampleClick(text);
        }
    }
}
