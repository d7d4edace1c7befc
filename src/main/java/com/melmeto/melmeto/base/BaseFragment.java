package com.melmeto.melmeto.base;

import androidx.fragment.app.Fragment;

import pc.i1_2;

public class BaseFragment extends Fragment {

    /**
     * Makes the same call as BaseViewModel.showToast.
     */
    public final void showToast(String message) {
        i1_2.k(message);
    }
}
