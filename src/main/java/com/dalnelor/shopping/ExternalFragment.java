package com.dalnelor.shopping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ExternalFragment extends android.support.v4.a.e
{
    @Override
    public final View a(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup)
    {
        return paramLayoutInflater.inflate(R.layout.pay_external, paramViewGroup, false);
    }
}
