/*
 * An empty final view model that adds nothing to what BaseViewModel provides.
 */
package com.melmeto.melmeto.main.viewmodel;

import com.melmeto.melmeto.base.BaseViewModel;

public final class MainViewModel extends BaseViewModel {
}
