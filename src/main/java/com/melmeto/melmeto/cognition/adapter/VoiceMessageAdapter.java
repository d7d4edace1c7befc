/*
 * Shows chat messages as rows: questions use the send layout and answers the receive layout,
 * chosen by getItemViewType and matched in onCreateViewHolder. Each holder wraps its content
 * TextView in an EmojiTextEditor selection helper whose SpanState is a SelectTextCallback, which
 * routes selection events to this adapter's listener. Answers in any status but fail are rendered
 * as markup by a renderer built on each bind, while failed answers and all questions are plain
 * text. A partial rebind carrying payload 1001 posts the holder's dismiss task instead of
 * rebinding, and starting a new selection cancels that task. DiffCallback compares items by uuid
 * for identity and by question, answer and status for content.
 */
package com.melmeto.melmeto.cognition.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import bold.BoldPlugin;

import checks.Checks;

import color.ColorPlugin;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.bean.VoiceMessageBean;
import com.melmeto.melmeto.databinding.ItemChatReceiveBinding;
import com.melmeto.melmeto.databinding.ItemChatSendBinding;

import html.HtmlPlugin;

import image.ImagePlugin;

import java.util.List;

import lazy.LazyHolder;

import link.LinkPlugin;

import lists.ListUtils;

import markup.RendererBuilder;
import markup.TextRenderer;

import emoji.text.EmojiTextEditor;

import strike.StrikePlugin;

import table.TablePlugin;

import textplugin.SizeSpan;
import textplugin.TextPlugin;

import runtime.KotlinUtils;

