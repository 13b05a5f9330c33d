/*
 * Maps layout resource ids and view tags to the generated binding classes of this module's two
 * layouts. layoutIndexes turns a resource id into local index 1 or 2; getDataBinder then checks
 * that the root view's tag names the matching layout and builds its binding, throwing when the tag
 * is missing or wrong. getLayoutId maps the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a binding-variable id into its name. Unknown layouts give null, and
 * unknown tags give 0.
 */
package com.obvadex.coupon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.coupon.databinding.CouponActivityBindingImpl;
import com.obvadex.coupon.databinding.CouponFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a resource id to a local index; SparseIntArray.get returns 0 for a missing key, which
     * the > 0 checks treat as a layout not handled here.
     */
    private static final android.util.SparseIntArray layoutIndexes = new android.util.SparseIntArray(2);

    static {
        layoutIndexes.put(R.layout.coupon_activity, 1);
        layoutIndexes.put(R.layout.coupon_fragment, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view's tag names the layout variant, such as "layout/coupon_fragment_0";
            // without it the view cannot be matched to a binding.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/coupon_activity_0".equals(tag)) {
                        return new CouponActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for coupon_activity is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/coupon_fragment_0".equals(tag)) {
                        return new CouponFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for coupon_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No case here builds a binding from several root views; a known layout is still
        // tag-checked, and then null is returned.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives 0, the same value used for an unknown layout id.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 21 have no entry, so null is returned.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The libraries, base, common, dialog and login are not in this program; the app mapper collects integral.
        return new ArrayList<DataBinderMapper>(0);
    }

    static final class InnerBrLookup {
        /**
         * Binding-variable ids mapped to their names, ordered alphabetically with "_all" at id 0.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(22);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "apk_url");
            sKeys.put(2, "channel");
            sKeys.put(3, "clickProxy");
            sKeys.put(4, "couponBean");
            sKeys.put(5, "force_upgrade");
            sKeys.put(6, "headImg");
            sKeys.put(7, "inviteCode");
            sKeys.put(8, "isOk");
            sKeys.put(9, "mobile");
            sKeys.put(10, "okName");
            sKeys.put(11, "openId");
            sKeys.put(12, "package_name");
            sKeys.put(13, "progress");
            sKeys.put(14, "titleName");
            sKeys.put(15, "updataBean");
            sKeys.put(16, "upgrade_info");
            sKeys.put(17, "userName");
            sKeys.put(18, "version_code");
            sKeys.put(19, "viewModel");
            sKeys.put(20, "vm");
            sKeys.put(21, "withdrawBean");
        }
    }

    static final class InnerLayoutIdLookup {
        /**
         * The reverse of the tag checks in getDataBinder: each accepted tag maps back to its
         * layout resource id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/coupon_activity_0", R.layout.coupon_activity);
            sKeys.put("layout/coupon_fragment_0", R.layout.coupon_fragment);
        }
    }
}
