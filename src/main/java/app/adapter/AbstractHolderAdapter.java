/*
 * Base for adapters that keep an item list and a payload list behind two Lazy fields, each built
 * from a singleton factory that returns a new empty ArrayList; subclasses supply refresh() and
 * createViewHolder().
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.functions.Function0;

import runtime.KotlinUtils;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import java.util.ArrayList;

public abstract class AbstractHolderAdapter<T, VH extends BaseViewHolder> {
    public final Lazy items = KotlinUtils.lazy(ItemsListFactory.INSTANCE);
    public final Lazy payloads = KotlinUtils.lazy(PayloadListFactory.INSTANCE);

    public abstract void refresh();
    public abstract BaseViewHolder createViewHolder();

    /**
     * Stateless Kotlin Function0 singleton: super(0) declares arity zero, and each invoke()
     * returns a fresh list, so sharing INSTANCE across adapters never shares a list.
     */
    public static final class ItemsListFactory extends Lambda implements Function0 {
        public static final ItemsListFactory INSTANCE = new ItemsListFactory();

        public ItemsListFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ArrayList<>();
        }
    }
    public static final class PayloadListFactory extends Lambda implements Function0 {
        public static final PayloadListFactory INSTANCE = new PayloadListFactory();

        public PayloadListFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ArrayList<>();
        }
    }
}