public final class VoiceMessageAdapter
extends BaseAdapter<com.melmeto.melmeto.bean.VoiceMessageBean, RecyclerView.ViewHolder> {
    /**
     * Set by the host; null until then, and every read in this adapter and in SelectTextCallback
     * checks for null first.
     */
    public SelectListener listener;

    /**
     * Maps the configured font level to a text appearance: 0 small, 1 middle, 2 big. Any other
     * level leaves the view's current appearance in place, so a recycled row keeps whatever size
     * it last had.
     */
    public final void applyFontSize(TextView view) {
        switch (AppConfigManager.instance.getFontSizeLevel()) {
            case 0: {
                view.setTextAppearance(this.getContext(), R.style.font_talk_small);
                break;
            }
            case 1: {
                view.setTextAppearance(this.getContext(), R.style.font_talk_middle);
                break;
            }
            case 2: {
                view.setTextAppearance(this.getContext(), R.style.font_talk_big);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 0: question (send layout), 1: answer (receive layout)
        return this.items.get(position).isQuestion() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VoiceMessageBean bean = this.items.get(position);
        if (holder instanceof SendViewHolder) {
            ItemChatSendBinding binding = ((SendViewHolder) holder).binding;
            TextView tvContent = binding.tvContent;
            this.applyFontSize(tvContent);
            // Questions show their content as plain text with no markup rendering.
            binding.tvContent.setText(bean.getContent());
        } else if (holder instanceof ReceiveViewHolder) {
            ItemChatReceiveBinding binding = ((ReceiveViewHolder) holder).binding;
            TextView tvContent = binding.tvContent;
            this.applyFontSize(tvContent);
            // The loading animation is VISIBLE (0) only while the answer is idle; any other status
            // makes it INVISIBLE (4), which keeps its layout space.
            binding.lottieLoading.setVisibility(bean.getStatus() == ChatMessageStatusEnum.idle ? 0 : 4);
            ChatMessageStatusEnum status = bean.getStatus();
            // idle, breakOff, processing and success all share the markup path; fail is the only
            // plain-text status here.
            switch (status) {
                case idle:
                case breakOff:
                case processing:
                case success: {
                    binding.tvContent.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_subject_font));
                    // Read after applyFontSize so the base size passed to SizeSpan matches the
                    // chosen font level; e.g. the big style gives a larger base for the size
                    // spans.
                    float textSize = binding.tvContent.getTextSize();
                    // A new renderer with the full plugin set is assembled on each bind of an
                    // answer row.
                    TextRenderer.Builder builder = TextRenderer.newBuilder(this.getContext());
                    ColorPlugin colorPlugin = ColorPlugin.create(this.getContext());
                    RendererBuilder rendererBuilder = (RendererBuilder) builder;
                    rendererBuilder.addPlugin(colorPlugin);
                    rendererBuilder.addPlugin(new BoldPlugin());
                    rendererBuilder.addPlugin(ImagePlugin.create(this.getContext()));
                    rendererBuilder.addPlugin(HtmlPlugin.create(this.getContext()));
                    rendererBuilder.addPlugin(new LinkPlugin());
                    rendererBuilder.addPlugin(TablePlugin.create());
                    // The text plugin has both inline and block handling switched on and sizes its
                    // spans relative to the text size read above.
                    TextPlugin.Builder textPluginBuilder = new TextPlugin.Builder(new SizeSpan.Builder(textSize));
                    textPluginBuilder.inlineEnabled = true;
                    textPluginBuilder.blockEnabled = true;
                    rendererBuilder.addPlugin(new TextPlugin(new TextPlugin.Options(textPluginBuilder)));
                    rendererBuilder.addPlugin(new StrikePlugin());
                    // Rendering sets the TextView's text from the markup content, replacing any
                    // text left over from a recycled row.
                    rendererBuilder.build().render(binding.tvContent, bean.getContent());
                    break;
                }
                case fail: {
                    // Failed answers use the ordinary font color and skip markup, so the content
                    // appears as stored.
                    binding.tvContent.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_ordinary_font));
                    binding.tvContent.setText(bean.getContent());
                    break;
                }
                default: {
                    break;
                }
            }
            // Runs after every answer bind, whatever the status, so the cursor is hidden on every
            // answer row after binding.
            binding.textCursorLayout.setShowCursor(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemChatSendBinding binding = ItemChatSendBinding.inflate(LayoutInflater.from(this.getContext()), parent, false);
            return new SendViewHolder(binding);
        }
        ItemChatReceiveBinding binding = ItemChatReceiveBinding.inflate(LayoutInflater.from(this.getContext()), parent, false);
        return new ReceiveViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // payload 1001 schedules the delayed dismissal of the text selection
        if (Checks.areEqual(ListUtils.firstOrNull(payloads), 1001) && holder instanceof SelectTextViewHolder) {
            SelectTextViewHolder selectHolder = (SelectTextViewHolder) holder;
            // The Runnable comes from the holder's lazy, so repeated 1001 payloads post the same
            // instance; onSelectionStart removes it with removeCallbacks, which only cancels a
            // post handed the identical Runnable.
            selectHolder.textView.postDelayed((Runnable) selectHolder.dismissTask$delegate.getValue(), 130L);
        } else {
            // Any other payload, an empty payload list, or a holder that does not support
            // selection goes to the base adapter's handling.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Callbacks the host registers through the listener field; SelectTextCallback is the caller of
     * these methods.
     */
    public interface SelectListener {
        Rect getSelectionBounds();

        boolean isSelectionEnabled();

        /**
         * Receives exactly the substring between the selection's start and end.
         */
        void onTextCopied(String text);

        void onSelectionDismissed();

        /**
         * The position is the row's current adapter position, already checked as valid by the
         * caller.
         */
        void onMenuAction(int position);

        /** The menu's Clear: the host empties the whole history. */
        void onClearAction();
    }

    /**
     * Diff between two message lists for RecyclerView updates. The two lists are held as given and
     * read by index only.
     */
    public static final class DiffCallback
    extends DiffUtil.Callback {
        public final List<VoiceMessageBean> newList;
        public final List<VoiceMessageBean> oldList;

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            boolean bl2;
            VoiceMessageBean oldItem = this.oldList.get(oldItemPosition);
            VoiceMessageBean newItem = this.newList.get(newItemPosition);
            if (Checks.areEqual(oldItem.getQuestion(), newItem.getQuestion()) && Checks.areEqual(oldItem.getAnswer(), newItem.getAnswer()) && oldItem.getStatus() == newItem.getStatus()) {
                bl2 = true;
            } else {
                bl2 = false;
            }
            if (bl2) {
                return true;
            }
            return false;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            VoiceMessageBean oldItem = this.oldList.get(oldItemPosition);
            VoiceMessageBean newItem = this.newList.get(newItemPosition);
            if (Checks.areEqual(oldItem.getUuid(), newItem.getUuid())) {
                return true;
            }
            return false;
        }

        @Override
        public int getNewListSize() {
            return this.newList.size();
        }

        @Override
        public int getOldListSize() {
            return this.oldList.size();
        }

        public DiffCallback(List<VoiceMessageBean> oldData, List<VoiceMessageBean> newData) {
            super();
            this.oldList = oldData;
            this.newList = newData;
        }
    }

    /**
     * Passes its content TextView to the superclass so selection works on the answer text.
     */
    public final class ReceiveViewHolder
    extends SelectTextViewHolder {
        public final ItemChatReceiveBinding binding;

        public ReceiveViewHolder(ItemChatReceiveBinding binding) {
            super(binding.getRoot(), binding.tvContent);
            this.binding = binding;
        }
    }

    /**
     * Same arrangement as the receive holder, but for the question layout.
     */
    public final class SendViewHolder
    extends SelectTextViewHolder {
        public final ItemChatSendBinding binding;

        public SendViewHolder(ItemChatSendBinding binding) {
            super(binding.getRoot(), binding.tvContent);
            this.binding = binding;
        }
    }

    /**
     * Inner rather than static so it can read the adapter's context for colors and hand the
     * adapter to SelectTextCallback.
     */
    public abstract class SelectTextViewHolder
    extends RecyclerView.ViewHolder {
        /**
         * Holds the dismiss Runnable; created on first use and then reused, so that posting and
         * removing refer to one instance.
         */
        public final LazyHolder dismissTask$delegate;
        public final TextView textView;
        public final EmojiTextEditor selectTextHelper;

        public SelectTextViewHolder(View itemView, TextView textView) {
            super(itemView);
            this.textView = textView;
            this.dismissTask$delegate = (LazyHolder) KotlinUtils.lazy(() -> new androidx.activity.d_2(this, 4));
            // The selection helper is configured before construction: handle and selection colors,
            // the span callback, and handles switched off.
            EmojiTextEditor.EditorState state = new EmojiTextEditor.EditorState(textView);
            state.handleColor = ContextCompat.getColor(VoiceMessageAdapter.this.getContext(), R.color.color_btn_pre);
            state.selectionColor = ContextCompat.getColor(VoiceMessageAdapter.this.getContext(), R.color.color_select_bg);
            state.spanState = new SelectTextCallback(VoiceMessageAdapter.this, this);
            state.showHandles = false;
            this.selectTextHelper = new EmojiTextEditor(state);
            // Only onSelectionStart has behaviour; every other selection event is ignored here
            // because the span callback handles copy, dismiss and menu actions.
            this.selectTextHelper.selectionCallback = new EmojiTextEditor.SelectionCallback(){

                @Override
                public void onCopy() {
                }

                @Override
                public void onCut() {
                }

                @Override
                public void onDismiss() {
                }

                @Override
                public void onHandleMoved() {
                }

                @Override
                public void onPaste() {
                }

                @Override
                public void onSelectAll() {
                }

                @Override
                public void onSelectionChanged() {
                }

                @Override
                public void onSelectionStart() {
                    // Cancels the task posted by the 1001 payload bind if it has not run yet, so a
                    // selection started within those 130 ms is not followed by it.
                    SelectTextViewHolder.this.textView.removeCallbacks((Runnable) SelectTextViewHolder.this.dismissTask$delegate.getValue());
                }
            };
        }
    }

}
