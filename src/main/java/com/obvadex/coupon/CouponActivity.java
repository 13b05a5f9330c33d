/*
 * Opened through the ARouter path in its @Route annotation; onCreate inflates coupon_activity with
 * DataBindingUtil and keeps no reference to the returned binding.
 */
package com.obvadex.coupon;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The coupon center's screen: coupon_activity holds the CouponFragment.
 */
@Route(path = "/coupon/couponActivity")
public class CouponActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.coupon_activity);
    }
}
