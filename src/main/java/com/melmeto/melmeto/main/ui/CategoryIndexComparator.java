/*
 * Orders category beans by their index, ascending, through Kotlin's compareValues, which ranks a
 * null before any value; setupTabs sorts configured tabs with it.
 */
package com.melmeto.melmeto.main.ui;

import com.melmeto.melmeto.bean.CategoryBean;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class CategoryIndexComparator<T> implements Comparator {

    @Override
    public final int compare(Object c1, Object c2) {
        return ComparisonsKt.compareValues(((CategoryBean) c1).getIndex(), ((CategoryBean) c2).getIndex());
    }
}
