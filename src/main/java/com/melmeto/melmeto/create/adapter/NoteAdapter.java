/*
 * Supplies the note card to the creation list as zero or one item. The card is shown only when the
 * remote config's notehot_ai flag is on, a particular other app package is not installed, and
 * AppConfigManager reports a China IP. Binding picks a title image by the app language and rounds
 * the background's corners. The holder's constructor wires a debounced click on the content area.
 */
package com.melmeto.melmeto.create.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.AppUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.databinding.ItemCreateNoteBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.network.ErrorUtils;

import app.ui.listener.ClickDispatcher;

public final class NoteAdapter extends BaseAdapter {

   @Override
   public final int getItemCount() {
      AppConfigManager appConfig = AppConfigManager.INSTANCE;
      ConfigResponse config = AppConfigManager.configResponse;
      // All four checks must pass, so a config that has not loaded yet (null) hides the card.
      // DrawAdapter tests the same condition and hides its own card in that case, so the two cards
      // never show together.
      if (config != null && config.getNotehot_ai() && !AppUtils.isAppInstalled("com.notehotai.notehotai") && appConfig.isIpInChina()) {
         return 1;
      }
      return 0;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      NoteAdapter.ViewHolder holder = (NoteAdapter.ViewHolder) viewHolder;
      LanguageEnum language = AppConfigManager.INSTANCE.getLanguage();
      // Only HANS, HANT and EN have images; any other language leaves ivTitle with the drawable
      // that the layout or an earlier bind gave it.
      switch (language) {
         case HANS:
            holder.binding.ivTitle.setImageResource(R.drawable.note_content);
            break;
         case HANT:
            holder.binding.ivTitle.setImageResource(R.drawable.note_content_tw);
            break;
         case EN:
            holder.binding.ivTitle.setImageResource(R.drawable.note_content_en);
            break;
         default:
            break;
      }

      // The corner radius is ErrorUtils.dpToPx of 10 with the adapter's context, set anew on every
      // bind.
      holder.binding.ivBackground.setShapeAppearanceModel(
         ShapeAppearanceModel.builder()
                 .setAllCornerSizes(
                         ErrorUtils.dpToPx(this.getContext(), 10
                         )
                 )
                 .build()
      );
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemCreateNoteBinding binding = ItemCreateNoteBinding.inflate(
              LayoutInflater.from(this.getContext()),
              parent,
              false
      );

      return new NoteAdapter.ViewHolder(binding);
   }

   public static final class ViewHolder extends RecyclerView.ViewHolder {
      public final ItemCreateNoteBinding binding;

      public ViewHolder(ItemCreateNoteBinding binding) {
         super(binding.rootLayout);
         this.binding = binding;
         binding.layoutContent.setOnClickListener(new DebouncedClickListener(new ClickDispatcher(this, 3)));
      }
   }
}
