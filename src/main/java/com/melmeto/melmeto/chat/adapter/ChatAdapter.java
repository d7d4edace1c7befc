/*
 * Shows a chat transcript in a RecyclerView, using one row layout for the user's questions and
 * another for answers. Answers are rendered as Markdown up to their typewriter index, so bumping
 * that index and diffing with DiffCallback reveals an answer a piece at a time. Each row's text
 * can be selected through an EmojiTextEditor built per holder; SelectTextCallback routes its
 * actions to selectActionListener. A 1001 payload posts a delayed reset of the selection, and
 * starting a new selection cancels it. A 1000 payload re-applies the text size setting without
 * rebinding content.
 */
package com.melmeto.melmeto.chat.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import collections.ListUtils;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.databinding.ItemChatReceiveBinding;
import com.melmeto.melmeto.databinding.ItemChatSendBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import context.ContextPlugin;
import defaults.DefaultPlugin;
import runtime.KotlinUtils;
import html.HtmlPlugin;
import image.ImagePlugin;

import kotlin.jvm.internal.Intrinsics;

import lazy.LazyHolder;
import link.LinkPlugin;

import java.util.List;

import listeners.ClickDispatcher;
import listeners.ProviderClickListener;

import markdown.MarkdownRenderer;
import emoji.text.EmojiTextEditor;
import table.TablePlugin;
import tasklist.TaskListPlugin;
import textsize.TextSizePlugin;

public final class ChatAdapter extends BaseAdapter<ChatMessageBean, RecyclerView.ViewHolder> {
    public interface OnViewClickListener {
        void onClick(View v);
    }

    public interface OnSelectActionListener {
        Rect getSelectionBounds();
        boolean isSelectEnabled();
        void onTextCopied(String text);
        void onSelectAction();
        void onSelectActionAt(int position);
    }

    /**
     * Public and unset by default; only selectActionListener is read in the shown code, and every
     * read of it checks for null first.
     */
    public OnViewClickListener itemClickListener2;
    public OnSelectActionListener selectActionListener;

    /**
     * Maps the stored setting 0, 1 and 2 to the small, middle and big talk styles; any other value
     * leaves the view's current appearance as it is.
     */
    public final void applyTextSize(TextView textView) {
        int size = AppConfigManager.INSTANCE.getTextSize();
        if (size == 0) {
            textView.setTextAppearance(getContext(), R.style.font_talk_small);
        } else if (size == 1) {
            textView.setTextAppearance(getContext(), R.style.font_talk_middle);
        } else if (size == 2) {
            textView.setTextAppearance(getContext(), R.style.font_talk_big);
        }
    }

    /**
     * Compares two message lists for DiffUtil: rows match by uuid, and a matched row counts as
     * changed when its question, answer, status or typewriter index differs.
     */
    public static final class DiffCallback extends DiffUtil.Callback {
        public final List<ChatMessageBean> oldList;
        public final List<ChatMessageBean> newList;

