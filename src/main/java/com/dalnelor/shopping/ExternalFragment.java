/*
 * A support-library fragment whose whole view is the pay_external layout. The layout is inflated
 * without attaching it to the container, because the fragment manager attaches it.
 */
package com.dalnelor.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ExternalFragment extends android.support.v4.app.Fragment
{
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.pay_external, container, false);
    }
}
