/*
 * Opens a creation screen for the tapped row of the fragment's create list. It looks up the item
 * at the given position in the adapter's items and reads its simple id. It then records a click
 * and starts one of four activities chosen by that id, passing the item as the "createBean" extra.
 * Ids 11, 12 and 13 each have their own screen, and every other id goes to CreateSimpleActivity.
 */
package com.melmeto.melmeto.create.ui;

import android.content.Context;
import android.content.Intent;

import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.CreateBean;

import app.network.ErrorUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CreateItemClickListener implements BaseAdapter.OnItemClickListener {
    public final CreateFragment fragment;

    public CreateItemClickListener(CreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
        BaseAdapter adapter = this.fragment.createAdapter;
        // A position at or past the list size gives null instead of throwing, so a tap on a row
        // that is no longer in the list does nothing.
        CreateBean item = (CreateBean) (adapter.items.size() > position ? adapter.items.get(position) : null);
        if (item == null) {
            return;
        }
        // An item without an id opens no screen and records no click, because this return comes
        // before trackClick.
        Integer simpleId = item.getSimpleId();
        if (simpleId == null) {
            return;
        }
        ErrorUtils.trackClick();
        // For example, id 12 opens CreateNamedActivity, while id 5 or 40 falls through to the
        // default branch.
        switch (simpleId) {
            case 11: {
                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Intent intent = new Intent(requireContext, CreateSummarizeActivity.class);
                // The target screen reads this same "createBean" key back. CreateSummarizeActivity
                // keeps the extra only when it arrives as a CreateBean and otherwise treats it as
                // null.
                intent.putExtra("createBean", item);
                requireContext.startActivity(intent);
                break;
            }
            case 12: {
                Context requireContext2 = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                Intent intent2 = new Intent(requireContext2, CreateNamedActivity.class);
                intent2.putExtra("createBean", item);
                requireContext2.startActivity(intent2);
                break;
            }
            case 13: {
                Context requireContext3 = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                Intent intent3 = new Intent(requireContext3, CreateHomeworkActivity.class);
                intent3.putExtra("createBean", item);
                requireContext3.startActivity(intent3);
                break;
            }
            default: {
                Context requireContext4 = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                Intent intent4 = new Intent(requireContext4, CreateSimpleActivity.class);
                intent4.putExtra("createBean", item);
                requireContext4.startActivity(intent4);
                break;
            }
        }
    }
}
