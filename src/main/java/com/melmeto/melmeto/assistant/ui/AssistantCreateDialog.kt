/*
 * Shows a full-screen form for creating an assistant, with a horizontal avatar picker, a name
 * field and a description field. The constructor builds the whole UI, fills the picker with
 * sixteen fixed drawables and wires up the click handling. A caller sets listener before the user
 * taps create. Tapping create checks the name, then the description, and shows the tip for the
 * first blank one; otherwise it passes the chosen avatar as a 1-based number, plus both texts, to
 * the listener. Typing in a field hides its tip again. Tapping the backdrop dismisses the dialog,
 * while tapping the content panel only hides the keyboard.
 */
package com.melmeto.melmeto.assistant.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bianxie.bianxie.R
import com.melmeto.melmeto.assistant.adapter.AssistantAvatarAdapter
import com.melmeto.melmeto.databinding.DialogAssistantCreateBinding
import com.melmeto.melmeto.widget.DebouncedClickListener
import dialog.BaseDialog
import app.melmeto.tasks.WindowDecorHelper

class AssistantCreateDialog(context: Context) : BaseDialog(context, R.style.FullScreenDialogTheme),
    View.OnClickListener {

    val binding by lazy { DialogAssistantCreateBinding.inflate(layoutInflater) }
    @JvmField val avatarAdapter = AssistantAvatarAdapter()

    init {
        setContentView(binding.root)
        // SOFT_INPUT_ADJUST_RESIZE shrinks the window above the keyboard, so the fields stay
        // visible while the user types.
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setWindowAnimations(R.style.dialogWindowAnim)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            WindowDecorHelper(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = avatarAdapter
        // The order of this list fixes the avatar numbers sent to the listener, which gets
        // checkedPosition + 1. Position 0 (assist_sub_game) arrives as 1 and position 15
        // (assist_sub_date) as 16, so reordering changes which drawable an already-stored number
        // means.
        avatarAdapter.setItems(
            mutableListOf<Int>().apply {
                add(R.drawable.assist_sub_game)
                add(R.drawable.assist_sub_book)
                add(R.drawable.assist_sub_letter)
                add(R.drawable.assist_sub_action)
                add(R.drawable.assist_sub_dart)
                add(R.drawable.assist_sub_love)
                add(R.drawable.assist_sub_money)
                add(R.drawable.assist_sub_new)
                add(R.drawable.assist_sub_roll)
                add(R.drawable.assist_sub_hourglass)
                add(R.drawable.assist_sub_chat)
                add(R.drawable.assist_sub_balloon)
                add(R.drawable.assist_sub_gift)
                add(R.drawable.assist_sub_speech)
                add(R.drawable.assist_sub_color)
                add(R.drawable.assist_sub_date)
        })
        binding.etName.doAfterTextChanged {
            binding.tvNameTip.isVisible = false
        }
        binding.etDescription.doAfterTextChanged {
            binding.tvDescriptionTip.isVisible = false
        }
        // The panel has its own click listener, so taps inside it are consumed there and never
        // reach the root's dismiss branch.
        binding.root.setOnClickListener(this)
        binding.layoutContent.setOnClickListener(this)
        binding.tvCreate.setOnClickListener(DebouncedClickListener(this))
    }

    interface OnAssistantCreateListener {
        fun onAssistantCreated(avatar: Int, name: String, des: String)
    }

    /**
     * While this is null, a valid create tap does nothing at all. The dialog never dismisses
     * itself after creating, so closing it is left to the listener.
     */
    @JvmField var listener: OnAssistantCreateListener? = null

    override fun onClick(v: View?) {
        val id = v
        when {
            id == binding.root -> {
                dismiss()
            }

            id == binding.layoutContent -> {
                // hideSoftInputFromWindow needs the token of the focused view; with nothing
                // focused the block is skipped, and any exception is printed rather than thrown.
                try {
                    (currentFocus)?.let {
                        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager
                        imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            id == binding.tvCreate -> {
                // Only one tip appears per tap: if both fields are blank, only the name tip shows.
                // Whitespace-only text counts as blank, but the texts passed on are not trimmed.
                if (binding.etName.text.isNullOrBlank()) {
                    binding.tvNameTip.isVisible = true
                } else if (binding.etDescription.text.isNullOrBlank()) {
                    binding.tvDescriptionTip.isVisible = true
                } else {
                    listener?.onAssistantCreated(
                        avatarAdapter.checkedPosition + 1,
                        binding.etName.text.toString(),
                        binding.etDescription.text.toString()
                    )
                }
            }

        }
    }
}
