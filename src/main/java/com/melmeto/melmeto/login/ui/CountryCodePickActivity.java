/*
 * Lets the user pick a country calling code from a list loaded by CountyCodePickViewModel, shown
 * in a RecyclerView with a letter bar and a sticky header. onCreate fills the adapter and builds
 * the letter bar from the first character of each entry's pinyin. It then attaches the header
 * decoration and the item, scroll, letter-bar and button listeners. The decoration reads the
 * activity's adapter items and layoutManager, so both must be set before the first draw. Callers
 * start it through launchForResult and match request code 1000 in onActivityResult, as
 * ForgetPwdActivity does.
 */
package com.melmeto.melmeto.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.CountryCodeBean;
import com.melmeto.melmeto.databinding.ActivityCountryCodePickBinding;
import com.melmeto.melmeto.login.adapter.CountryCodeAdapter;
import com.melmeto.melmeto.login.viewmodel.CountyCodePickViewModel;

import app.ui.handlers2.CountryCodePickCloseListener;
import app.ui.handlers2.CountryCodePickItemListener;
import app.ui.handlers2.CountryCodePickLetterListener;
import app.ui.handlers2.CountryCodePickScrollListener;

import kotlin.jvm.internal.Intrinsics;
import utils.ResUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;

// 根据区号选择国家
public class CountryCodePickActivity extends BaseActivity {

    public CountyCodePickViewModel viewModel;
    public ActivityCountryCodePickBinding binding;
    public LinearLayoutManager layoutManager;
    public CountryCodeAdapter adapter = new CountryCodeAdapter();

    /**
     * Request code 1000 is the value both this class's onActivityResult and
     * ForgetPwdActivity.onActivityResult match.
     */
    public static void launchForResult(Activity context) {
        Intent intent = new Intent(context, CountryCodePickActivity.class);
        context.startActivityForResult(intent, 1000);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for code 1000 that carries data is passed unchanged to this activity's own
        // caller, and the screen closes. That way a pick made in a screen opened from here reaches
        // the original caller. Results without data, or with other codes, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000 && data != null) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCountryCodePickBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CountyCodePickViewModel.class);
        layoutManager = new LinearLayoutManager(getActivityContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        ArrayList<CountryCodeBean> countryCodeVos = viewModel.loadCountryCodes(true);
        adapter.setItems(countryCodeVos);

        // 取拼音首字母作为索引，跳过热门地区
        HashSet<String> letterSet = new LinkedHashSet<>();
        for (CountryCodeBean bean : countryCodeVos) {
            // Entries whose pinyin equals the localized popular-areas label are left out of the
            // letter bar. The sticky header still shows that label for them, because it prints the
            // pinyin as is.
            if (!Intrinsics.areEqual(ResUtils.getString(R.string.popular_areas), bean.getPinyin())) {
                String pinyin = bean.getPinyin();
                char[] chars = pinyin.toCharArray();
                // A non-popular entry with empty pinyin throws here and aborts onCreate.
                if (chars.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }
                letterSet.add(String.valueOf(chars[0]));
            }
        }
        // The set drops duplicate letters and keeps the order of the list, which is sorted by pinyin.
        ArrayList<String> letterList = new ArrayList<>(letterSet);
        binding.letterBar.setLetterList(letterList);
        adapter.itemClickListener = new CountryCodePickItemListener(this);
        binding.recyclerView.addItemDecoration(new PinyinHeaderDecoration());
        binding.recyclerView.addOnScrollListener(new CountryCodePickScrollListener(this));
        binding.letterBar.setCallback(new CountryCodePickLetterListener(this));
        binding.ivClose.setOnClickListener(new CountryCodePickCloseListener(this));
        binding.btnAction.setOnClickListener(new CountryCodePickClickListener(this));
    }

    // 设置悬浮头部
    public final class PinyinHeaderDecoration extends RecyclerView.ItemDecoration {

        public Paint backgroundPaint;
        public Paint textPaint;
        public Paint dividerPaint;
        public Paint.FontMetrics fontMetrics;

        public PinyinHeaderDecoration() {
            backgroundPaint = new Paint();
            dividerPaint = new Paint();
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            backgroundPaint.setColor(ContextCompat.getColor(getActivityContext(), R.color.color_card_strong_bg));
            dividerPaint.setColor(ContextCompat.getColor(getActivityContext(), R.color.color_line));
            textPaint.setTextSize(ResUtils.toPx(getActivityContext(), 16));
            textPaint.setColor(ContextCompat.getColor(getActivityContext(), R.color.color_btn_nor));
            fontMetrics = textPaint.getFontMetrics();
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the last row gets extra space. With 5 items, position 4 gets a ResUtils.toPx(9)
            // bottom offset and positions 0 to 3 get none. A list of exactly one item gets no
            // offset, and a view with no adapter position (-1) keeps whatever super set.
            int size = adapter.getItemCount();
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            if (childAdapterPosition == -1) {
                return;
            }
            if (size != 1) {
                if (size - 1 == childAdapterPosition) {
                    outRect.bottom = ResUtils.toPx(getActivityContext(), 9);
                    return;
                } else {
                    outRect.set(0, 0, 0, 0);
                    return;
                }
            }
            outRect.set(0, 0, 0, 0);
        }

        @Override
        public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(canvas, parent, state);
            // The band is drawn over the rows at the top on every frame, labelled with the pinyin
            // of the first visible row, so the header changes as groups scroll past. It expects at
            // least one visible row, since that position indexes adapter.items directly.
            int height = ResUtils.toPx(getActivityContext(), 42);
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            canvas.drawRect(0, 0, parent.getWidth(), 0 + height, backgroundPaint);
            String value = adapter.items.get(firstVisibleItemPosition).getPinyin();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            // The baseline centers the text in the band. With a 126 px band, a 50 px font height
            // and a top metric of -40, the baseline is (126 - 50) / 2 + 40 = 78.
            canvas.drawText(value, ResUtils.toPx(getActivityContext(), Integer.valueOf(20)), 0 + (height + 0 - fontHeight) / 2 - fontMetrics.top, textPaint);
            // Draws a divider ResUtils.toPx(0.5) tall along the band's bottom edge.
            canvas.drawRect(0, 0 + height - ResUtils.toPx(getActivityContext(), Double.valueOf(0.5D)), parent.getWidth(), 0 + height, dividerPaint);
        }
    }
}
