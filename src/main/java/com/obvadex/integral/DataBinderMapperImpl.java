/*
 * Resolves the data binding class for each layout this module owns. A resource id is first mapped
 * to a small internal index. The root view's tag must then match the expected "layout/<name>_0"
 * string before the matching binding is constructed. Reverse tables turn a tag string back into a
 * layout id and a binding variable id into its name. The three tables and the switch must list the
 * same layouts, or a lookup in one direction will succeed while the other fails.
 */
package com.obvadex.integral;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.integral.databinding.CashDialogWithdrawNotifyBindingImpl;
import com.obvadex.integral.databinding.CashDialogWithdrawSucessNotifyBindingImpl;
import com.obvadex.mine.databinding.CashGradeWithdrawBindingImpl;
import com.obvadex.integral.databinding.CashWithdrawRecordActivityBindingImpl;
import com.obvadex.integral.databinding.IntegralDialogCouponRewardBindingImpl;
import com.obvadex.integral.databinding.IntegralDialogGiftBindingImpl;
import com.obvadex.integral.databinding.IntegralDialogMarqueeBindingImpl;
import com.obvadex.integral.databinding.IntegralDialogMarqueeDrawRewardBindingImpl;
import com.obvadex.integral.databinding.IntegralDialogRewardGoldBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal indices start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is
   * read as "not a layout of this module".
   */
  private static final int LAYOUT_CASHDIALOGWITHDRAWNOTIFY = 1;

  private static final int LAYOUT_CASHDIALOGWITHDRAWSUCESSNOTIFY = 2;

  private static final int LAYOUT_CASHGRADEWITHDRAW = 3;

  private static final int LAYOUT_CASHWITHDRAWRECORDACTIVITY = 4;

  private static final int LAYOUT_INTEGRALDIALOGCOUPONREWARD = 5;

  private static final int LAYOUT_INTEGRALDIALOGGIFT = 6;

  private static final int LAYOUT_INTEGRALDIALOGMARQUEE = 7;

  private static final int LAYOUT_INTEGRALDIALOGMARQUEEDRAWREWARD = 8;

  private static final int LAYOUT_INTEGRALDIALOGREWARDGOLD = 9;

  /**
   * Keyed by R.layout id, with the internal index as the value. It holds nine entries, and its
   * initial capacity is 10.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_dialog_withdraw_notify, LAYOUT_CASHDIALOGWITHDRAWNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_dialog_withdraw_sucess_notify, LAYOUT_CASHDIALOGWITHDRAWSUCESSNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_grade_withdraw, LAYOUT_CASHGRADEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_withdraw_record_activity, LAYOUT_CASHWITHDRAWRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_dialog_coupon_reward, LAYOUT_INTEGRALDIALOGCOUPONREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_dialog_gift, LAYOUT_INTEGRALDIALOGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_dialog_marquee, LAYOUT_INTEGRALDIALOGMARQUEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_dialog_marquee_draw_reward, LAYOUT_INTEGRALDIALOGMARQUEEDRAWREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_dialog_reward_gold, LAYOUT_INTEGRALDIALOGREWARDGOLD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.integral_dialog_gift gives 6, which selects the LAYOUT_INTEGRALDIALOGGIFT
    // case. An unknown id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is a hard error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CASHDIALOGWITHDRAWNOTIFY: {
          // The tag has to equal this exact string. A different tag on a known layout throws below
          // instead of returning null.
          if("layout/cash_dialog_withdraw_notify_0".equals(tag)) {
            return new CashDialogWithdrawNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_dialog_withdraw_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHDIALOGWITHDRAWSUCESSNOTIFY: {
          if("layout/cash_dialog_withdraw_sucess_notify_0".equals(tag)) {
            return new CashDialogWithdrawSucessNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_dialog_withdraw_sucess_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHGRADEWITHDRAW: {
          if("layout/cash_grade_withdraw_0".equals(tag)) {
            // This binding class is imported from a different package than the other eight, so a
            // rename there must be mirrored in the imports.
            return new CashGradeWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_grade_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHWITHDRAWRECORDACTIVITY: {
          if("layout/cash_withdraw_record_activity_0".equals(tag)) {
            return new CashWithdrawRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_withdraw_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALDIALOGCOUPONREWARD: {
          if("layout/integral_dialog_coupon_reward_0".equals(tag)) {
            return new IntegralDialogCouponRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_dialog_coupon_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALDIALOGGIFT: {
          if("layout/integral_dialog_gift_0".equals(tag)) {
            return new IntegralDialogGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_dialog_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALDIALOGMARQUEE: {
          if("layout/integral_dialog_marquee_0".equals(tag)) {
            return new IntegralDialogMarqueeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_dialog_marquee is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALDIALOGMARQUEEDRAWREWARD: {
          if("layout/integral_dialog_marquee_draw_reward_0".equals(tag)) {
            return new IntegralDialogMarqueeDrawRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_dialog_marquee_draw_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALDIALOGREWARDGOLD: {
          if("layout/integral_dialog_reward_gold_0".equals(tag)) {
            return new IntegralDialogRewardGoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_dialog_reward_gold is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, which lets the caller try
    // other mappers.
    return null;
  }

  /**
   * Variant for layouts that inflate to several root views. Only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists here, so a known layout whose first view is tagged still returns null. A
      // missing tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 19.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The modules these stood for (libraries, base, common, dialog, login) bind no layouts here.
    return new ArrayList<DataBinderMapper>();
  }

  /**
   * Binding variable names indexed by id, with contiguous ids from 0 to 19 and capacity 20 to
   * match.
   */
  static final class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Id 0 is the "_all" entry, listed alongside the named variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "apk_url");
      sKeys.put(2, "channel");
      sKeys.put(3, "clickProxy");
      sKeys.put(4, "force_upgrade");
      sKeys.put(5, "headImg");
      sKeys.put(6, "inviteCode");
      sKeys.put(7, "isOk");
      sKeys.put(8, "mobile");
      sKeys.put(9, "okName");
      sKeys.put(10, "openId");
      sKeys.put(11, "package_name");
      sKeys.put(12, "progress");
      sKeys.put(13, "titleName");
      sKeys.put(14, "updataBean");
      sKeys.put(15, "upgrade_info");
      sKeys.put(16, "userName");
      sKeys.put(17, "version_code");
      sKeys.put(18, "viewModel");
      sKeys.put(19, "withdrawBean");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each tag string maps to the layout resource whose
   * case expects that same tag.
   */
  static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/cash_dialog_withdraw_notify_0", R.layout.cash_dialog_withdraw_notify);
      sKeys.put("layout/cash_dialog_withdraw_sucess_notify_0", R.layout.cash_dialog_withdraw_sucess_notify);
      sKeys.put("layout/cash_grade_withdraw_0", R.layout.cash_grade_withdraw);
      sKeys.put("layout/cash_withdraw_record_activity_0", R.layout.cash_withdraw_record_activity);
      sKeys.put("layout/integral_dialog_coupon_reward_0", R.layout.integral_dialog_coupon_reward);
      sKeys.put("layout/integral_dialog_gift_0", R.layout.integral_dialog_gift);
      sKeys.put("layout/integral_dialog_marquee_0", R.layout.integral_dialog_marquee);
      sKeys.put("layout/integral_dialog_marquee_draw_reward_0", R.layout.integral_dialog_marquee_draw_reward);
      sKeys.put("layout/integral_dialog_reward_gold_0", R.layout.integral_dialog_reward_gold);
    }
  }
}
