/*
 * Renders one chat message into the drawing screen's result area each time it is invoked. A
 * message with neither content nor a failure text resets the area to its empty state and shows the
 * example text. Any other message shows the result widgets and puts either the typed-so-far part
 * of the content or the failure text into the result view, depending on the message status.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.TextView;

import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.create.ui.CreateDrawActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageRenderAction extends Lambda implements Function1 {
   public final CreateDrawActivity activity;

   /**
    * Untyped entry point. It casts the argument to ChatMessageBean, so any other type fails with
    * ClassCastException, and it always returns Unit.
    */
   @Override
   public final Object invoke(Object value) {
      this.invoke((ChatMessageBean)value);
      return Unit.INSTANCE;
   }

   public ChatMessageRenderAction(CreateDrawActivity activity) {
       super(1);
       this.activity = activity;
   }

   public final void invoke(ChatMessageBean chatMessage) {
      String failMessage = null;
      String content;
      if (chatMessage != null) {
         content = chatMessage.getContent();
      } else {
         content = null;
      }

      // The empty state is chosen only when both the content and the failure text are null or
      // empty. A null message also lands here, because both values then stay null.
      if (content == null || content.length() == 0) {
         if (chatMessage != null) {
            failMessage = chatMessage.getFailMessage();
         }

         if (failMessage == null || failMessage.length() == 0) {
            CreateDrawActivity drawActivity = this.activity;
            CreateDrawActivity.Companion companion = CreateDrawActivity.Companion;
            drawActivity.getBinding().tvResultTitle.setVisibility(View.GONE);
            this.activity.getBinding().textCursorLayout.setVisibility(View.GONE);
            this.activity.getBinding().copy.setVisibility(View.GONE);
            this.activity.getBinding().reset.setVisibility(View.GONE);
            this.activity.getBinding().tvExample.setVisibility(View.VISIBLE);
            this.activity.getBinding().tvResult.setText((CharSequence)"");
            return;
         }
      }

      // Reaching this point means the message is non-null, since a null message always returns
      // above, so its getters are called directly.
      CreateDrawActivity drawActivity = this.activity;
      CreateDrawActivity.Companion companion = CreateDrawActivity.Companion;
      drawActivity.getBinding().tvResultTitle.setVisibility(View.VISIBLE);
      this.activity.getBinding().textCursorLayout.setVisibility(View.VISIBLE);
      this.activity.getBinding().copy.setVisibility(View.VISIBLE);
      this.activity.getBinding().reset.setVisibility(View.VISIBLE);
      this.activity.getBinding().tvExample.setVisibility(View.INVISIBLE);
      ChatMessageStatusEnum status = chatMessage.getStatus();
      switch (status) {
         case processing:
         case success: {
            TextView resultText = this.activity.getBinding().tvResult;
            // Only the first typewriterIndex characters are shown, so content "Hello" with index 3
            // displays "Hel".
            String typed = chatMessage.getContent().substring(0, chatMessage.getTypewriterIndex());
            Intrinsics.checkNotNullExpressionValue(typed, "this as java.lang.String…ing(startIndex, endIndex)");
            resultText.setText((CharSequence)typed);
            // Scrolling to the content view's height keeps the newest text in sight as it grows.
            this.activity.getBinding().scrollView.scrollTo(0, this.activity.getBinding().content.getHeight());
            break;
         }
         case fail:
            this.activity.getBinding().tvResult.setText((CharSequence)chatMessage.getFailMessage());
            this.activity.getBinding().scrollView.scrollTo(0, this.activity.getBinding().content.getHeight());
            break;
         // Other statuses leave the result text unchanged, even though the result widgets were
         // already made visible above.
         default:
            break;
      }

   }
}
