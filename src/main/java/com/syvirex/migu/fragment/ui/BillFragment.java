/*
 * Shows the bill page as one centered text view built in code, with no layout inflated and the
 * container parameter unused. MainActivityTest expects this fragment in the container after rlhc
 * is clicked.
 */
package com.syvirex.migu.fragment.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvirex.migu.R;

/** The bill page. */
public class BillFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(getContext());
        title.setText(R.string.bill);
        title.setGravity(Gravity.CENTER);
        return title;
    }
}
