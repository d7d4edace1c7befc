/*
 * Gives fragments a helper that shows a toast message through ToastUtils.
 */
package com.melmeto.melmeto.base;

import androidx.fragment.app.Fragment;

import toast.ToastUtils;

public class BaseFragment extends Fragment {

    public final void showToast(String message) {
        ToastUtils.show(message);
    }
}
