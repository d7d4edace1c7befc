/*
 * Tab item-click listener that moves MainActivity's view pager to the clicked position. Tab index
 * i must therefore match pager page i.
 */
package app.ui;

import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.main.ui.MainActivity;

public final class TabSelectListener implements BaseAdapter.OnItemClickListener {
  public final MainActivity activity;
  @Override
  public final void onItemClick(int i) {
    MainActivity mainActivity = this.activity;
    mainActivity.getBinding().viewPager.setCurrentItem(i);
  }
  public TabSelectListener(MainActivity activity) {
    this.activity = activity;
  }
}
