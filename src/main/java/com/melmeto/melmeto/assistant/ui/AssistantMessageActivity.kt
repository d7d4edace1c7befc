/*
 * Runs the chat screen for one assistant, which arrives in the intent under "assistantBean".
 * onCreate binds the views, attaches listener objects to the view model's LiveData and to the
 * adapter, then asks the view model to load the stored messages. Sending logs an analytics event.
 * If free uses remain, it then launches a send coroutine in the view model's scope, stored as
 * loadJob, clears the input and scrolls to the newest message. If no free uses remain, it shows a
 * dialog chosen by VIP status. The companion exposes itself as a field for Java callers.
 */
package com.melmeto.melmeto.assistant.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.assistant.adapter.AssistantMessageAdapter
import com.melmeto.melmeto.assistant.viewmodel.AssistantMessageViewModel
import com.melmeto.melmeto.base.BaseActivity
import com.melmeto.melmeto.bean.AssistantBean
import com.melmeto.melmeto.common.ui.AvailableTimesExhaustedDialog
import com.melmeto.melmeto.common.ui.UpgradeVipTipDialog
import com.melmeto.melmeto.databinding.ActivityAssistantMessageBinding
import com.melmeto.melmeto.widget.DebouncedClickListener
import com.umeng.analytics.MobclickAgent
import app.melmeto.tasks.UserManager
import kotlinx.coroutines.launch
import app.assistant.SendMessageCoroutine
import app.listener.HideKeyboardClickListener
import app.listener.MessageActionListener
import app.listener.ChangeObserver
import app.listener.SendButtonWatcher
import app.listener.StateObserver
import app.listener.TouchHandler
import app.listener.LiveDataObserver
import app.listener.UiObserver
import app.network.ErrorUtils

class AssistantMessageActivity : BaseActivity(), View.OnClickListener {

    val binding by lazy { ActivityAssistantMessageBinding.inflate(layoutInflater) }
    val viewModel by viewModels<AssistantMessageViewModel>()
    /**
     * The cast throws if the extra is missing or of another type, which first happens when
     * onCreate sets the title.
     */
    val assistantBean by lazy { intent.getSerializableExtra("assistantBean") as AssistantBean }
    val messageAdapter by lazy { AssistantMessageAdapter(assistantBean.avatarRes) }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch start refreshes all items with payload 1000
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // This runs before any child view sees the touch. Because a payload is passed,
            // onBindViewHolder receives it in its payloads list, so the adapter can do a partial
            // bind instead of a full rebind.
            messageAdapter.notifyItemRangeChanged(0, messageAdapter.itemCount, 1000)
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvTitle.text = assistantBean.title
        binding.recyclerView.layoutManager = LinearLayoutManager(getActivityContext())
        binding.recyclerView.adapter = messageAdapter
        // With no animator, the range notifications fired on every touch do not play change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setOnTouchListener(TouchHandler(this, 0))
        messageAdapter.listener = HideKeyboardClickListener(this)
        messageAdapter.selectTextListener = MessageActionListener(this)
        // The item list may still be empty here, in which case this returns early. The keyboard
        // listener scrolls again each time the keyboard opens or closes, keeping the last message
        // above it.
        scrollToLatest()
        KeyboardUtils.registerSoftInputChangedListener(this) { scrollToLatest() }
        viewModel.messagesLiveData.observe(this, ChangeObserver(this, 0))
        viewModel.saveResult.observe(this, StateObserver(this, 0))
        AppConfigManager.eventResult.observe(this, LiveDataObserver(this, 0))
        binding.editText.addTextChangedListener(SendButtonWatcher(this))
        viewModel.loading.observe(this, UiObserver(this, 1))
        binding.ivBack.setOnClickListener(this)
        binding.btnSend.setOnClickListener(DebouncedClickListener(this))
        viewModel.loadMessages(assistantBean)
    }

    fun scrollToLatest() {
        // With 5 items, pos is 4. An empty list gives -1, which is not a valid position, so the
        // method returns.
        val pos = messageAdapter.items.size - 1
        if (pos == -1) {
            return
        }
        val layoutManager = binding.recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // A large negative offset keeps the bottom of the last item in view
            layoutManager.scrollToPositionWithOffset(pos, -10000)
        }
    }

    override fun onClick(v: View?) {
        val id = v
        when {
            id == binding.ivBack -> {
                finish()
            }

            id == binding.btnSend -> {
                MobclickAgent.onEventObject(
                    AppConfigManager.instance.appContext,
                    "assistant_chat_send",
                    hashMapOf<String, Any>("type" to assistantBean.logEventValue)
                )
                ErrorUtils.reset()
                if (UserManager.hasFreeTimes()) {
                    // The text is read before the coroutine starts and before the field is
                    // cleared, so the coroutine sends what the user typed even though setText("")
                    // runs right after the launch. Blank input is not rejected here.
                    val content = binding.editText.text.toString()
                    viewModel.loadJob = viewModel.viewModelScope.launch {
                        SendMessageCoroutine(viewModel, content, assistantBean).invoke()
                    }
                    binding.editText.setText("")
                    scrollToLatest()
                } else {
                    showLimitDialog()
                }
            }

        }
    }

    /**
     * VIP users get the times-exhausted dialog and everyone else gets the upgrade prompt. Both
     * dialogs receive maxFreeTimes and a fixed label string.
     */
    fun showLimitDialog() {
        val manager = UserManager
        if (manager.isVip) {
            AvailableTimesExhaustedDialog(
                this,
                manager.maxFreeTimes,
                "其他板块"
            ).show()
        } else {
            UpgradeVipTipDialog(
                this,
                manager.maxFreeTimes,
                "助理板块次数使用完后提示弹窗中点击【升级GPT-4】"
            ).show()
        }
    }

    companion object {
        /** The companion under the name the Java listeners read. */
        @JvmField val companion: Companion = this
    }
}
