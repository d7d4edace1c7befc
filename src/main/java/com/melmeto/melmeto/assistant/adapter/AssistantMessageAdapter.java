package com.melmeto.melmeto.assistant.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bianxie.bianxie.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.AssistantMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.databinding.ItemAssistantMessageReceiveBinding;
import com.melmeto.melmeto.databinding.ItemAssistantMessageSendBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import emoji.text.EmojiTextEditor;

import app.network.ErrorUtils;

import listeners.ClickDispatcher;

/**
 * Chat message adapter for assistant conversations.
 * Handles both sent (question) and received (answer) messages with text selection support.
 */
public final class AssistantMessageAdapter extends BaseAdapter<AssistantMessageBean, RecyclerView.ViewHolder> {
    /**
     * Diff callback for efficient RecyclerView updates
     */
    public static final class DiffCallback extends DiffUtil.Callback {
        private final List<AssistantMessageBean> oldList;
        private final List<AssistantMessageBean> newList;

        public DiffCallback(@NonNull List<AssistantMessageBean> oldData, List<AssistantMessageBean> newData) {
            this.oldList = oldData;
            this.newList = newData;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Items are matched by uuid, so a message keeps its row while its content grows.
            return Objects.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            AssistantMessageBean oldItem = oldList.get(oldItemPosition);
            AssistantMessageBean newItem = newList.get(newItemPosition);
            // The typewriterIndex takes part in the comparison. Each typewriter step therefore
            // counts as a content change, and the row is rebound to show the longer prefix.
            return Objects.equals(oldItem.getQuestion(), newItem.getQuestion()) &&
                    Objects.equals(oldItem.getAnswer(), newItem.getAnswer()) &&
                    oldItem.getStatus() == newItem.getStatus() &&
                    oldItem.getTypewriterIndex() == newItem.getTypewriterIndex();
        }
    }

    /** Drawable resource for assistant avatar */
    private final int avatarRes;
    /** Click listener for message items */
    public OnAvatarClickListener listener;
    /** Text selection listener */
    public SelectTextListener selectTextListener;

    /**
     * Constructor
     * @param avatarRes Drawable resource ID for assistant avatar
     */
    public AssistantMessageAdapter(int avatarRes) {
        this.avatarRes = avatarRes;
    }

