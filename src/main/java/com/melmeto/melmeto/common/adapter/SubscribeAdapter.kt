/*
 * Binds a horizontal list of payment plans. Each row shows the plan name, a formatted price, an
 * optional struck-through original price and an optional banner, and the row at selectedPosition
 * is highlighted. A row click goes through a debounced listener to the base adapter's
 * itemClickListener with the row's position. The adapter never changes selectedPosition itself, so
 * the caller sets it and rebinds to move the highlight.
 */
package com.melmeto.melmeto.common.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bianxie.bianxie.R
import com.melmeto.melmeto.base.BaseAdapter
import com.melmeto.melmeto.bean.PaymentPlanBean
import com.melmeto.melmeto.databinding.ItemSubscribeBinding
import com.melmeto.melmeto.widget.DebouncedClickListener
import listener.GlobalLayoutListener

class SubscribeAdapter : BaseAdapter<PaymentPlanBean, SubscribeAdapter.SubscribeViewHolder>() {

    /**
     * Index of the highlighted plan. It is read only while binding, so a change shows only after
     * the affected rows are rebound.
     */
    var selectedPosition: Int = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(recyclerView, this))
    }

    /**
     * Width in pixels forced on every bound row. While it is null, rows keep the width from their
     * layout.
     */
    var itemWidth: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribeViewHolder {
        val binding = ItemSubscribeBinding.inflate(LayoutInflater.from(context), parent, false)

        return SubscribeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubscribeViewHolder, position: Int) {
        val binding = holder.binding
        val item = items[position]

        binding.tvName.setText(item.text.get())

        // OR-ing the flag leaves it set once, so a recycled view rebound many times keeps a single
        // strikethrough.
        binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)

        // The unit comes before the price, which has two decimals: unit "$" and price 9.9 give
        // "$9.90".
        binding.tvPrice.text = String.format("%s%.2f", item.unit, item.price)
        val originPrice = item.origin_price
        if (originPrice != null) {
            binding.tvOriginalPrice.visibility = View.VISIBLE
            binding.tvOriginalPrice.text = String.format("%s%.2f", item.unit, originPrice)
        } else {
            binding.tvOriginalPrice.visibility = View.GONE
        }

        if (item.banner != null) {
            binding.tvDiscount.visibility = View.VISIBLE
            binding.tvDiscount.text = item.banner.get()
        } else {
            // INVISIBLE keeps the banner's space, while a missing original price collapses with
            // GONE.
            binding.tvDiscount.visibility = View.INVISIBLE
        }

        if (selectedPosition == position) {
            binding.ivBackground.setImageResource(R.drawable.subscribe_price_checked_bg)
            binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_btn_nor))
        } else {
            binding.ivBackground.setImageResource(R.drawable.subscribe_price_normal_bg)
            binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_answer_font))
        }

        // 动态设置宽度
        itemWidth?.let {
            val params = binding.root.layoutParams as ViewGroup.LayoutParams
            params.width = it
            binding.root.layoutParams = params
        }
    }

    inner class SubscribeViewHolder(val binding: ItemSubscribeBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(DebouncedClickListener(View.OnClickListener {
                itemClickListener?.onItemClick(adapterPosition)
            }))
        }
    }
}
