/*
 * Animation-end callback: casts its argument to Animator, which throws if it is anything else, and
 * makes MainActivity's animation view INVISIBLE. The view keeps its layout space. Returns
 * UnitValue.VALUE.
 */
package app.ui;

import android.animation.Animator;

import android.view.View;
import com.melmeto.melmeto.main.ui.MainActivity;

import app.core.UnitValue;
import app.functions.SingleArgFunction;
import app.runtime.BaseLambda;

public final class HideAnimationHandler extends BaseLambda implements SingleArgFunction {
  public final MainActivity activity;
  @Override
  public final Object invoke(Object obj) {
    Animator animator = (Animator) obj;
    MainActivity mainActivity = this.activity;
    mainActivity.getBinding().animationView.setVisibility(View.INVISIBLE);
    return UnitValue.VALUE;
  }
  public HideAnimationHandler(MainActivity activity) {
    super(1);
    this.activity = activity;
  }
}
