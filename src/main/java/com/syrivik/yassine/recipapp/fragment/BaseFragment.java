/*
 * Host fragment that inflates fragment_base and, once its view exists, swaps a MainFragment into
 * the activity's frame_fragment container.
 */
package com.syrivik.yassine.recipapp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrivik.yassine.recipapp.R;

public class BaseFragment extends Fragment{


    public BaseFragment() {
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The replace commits asynchronously, so frame_fragment must be in the activity's view
        // tree by the time it runs.
        startFragmentMAin();
    }

    private void startFragmentMAin() {
        MainFragment mainFragment = new MainFragment();
        // replace removes whatever fragment frame_fragment holds, and no back-stack entry is
        // added.
        getActivity().getSupportFragmentManager().beginTransaction()
             .replace(R.id.frame_fragment,mainFragment ).commit();
    }
}
