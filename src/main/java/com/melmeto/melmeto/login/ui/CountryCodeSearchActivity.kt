/*
 * Lets the user type a query and shows the countries, from a list passed in the launching intent,
 * whose names contain it regardless of case. onCreate wires the search field to watcher and
 * editor-action objects built from this activity, which feed filterCountries. That method is the
 * only place here that gives the list adapter new items. Row clicks, touches on the list and the
 * cancel button go to listener objects that also receive this activity.
 */
package com.melmeto.melmeto.login.ui

import android.os.Bundle
import android.view.GestureDetector
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmeto.melmeto.base.BaseActivity
import com.melmeto.melmeto.bean.CountryCodeBean
import com.melmeto.melmeto.databinding.ActivityCountryCodeSearchBinding
import com.melmeto.melmeto.login.adapter.CountryCodeSearchAdapter
import com.melmeto.melmeto.widget.DebouncedClickListener
import app.ui.handlers2.CountryCodeSearchItemListener
import app.ui.handlers2.CountryCodeSearchWatcher
import app.ui.handlers2.SearchEditorActionListener
import app.cognition.listeners.DispatchingClickListener
import app.cognition.listeners.DispatchingTouchListener

class CountryCodeSearchActivity : BaseActivity() {
    val binding by lazy { ActivityCountryCodeSearchBinding.inflate(layoutInflater) }
    /**
     * Read from the "data" extra on the first non-blank query, so the extra must hold the country
     * list by then.
     */
    private val countryList by lazy { intent.getSerializableExtra("data") as ArrayList<CountryCodeBean> }
    @JvmField val adapter = CountryCodeSearchAdapter()
    /**
     * This is a plain Lazy value, not a delegate, so callers reach the detector through value,
     * which builds it on first access.
     */
    @JvmField val gestureDetector = lazy {
        GestureDetector(
            getActivityContext(),
            CountryCodeSearchGestureListener(this)
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        
        // 设置搜索输入框
        binding.searchEd.setOnEditorActionListener(
            SearchEditorActionListener(this)
        )
        binding.searchEd.addTextChangedListener(
            CountryCodeSearchWatcher(this)
        )
        
        // 自动弹出键盘
        showSoftInput(binding.searchEd)
        
        // 设置搜索结果列表
        binding.searchRv.layoutManager = LinearLayoutManager(this)
        binding.searchRv.adapter = adapter
        
        // 设置列表项点击事件
        adapter.itemClickListener = CountryCodeSearchItemListener(this)
        
        // 列表触摸事件
        binding.searchRv.setOnTouchListener(
            DispatchingTouchListener(this, 1)
        )
        
        // Cancel clicks pass through the debounce wrapper before they reach the dispatching
        // listener.
        binding.cancelBtn.setOnClickListener(
            DebouncedClickListener(
            DispatchingClickListener(this, 2)
        ))
    }
    
    // 过滤国家数据
    fun filterCountries(query: String?) {
        // A null or blank query empties the list and turns search mode off rather than listing
        // every country.
        if (query.isNullOrBlank()) {
            adapter.searchMode = false
            adapter.setItems(emptyList())
            return
        }
        
        // Substring match on lowercased names, so "chi" keeps both "China" and "Chile".
        val filteredList = countryList.filter { country ->
            country.name.lowercase().contains(query.lowercase())
        }
        
        // searchMode is true only when a non-blank query matched nothing, for example "zzz".
        adapter.searchMode = filteredList.isEmpty()
        adapter.setItems(filteredList)
    }

    companion object
}