        public DiffCallback(List<ChatMessageBean> oldData, List<ChatMessageBean> newData) {
            oldList = oldData;
            newList = newData;
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public int getOldListSize() {
            return oldList.size();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public int getNewListSize() {
            return newList.size();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Intrinsics.areEqual is a null-tolerant equals, so two messages that both have a null
            // uuid count as the same item.
            return Intrinsics.areEqual(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ChatMessageBean oldItem = oldList.get(oldItemPosition);
            ChatMessageBean newItem = newList.get(newItemPosition);
            return Intrinsics.areEqual(oldItem.getQuestion(), newItem.getQuestion())
                    && Intrinsics.areEqual(oldItem.getAnswer(), newItem.getAnswer())
                    && oldItem.getStatus() == newItem.getStatus()
                    && oldItem.getTypewriterIndex() == newItem.getTypewriterIndex();
        }
    }

    /**
     * Base for both row holders, giving each row's text view its own selection helper and a
     * reusable runnable that resets it.
     */
    public abstract class SelectTextViewHolder extends RecyclerView.ViewHolder {
        public final EmojiTextEditor selectTextHelper;
        public final TextView textView;
        public final LazyHolder longPressRunnable;

        public SelectTextViewHolder(@NonNull View itemView, TextView textView) {
            super(itemView);
            this.textView = textView;
            // The runnable resets selectTextHelper; posting and cancelling depend on getValue
            // returning the same instance each time, because removeCallbacks matches by instance.
            this.longPressRunnable = (LazyHolder) KotlinUtils.lazy(() -> (Runnable) () -> SelectTextViewHolder.this.selectTextHelper.reset());
            
            EmojiTextEditor.EditorState state = new EmojiTextEditor.EditorState(textView);
            state.handleColor = ContextCompat.getColor(ChatAdapter.this.getContext(), R.color.color_btn_pre);
            state.selectionColor = ContextCompat.getColor(ChatAdapter.this.getContext(), R.color.color_select_bg);
            state.spanState = new SelectTextCallback(ChatAdapter.this, this);
            // The selection handle and background colours come from app resources; the holder
            // itself is passed into the callback so it can resolve its adapter position later.
            state.showHandles = false;
            this.selectTextHelper = new EmojiTextEditor(state);
            
            // Of these hooks, only the start of a selection does anything; the rest are left
            // empty.
            selectTextHelper.selectionCallback = new EmojiTextEditor.SelectionCallback() {
                @Override
                public void onSelectionStart() {
                    // Cancels the pending delayed runnable so it does not dismiss a selection that
                    // has just begun.
                    textView.removeCallbacks((Runnable) longPressRunnable.getValue());
                }
                @Override
                public void onDismiss() {}
                @Override
                public void onHandleShow() {}
                @Override
                public void onHandleHide() {}
                @Override
                public void onCursorShow() {}
                @Override
                public void onCursorHide() {}
                @Override
                public void onMagnifierShow() {}
                @Override
                public void onMagnifierHide() {}
            };
        }
    }

    public final class SendViewHolder extends SelectTextViewHolder {
        public static final int TYPE_SEND = 0;

        public final ItemChatSendBinding binding;

        public SendViewHolder(ItemChatSendBinding binding) {
            super(binding.getRoot(), binding.tvContent);
            this.binding = binding;
            
            // The whole row's clicks pass through DebouncedClickListener before reaching the
            // dispatcher built with this holder and the adapter.
            binding.getRoot().setOnClickListener(new DebouncedClickListener(
                new ProviderClickListener(this, ChatAdapter.this, 3)
            ));
        }
    }

    public final class ReceiveViewHolder extends SelectTextViewHolder {
        public static final int TYPE_RECEIVE = 0;

        public final ItemChatReceiveBinding binding;

        public ReceiveViewHolder(ItemChatReceiveBinding binding) {
            super(binding.getRoot(), binding.tvContent);
            this.binding = binding;
            
            // Same wiring as the send row, but with a different dispatcher class.
            binding.getRoot().setOnClickListener(new DebouncedClickListener(
                new ClickDispatcher(this, ChatAdapter.this, 3)
            ));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 0: sent question, 1: received answer
        return items.get(position).isQuestion() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemChatSendBinding binding = ItemChatSendBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            return new SendViewHolder(binding);
        } else {
            ItemChatReceiveBinding binding = ItemChatReceiveBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            return new ReceiveViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMessageBean bean = items.get(position);
        if (holder instanceof SendViewHolder) {
            ItemChatSendBinding itemBinding = ((SendViewHolder)holder).binding;
            // The size is applied before the text is set, so Markdown rendering below reads the
            // already-updated text size.
            applyTextSize(itemBinding.tvContent);
            itemBinding.tvContent.setText(bean.getContent());
        } else if (holder instanceof ReceiveViewHolder) {
            ItemChatReceiveBinding itemBinding = ((ReceiveViewHolder)holder).binding;
            applyTextSize(itemBinding.tvContent);
            // INVISIBLE rather than GONE keeps the loading animation's space in the layout, so the
            // row does not shift when loading ends.
            itemBinding.lottieLoading.setVisibility(bean.getStatus() == ChatMessageStatusEnum.idle ? View.VISIBLE : View.INVISIBLE);
            switch (bean.getStatus()) {
                case idle:
                case processing:
                case success:
                case breakOff:
                    itemBinding.tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_subject_font));
                    // the full plugin set is used only once the whole answer has been typed out
                    boolean isFull = (bean.getStatus() == ChatMessageStatusEnum.success || bean.getStatus() == ChatMessageStatusEnum.breakOff) && bean.getTypewriterIndex() == bean.getAnswer().length();
                    float textSize = itemBinding.tvContent.getTextSize();
                    // A new renderer is built on every bind; the full one adds image, text-size
                    // and HTML plugins on top of those in the partial one.
                    MarkdownRenderer markdownRenderer = isFull 
                        ? MarkdownRenderer.builder(getContext())
                            .use(ContextPlugin.create(getContext()))
                            .use(new DefaultPlugin())
                            .use(ImagePlugin.create(getContext()))
                            .use(LinkPlugin.create(getContext()))
                            .use(new TablePlugin())
                            .use(TaskListPlugin.create())
                            .use(TextSizePlugin.create(textSize))
                            .use(new HtmlPlugin())
                            .build()
                        : MarkdownRenderer.builder(getContext())
                            .use(ContextPlugin.create(getContext()))
                            .use(new DefaultPlugin())
                            .use(LinkPlugin.create(getContext()))
                            .use(new TablePlugin())
                            .use(TaskListPlugin.create())
                            .build();
                    // Only the first typewriterIndex characters of the content are rendered, e.g.
                    // index 3 of "Hello" shows "Hel".
                    markdownRenderer.render(itemBinding.tvContent, bean.getContent().substring(0, bean.getTypewriterIndex()));
                    break;
                case fail:
                    // Failed answers skip Markdown and show the raw content in the ordinary font
                    // colour.
                    itemBinding.tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ordinary_font));
                    itemBinding.tvContent.setText(bean.getContent());
                    break;
                default:
                    break;
            }
            // Shows the cursor while processing, or after success while content is still longer
            // than the typed index; && binds tighter than ||, so the length test applies only to
            // success.
            itemBinding.textCursorLayout.setShowCursor(bean.getStatus() == ChatMessageStatusEnum.processing || bean.getStatus() == ChatMessageStatusEnum.success && bean.getContent().length() > bean.getTypewriterIndex());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // payload 1000 re-applies the text size, payload 1001 schedules the selection runnable
        if (Intrinsics.areEqual(ListUtils.firstOrNull(payloads), 1000)) {
            if (holder instanceof ReceiveViewHolder) {
                ReceiveViewHolder viewHolder = (ReceiveViewHolder)holder;
                applyTextSize(viewHolder.binding.tvContent);
            } else if (holder instanceof SendViewHolder) {
                SendViewHolder viewHolder = (SendViewHolder)holder;
                applyTextSize(viewHolder.binding.tvContent);
            }
        } else if (Intrinsics.areEqual(ListUtils.firstOrNull(payloads), 1001) && holder instanceof SelectTextViewHolder) {
            SelectTextViewHolder viewHolder = (SelectTextViewHolder)holder;
            // After 130 ms the runnable resets this row's selection unless onSelectionStart
            // removes it first.
            viewHolder.textView.postDelayed((Runnable) viewHolder.longPressRunnable.getValue(), 130L);
        } else {
            // Any other payload, including an empty list, falls through to the base adapter's
            // handling.
            super.onBindViewHolder(holder, position, payloads);
        }
    }


}
