/*
 * Compares two CountryCodeBeans by their pinyin key in natural String order. The shared INSTANCE
 * is wrapped in ComparatorAdapter to sort the country list.
 */
package com.melmeto.melmeto.login.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import com.melmeto.melmeto.bean.CountryCodeBean;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class PinyinComparator extends Lambda implements Function2 {
    public static final PinyinComparator INSTANCE = new PinyinComparator();

    public PinyinComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CountryCodeBean countryCodeBean = (CountryCodeBean) o;
        CountryCodeBean countryCodeBean2 = (CountryCodeBean) o1;
        String pinyin = countryCodeBean.getPinyin();
        String pinyin2 = countryCodeBean2.getPinyin();
        Intrinsics.checkNotNullExpressionValue(pinyin2, "o2.pinyin");
        // The comparison is case-sensitive by UTF-16 value, so "Z" sorts before "a". A null key on
        // either side throws.
        return Integer.valueOf(pinyin.compareTo(pinyin2));
    }
}
