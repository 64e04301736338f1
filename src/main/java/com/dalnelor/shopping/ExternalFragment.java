package com.dalnelor.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ExternalFragment extends android.support.v4.app.Fragment
{
    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle savedInstanceState)
    {
        return paramLayoutInflater.inflate(R.layout.pay_external, paramViewGroup, false);
    }
}