    @Override
    public int getItemViewType(int position) {
        // 0: sent question, 1: received answer
        return items.get(position).isQuestion() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 must match the question value returned by getItemViewType. Any other value
        // inflates a received-message row.
        if (viewType == 0) {
            ItemAssistantMessageSendBinding binding = ItemAssistantMessageSendBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            return new SendViewHolder(binding);
        }
        ItemAssistantMessageReceiveBinding binding = ItemAssistantMessageReceiveBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ReceiveViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AssistantMessageBean item = items.get(position);
        if (holder instanceof SendViewHolder) {
            // Bind sent message
            ItemAssistantMessageSendBinding binding = ((SendViewHolder) holder).binding;
            // Font size is applied on every bind because a recycled view may carry an older text
            // appearance.
            applyFontSize(binding.tvContent);
            binding.tvContent.setText(item.getContent());
        } else if (holder instanceof ReceiveViewHolder) {
            // Bind received message
            ItemAssistantMessageReceiveBinding binding = ((ReceiveViewHolder) holder).binding;
            applyFontSize(binding.tvContent);
            // Load avatar
            Glide.with(getContext()).load(avatarRes)
                    .transform(new RoundedCorners(ErrorUtils.toDp(getContext(), 5)))
                    .into(binding.ivAvatar);
            // Show loading indicator
            binding.lottieLoading.setVisibility(item.getStatus() == ChatMessageStatusEnum.idle ? View.VISIBLE : View.INVISIBLE);
            // Set text color based on message status
            switch (item.getStatus()) {
                // On failure the fail message is shown in place of the content, and typewriter
                // progress is ignored.
                case fail:
                    binding.tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ordinary_font));
                    binding.tvContent.setText(item.getFailMessage());
                    break;
                case idle:
                case processing:
                case success:
                case breakOff:
                    binding.tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_subject_font));
                    // Only the typed-out prefix is shown. For example, content "Hello" with
                    // typewriterIndex 3 shows "Hel". The index must lie between 0 and the content
                    // length, or substring throws.
                    binding.tvContent.setText(item.getContent().substring(0, item.getTypewriterIndex()));
                    break;
            }
            // Show cursor during typing effect
            binding.textCursorLayout.setShowCursor(item.getStatus() == ChatMessageStatusEnum.processing || (item.getStatus() == ChatMessageStatusEnum.success && item.getContent().length() > item.getTypewriterIndex()));
        }
    }

    /**
     * Apply font size based on user preferences
     * @param view The text view to apply styling to
     */
    public void applyFontSize(TextView view) {
        // Only values 0, 1 and 2 change the style. Any other value leaves whatever appearance the
        // recycled view already had.
        switch (AppConfigManager.instance.getTextSize()) {
            case 0:
                view.setTextAppearance(getContext(), R.style.font_talk_small);
                break;
            case 1:
                view.setTextAppearance(getContext(), R.style.font_talk_middle);
                break;
            case 2:
                view.setTextAppearance(getContext(), R.style.font_talk_big);
                break;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /*
     * Override onBindViewHolder to handle payloads
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is examined. Any further payloads in the same batch are not acted
        // on here.
        Object firstPayload = payloads.isEmpty() ? null : payloads.get(0);
        // Payload 1000 posts the delayed runnable of the selectable text view
        if (Objects.equals(firstPayload, 1000)) {
            if (holder instanceof SelectTextViewHolder) {
                SelectTextViewHolder selectHolder = (SelectTextViewHolder) holder;
                // Lazy returns the same Runnable on every call. This lets onCancelLongPress remove
                // exactly the callback posted here.
                selectHolder.contentView.postDelayed(selectHolder.longPressRunnable.getValue(), 130L);
            }
        } else {
            // Other payloads, or an empty list, are passed to the superclass bind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Sent message view holder
     */
    public final class SendViewHolder extends SelectTextViewHolder {
        /** Layout binding */
        public final ItemAssistantMessageSendBinding binding;

        /**
         * Create holder using ViewBinding
         */
        public SendViewHolder(@NonNull ItemAssistantMessageSendBinding binding) {
            super(binding.getRoot(), binding.tvContent);
            this.binding = binding;
            // A tap anywhere on the row reports the row view itself to the listener.
            this.binding.getRoot().setOnClickListener(new DebouncedClickListener(new ClickDispatcher(this, AssistantMessageAdapter.this, 2)));
        }
    }

    /**
     * Received message view holder
     */
    public final class ReceiveViewHolder extends SelectTextViewHolder {
        /** Layout binding */
        public final ItemAssistantMessageReceiveBinding binding;

        /**
         * Create holder using ViewBinding
         */
        public ReceiveViewHolder(@NonNull ItemAssistantMessageReceiveBinding binding) {
            super(binding.getRoot(), binding.tvContent);
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new DebouncedClickListener(v -> {
                if (listener != null) listener.onClick(v);
            }));
        }
    }

    /*
     * Callback interface for text selection actions
     */
    public interface SelectTextListener {

        /**
         * The menu's Delete: the host removes the message
         * @param position The adapter position of the selected message
         */
        void onMenuAction(int position);

        /**
         * The menu's Clear: the host asks before emptying the conversation
         */
        void onClearAction();

        /**
         * The menu's Copy
         * @param text The selected text
         */
        void onTextCopied(String text);

        /**
         * Check if text selection is enabled
         * @return True if selection is enabled, false otherwise
         */
        boolean isSelectionEnabled();

        /**
         * Get the current selection rectangle
         * @return Rect representing the selection area
         */
        @Nullable
        Rect getSelectionRect();
    }

    /*
     * Interface for handling message item click events
     */
    public interface OnAvatarClickListener {
        void onClick(View view);
    }

    /**
     * Base view holder with text selection support
     */
    public abstract class SelectTextViewHolder extends RecyclerView.ViewHolder {
        /** Text content view */
        public final TextView contentView;
        /** Helper for managing text selection operations */
        public final EmojiTextEditor selectTextHelper;

        /** Lazy-initialized runnable for long press handling */
        public final Lazy<Runnable> longPressRunnable = LazyKt.<Runnable>lazy(() -> {
            // The holder is captured so that the Runnable resets this holder's selection helper,
            // not some other one.
            SelectTextViewHolder holder = SelectTextViewHolder.this;
            return () -> holder.selectTextHelper.reset();
        });

        /**
         * Constructor
         * @param itemView The root view of the item
         * @param textView The text view for selection
         */
        public SelectTextViewHolder(@NonNull View itemView, TextView textView) {
            super(itemView);
            this.contentView = textView;
            // Builder pattern select text
            EmojiTextEditor.EditorState editorState = new EmojiTextEditor.EditorState(textView);
            editorState.handleColor = ContextCompat.getColor(getContext(), R.color.color_btn_pre); // 设置选择手柄颜色
            editorState.selectionColor = ContextCompat.getColor(getContext(), R.color.color_select_bg); // 设置选择背景色
            // Each holder gets its own callback adapter, so selection events can be mapped back to
            // this holder's position.
            editorState.spanState = new SelectTextCallbackAdapter(AssistantMessageAdapter.this, this); // 设置回调
            // The helper's own menu is turned off. Selection results reach the adapter only
            // through the span state callbacks.
            editorState.menuEnabled = false;
            selectTextHelper = new EmojiTextEditor(editorState);
            // 设置自定义回调
            selectTextHelper.selectionCallback = new EmojiTextEditor.SelectionCallback() {
                @Override
                public void onSelectionStart() {
                }

                @Override
                public void onSelectionEnd() {
                }

                @Override
                public void onSelectionMove() {
                }

                @Override
                public void onCancelLongPress() {
                    // This cancels a reset still pending from the 1000 payload. It only works
                    // because getValue returns the same instance that was posted.
                    contentView.removeCallbacks(longPressRunnable.getValue());
                }

                @Override
                public void onDismiss() {
                }

                @Override
                public void onHandleShown() {
                }

                @Override
                public void onHandleHidden() {
                }

                @Override
                public void onCursorChanged() {
                }
            };
        }
    }
}
