/*
 * Renders a chat list of three row kinds (sent text, received text revealed up to a typewriter
 * index, and sent images) and routes taps back through ItemActionListener. getItemViewType maps
 * each bean type to 0, 1 or 2, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it from the bean's status, text and image list. Both text holders share
 * SelectTextViewHolder, which wires an EmojiTextEditor to a CognitionSelectTextCallback so that
 * selected text reaches selectionCallback. A payload of 1000 skips the full rebind and instead
 * posts a synthetic touch to the editor after 130 ms, while DiffCallback matches rows by uuid.
 */
package com.melmeto.melmeto.cognition.adapter

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bianxie.bianxie.R
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.base.BaseAdapter
import com.melmeto.melmeto.bean.ChatMessageStatusEnum
import com.melmeto.melmeto.bean.CognitionMessageBean
import com.melmeto.melmeto.bean.CognitionMessageTypeEnum
import com.melmeto.melmeto.databinding.ItemCognitionReceiveBinding
import com.melmeto.melmeto.databinding.ItemCognitionSendBinding
import com.melmeto.melmeto.databinding.ItemCognitionSendImageBinding
import com.melmeto.melmeto.widget.DebouncedClickListener
import com.luck.picture.lib.entity.LocalMedia

import emoji.text.EmojiTextEditor
import app.network.ErrorUtils.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class CognitionMessageAdapter : BaseAdapter<CognitionMessageBean, RecyclerView.ViewHolder>() {
    /**
     * Receives retry and image taps; every call goes through a safe call, so taps do nothing until
     * a listener is set.
     */
    var itemActionListener: ItemActionListener? = null
    /**
     * Consulted by CognitionSelectTextCallback for selection bounds, permission to select and
     * copied text; while it is null, selection stays allowed and nothing is copied.
     */
    var selectionCallback: SelectionCallback? = null

    /**
     * Picks one of three text styles from the global textSize setting; any value other than 0, 1
     * or 2 leaves the TextView's appearance unchanged.
     */
    fun applyTextAppearance(tv: TextView) {
        when (AppConfigManager.getInstance().textSize) {
            0 -> tv.setTextAppearance(getContext(), R.style.font_talk_small)
            1 -> tv.setTextAppearance(getContext(), R.style.font_talk_middle)
            2 -> tv.setTextAppearance(getContext(), R.style.font_talk_big)
        }
    }

    /**
     * The returned codes must match onCreateViewHolder, where 0 and 1 pick the text layouts and
     * any other value falls to the image layout; the when covers every enum constant, so adding a
     * constant forces a mapping here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items.get(position).type) {
            CognitionMessageTypeEnum.SendText -> 0
            CognitionMessageTypeEnum.ReceiveText -> 1
            CognitionMessageTypeEnum.SendImage -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean: CognitionMessageBean = items.get(position)
        // Holders are recycled, so each branch must reset every view property it touches, or a row
        // would keep a previous row's colour, visibility or size.
        if (holder is CognitionMessageAdapter.SendTextViewHolder) {
            val binding = holder.binding
            applyTextAppearance(binding.tvContent)
            binding.tvContent.setText(bean.text)
        } else if (holder is CognitionMessageAdapter.ReceiveTextViewHolder) {
            val binding = holder.binding

            applyTextAppearance(binding.tvContent)

            // 显示 loading
            binding.lottieLoading.setVisibility(if (bean.status == ChatMessageStatusEnum.idle) View.VISIBLE else View.INVISIBLE)

            // 设置文本内容
            when (bean.status) {
                // A failed reply shows failMessage in the ordinary font colour instead of the
                // partial text.
                ChatMessageStatusEnum.fail -> {
                    binding.tvContent.setTextColor(
                        ContextCompat.getColor(
                            getContext(),
                            R.color.color_ordinary_font
                        )
                    )
                    binding.tvContent.setText(bean.failMessage)
                }

                // Every other listed status shows only the first typewriterIndex characters, for
                // example text "hello" with typewriterIndex 2 shows "he"; substring throws if the
                // index exceeds the text length, so it must stay within 0..text.length, and a null
                // text sets null on the view.
                ChatMessageStatusEnum.breakOff, ChatMessageStatusEnum.processing, ChatMessageStatusEnum.success, ChatMessageStatusEnum.idle -> {
                    binding.tvContent.setTextColor(
                        ContextCompat.getColor(
                            getContext(),
                            R.color.color_subject_font
                        )
                    )

                    // The cursor set after this stays visible while processing, and after success
                    // until typewriterIndex reaches the text length, so length 5 with index 3
                    // still shows it.
                    binding.tvContent.setText(bean.text?.substring(0, bean.typewriterIndex))
                }

                else -> {}
            }

            // 光标显示与否
            binding.textCursorLayout.showCursor = bean.status == ChatMessageStatusEnum.processing || (bean.status == ChatMessageStatusEnum.success && (bean.text?.length ?: 0) > bean.typewriterIndex)
        } else if (holder is CognitionMessageAdapter.SendImageViewHolder) {
            // The image row has no text; it only lays out images and the loading, failed and retry
            // overlays that depend on status.
            val binding = holder.binding

            //初始化
            val imgList: List<ImageView> = mutableListOf<ImageView>(
                binding.imageView1,
                binding.imageView2,
                binding.imageView3,
                binding.imageView4
            )

            // All four views are hidden first so a recycled holder does not show images left from
            // a previous row.
            for (imageView in imgList) {
                imageView.setVisibility(View.GONE)
            }

            // A null imageList is treated as empty, which leaves every view hidden and takes the
            // 90 dp grid sizing; more than four images would make imgList.get(i) throw below, so
            // the list must hold at most four.
            val items: List<LocalMedia> = bean.imageList ?: emptyList<LocalMedia>()

            // 显示图片
            if (items.size == 1) {
                // A single image is sized by its aspect: square gives 135x135 dp, landscape 135x90
                // and portrait 90x135, so a 1920x1080 image takes the landscape branch; only the
                // first view is resized because the others stay hidden.
                val imageView = imgList.get(0)
                val params = imageView.getLayoutParams()
                val width = items.get(0).width
                val height = items.get(0).height
                if (width == height) {
                    params.width = dpToPx(getContext(), 135f)
                    params.height = dpToPx(getContext(), 135f)
                } else if (width > height) {
                    params.width = dpToPx(getContext(), 135f)
                    params.height = dpToPx(getContext(), 90f)
                } else {
                    params.width = dpToPx(getContext(), 90f)
                    params.height = dpToPx(getContext(), 135f)
                }
                imageView.setLayoutParams(params)
            } else {
                // With zero or several images every view is reset to a 90 dp square, which also
                // undoes a single-image size left on a recycled holder.
                for (imageView in imgList) {
                    val params = imageView.getLayoutParams()
                    params.width = dpToPx(getContext(), 90f)
                    params.height = dpToPx(getContext(), 90f)
                    imageView.setLayoutParams(params)
                }
            }

            // Only the first items.size views become visible; each image is loaded from realPath,
            // centre-cropped and rounded with a 10 dp radius when alone or 6 dp in a grid.
            for (i in items.indices) {
                imgList.get(i).setVisibility(View.VISIBLE)
                Glide.with(getContext())
                    .load(items.get(i).realPath)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(
                            dpToPx(
                                getContext(),
                                (if (items.size == 1) 10 else 6).toFloat()
                            )
                        )
                    )
                    .into(imgList.get(i))
            }

            // loading 和失败显示情况
            if (bean.status == ChatMessageStatusEnum.breakOff || bean.status == ChatMessageStatusEnum.fail) {
                // breakOff and fail show the failed icon and a retry overlay whose tinted
                // background is rebuilt each bind with the same corner radius as the images.
                binding.loading.setVisibility(View.INVISIBLE)
                binding.ivFailed.setVisibility(View.VISIBLE)
                binding.layoutRetry.setVisibility(View.VISIBLE)
                val shape = GradientDrawable()
                shape.setCornerRadius(
                    dpToPx(
                        getContext(),
                        (if (items.size == 1) 10 else 6).toFloat()
                    ).toFloat()
                )
                shape.setColor(ContextCompat.getColor(getContext(), R.color.color_mask_bg))
                binding.layoutRetry.setBackground(shape)
            } else if (bean.status == ChatMessageStatusEnum.processing || bean.status == ChatMessageStatusEnum.idle) {
                // processing and idle show only the loading indicator.
                binding.loading.setVisibility(View.VISIBLE)
                binding.ivFailed.setVisibility(View.INVISIBLE)
                binding.layoutRetry.setVisibility(View.INVISIBLE)
            } else if (bean.status == ChatMessageStatusEnum.success) {
                // success hides the loading indicator, the failed icon and the retry overlay.
                binding.loading.setVisibility(View.INVISIBLE)
                binding.ivFailed.setVisibility(View.INVISIBLE)
                binding.layoutRetry.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * viewType comes from getItemViewType; each layout is inflated with attachToRoot false, as
     * RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemCognitionSendBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                SendTextViewHolder(binding)
            }

            1 -> {
                val binding = ItemCognitionReceiveBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                ReceiveTextViewHolder(binding)
            }

            else -> {
                val binding = ItemCognitionSendImageBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                SendImageViewHolder(binding)
            }
        }
    }

    /**
     * Only the first payload is checked: 1000 makes a text holder post its delayedRunnable after
     * 130 ms instead of rebinding, and an image holder ignores it; any other or empty payload list
     * goes to the base implementation.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        if (payloads.firstOrNull() == 1000) {
            if (holder is CognitionMessageAdapter.SelectTextViewHolder) {
                holder.textView.postDelayed(holder.delayedRunnable, 130)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Shared base for both text rows: it builds an EmojiTextEditor over textView with fixed
     * highlight and selection colours, no magnifier, select-all or cut, and a
     * CognitionSelectTextCallback that reports selections back through the adapter; being inner
     * lets init reach getContext() and the adapter.
     */
    abstract inner class SelectTextViewHolder(itemView: View, val textView: TextView) :
        RecyclerView.ViewHolder(itemView) {
        val editor: EmojiTextEditor
        /**
         * Lazy, so one Runnable instance is reused and removeCallbacks in onSelectStart cancels
         * exactly the one posted for payload 1000; it feeds the editor an ACTION_DOWN at 0,0
         * timestamped 200 ms in the past.
         */
        val delayedRunnable: Runnable by lazy {
            Runnable {
                this@SelectTextViewHolder.editor.onTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis() - 200,
                        SystemClock.uptimeMillis() - 200,
                        MotionEvent.ACTION_DOWN,
                        0f,
                        0f,
                        0
                    )
                )
            }
        }

        init {
            val editorState = EmojiTextEditor.EditorState(textView)
            editorState.setHighlightColor(ContextCompat.getColor(getContext(), R.color.color_btn_pre))
            editorState.setSelectionColor(ContextCompat.getColor(getContext(), R.color.color_select_bg))
            editorState.setSpanState(CognitionSelectTextCallback(this@CognitionMessageAdapter, this))
            editorState.setShowMagnifier(false)
            editorState.setShowSelectAll(false)
            editorState.setShowCut(false)
            // editor must be assigned before the selection callback is attached, since that
            // callback and delayedRunnable both read it.
            this.editor = EmojiTextEditor(editorState)
            // Only onSelectStart acts: once a selection begins, any pending synthetic touch is
            // cancelled so it cannot reach the editor afterwards; the other callbacks are left
            // empty.
            this.editor.setSelectionCallback(object : EmojiTextEditor.SelectionCallback {
                override fun onSelectStart() {
                    this@SelectTextViewHolder.textView.removeCallbacks(this@SelectTextViewHolder.delayedRunnable)
                }

                override fun onShow() {
                }

                override fun onHide() {
                }

                override fun onDismiss() {
                }

                override fun onSelectAll() {
                }

                override fun onCopy() {
                }

                override fun onCut() {
                }

                override fun onPaste() {
                }
            })
        }
    }

    /**
     * Sent text row; a debounced tap on the row calls onRetry only while getValidPosition returns
     * a non-null position.
     */
    inner class SendTextViewHolder(val binding: ItemCognitionSendBinding) :
        SelectTextViewHolder(binding.getRoot(), binding.tvContent) {
        init {
            binding.getRoot().setOnClickListener(
                DebouncedClickListener(
                    object : DebouncedClickListener.OnSingleClickListener {
                        override fun onSingleClick(v: View?) {
                            // A null position drops the tap; the position itself is not passed to
                            // onRetry.
                            val position = getValidPosition(this@SendTextViewHolder)
                            if (position != null) {
                                itemActionListener?.onRetry()
                            }
                        }
                    }
                )
            )
        }
    }

    /**
     * Received text row with the same tap behaviour as SendTextViewHolder, written as a named
     * handler class that keeps its holder.
     */
    inner class ReceiveTextViewHolder(val binding: ItemCognitionReceiveBinding) :
        SelectTextViewHolder(binding.getRoot(), binding.tvContent) {
        init {
            binding.getRoot().setOnClickListener(
                DebouncedClickListener(
                    ReceiveClickHandler(this)
                )
            )
        }

        private inner class ReceiveClickHandler(
            val holder: ReceiveTextViewHolder
        ) : DebouncedClickListener.OnSingleClickListener {
            override fun onSingleClick(v: View?) {
                val position = getValidPosition(holder)
                if (position != null) {
                    itemActionListener?.onRetry()
                }
            }
        }
    }

    /**
     * Image row: one ImageClickHandler serves all four image views and tells them apart by
     * identity, while a tap on the retry overlay reports onImageDelete with the row position.
     */
    inner class SendImageViewHolder(val binding: ItemCognitionSendImageBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            val imageClickHandler = ImageClickHandler(this)
            binding.imageView1.setOnClickListener(DebouncedClickListener(imageClickHandler))
            binding.imageView2.setOnClickListener(DebouncedClickListener(imageClickHandler))
            binding.imageView3.setOnClickListener(DebouncedClickListener(imageClickHandler))
            binding.imageView4.setOnClickListener(DebouncedClickListener(imageClickHandler))
            binding.layoutRetry.setOnClickListener(
                DebouncedClickListener(
                    object :
                        DebouncedClickListener.OnSingleClickListener {
                        override fun onSingleClick(v: View?) {
                            val position = getValidPosition(this@SendImageViewHolder)
                            if (position != null) {
                                itemActionListener?.onImageDelete(position)
                            }
                        }
                    })
            )
        }

        /**
         * Maps the tapped view to image index 0..3 by reference comparison, so the index equals
         * the view's slot, which is the order items were loaded into imgList during bind.
         */
        private inner class ImageClickHandler(
            private val holder: SendImageViewHolder
        ) : DebouncedClickListener.OnSingleClickListener {
            override fun onSingleClick(v: View?) {
                val position: Int? = getValidPosition(holder)
                if (position != null) {
                    val listView = holder.binding
                    if (v === listView.imageView1) {
                        itemActionListener?.onImageClick(
                            position,
                            0
                        )
                    } else if (v === listView.imageView2) {
                        itemActionListener?.onImageClick(
                            position,
                            1
                        )
                    } else if (v === listView.imageView3) {
                        itemActionListener?.onImageClick(
                            position,
                            2
                        )
                    } else if (v === listView.imageView4) {
                        itemActionListener?.onImageClick(
                            position,
                            3
                        )
                    }
                }
            }
        }
    }

    /**
     * getSelectionRect supplies the bounds for selection, canSelect gates it, and onCopy receives
     * the selected text.
     */
    interface SelectionCallback {
        fun getSelectionRect(): Rect?
        fun canSelect(): Boolean
        fun onCopy(selectedText: String?)
    }

    /**
     * onImageClick gets the row position and image slot 0..3; onImageDelete gets only the row
     * position.
     */
    interface ItemActionListener {
        fun onRetry()
        fun onImageClick(position: Int, imagePosition: Int)
        fun onImageDelete(position: Int)
    }

    /**
     * Holds the old and new bean lists for DiffUtil; both are read by index, so they must not
     * change while the diff runs.
     */
    class DiffCallback : DiffUtil.Callback {
        private val oldList: List<CognitionMessageBean>
        private val newList: List<CognitionMessageBean>

        constructor(
            oldData: List<CognitionMessageBean>,
            newData: List<CognitionMessageBean>
        ) {
            this.oldList = oldData
            this.newList = newData
        }

        override fun getOldListSize(): Int {
            return this.oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Rows count as the same item when uuid matches, so a changed bean with the same uuid
            // is treated as an update rather than a new row.
            return this.oldList.get(oldItemPosition).uuid == newList.get(newItemPosition).uuid
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // imageList and failMessage are not compared, so a change only in those fields is not
            // reported as a content change; each typewriterIndex step does count, which rebinds
            // the received row every time the index advances.
            val oldBean = this.oldList.get(oldItemPosition)
            val newBean = newList.get(newItemPosition)
            return oldBean.type == newBean.type
                    && oldBean.text == newBean.text
                    && oldBean.status == newBean.status
                    && oldBean.typewriterIndex == newBean.typewriterIndex
        }
    }
}
