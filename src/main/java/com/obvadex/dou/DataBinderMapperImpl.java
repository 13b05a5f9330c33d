/*
 * Maps the seven dou layout resource ids to their binding classes, so a binding can be built for
 * an inflated view, and maps both tag strings and BR numbers back to names. getDataBinder turns
 * the resource id into a local constant from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the one string expected for that layout and constructs the
 * matching binding. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString uses InnerBrLookup. All tables are static, filled
 * once in class initializers and only read afterwards.
 */
package com.obvadex.dou;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.dou.databinding.DouActivityBindingImpl;
import com.obvadex.dou.databinding.DouDialogCongratulationObtainBindingImpl;
import com.obvadex.dou.databinding.DouDialogLuckyTreasureBindingImpl;
import com.obvadex.dou.databinding.DouDialogPassFailBindingImpl;
import com.obvadex.dou.databinding.DouDialogPassSuccessBindingImpl;
import com.obvadex.dou.databinding.DouDialogSweetHintBindingImpl;
import com.obvadex.dou.databinding.DouFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means "not one of these layouts" and the > 0 checks below depend on it.
   */
  private static final int LAYOUT_DOUACTIVITY = 1;

  private static final int LAYOUT_DOUDIALOGCONGRATULATIONOBTAIN = 2;

  private static final int LAYOUT_DOUDIALOGLUCKYTREASURE = 3;

  private static final int LAYOUT_DOUDIALOGPASSFAIL = 4;

  private static final int LAYOUT_DOUDIALOGPASSSUCCESS = 5;

  private static final int LAYOUT_DOUDIALOGSWEETHINT = 6;

  private static final int LAYOUT_DOUFRAGMENT = 7;

  /**
   * Keys are R.layout ids and values are the local constants; the capacity of 7 matches the seven
   * puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.dou.R.layout.dou_activity, LAYOUT_DOUACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.dou.R.layout.dou_dialog_congratulation_obtain, LAYOUT_DOUDIALOGCONGRATULATIONOBTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.dou.R.layout.dou_dialog_lucky_treasure, LAYOUT_DOUDIALOGLUCKYTREASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.dou.R.layout.dou_dialog_pass_fail, LAYOUT_DOUDIALOGPASSFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.dou.R.layout.dou_dialog_pass_success, LAYOUT_DOUDIALOGPASSSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.dou.R.layout.dou_dialog_sweet_hint, LAYOUT_DOUDIALOGSWEETHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvadex.dou.R.layout.dou_fragment, LAYOUT_DOUFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, skips the switch and returns null, meaning this mapper has no
    // binding for that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal exactly one string per layout, e.g. dou_activity needs
      // "layout/dou_activity_0". A null tag throws RuntimeException; any other tag for a known
      // layout throws IllegalArgumentException carrying the received value.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DOUACTIVITY: {
          if ("layout/dou_activity_0".equals(tag)) {
            return new DouActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dou_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DOUDIALOGCONGRATULATIONOBTAIN: {
          if ("layout/dou_dialog_congratulation_obtain_0".equals(tag)) {
            return new DouDialogCongratulationObtainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dou_dialog_congratulation_obtain is invalid. Received: " + tag);
        }
        case  LAYOUT_DOUDIALOGLUCKYTREASURE: {
          if ("layout/dou_dialog_lucky_treasure_0".equals(tag)) {
            return new DouDialogLuckyTreasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dou_dialog_lucky_treasure is invalid. Received: " + tag);
        }
        case  LAYOUT_DOUDIALOGPASSFAIL: {
          if ("layout/dou_dialog_pass_fail_0".equals(tag)) {
            return new DouDialogPassFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dou_dialog_pass_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DOUDIALOGPASSSUCCESS: {
          if ("layout/dou_dialog_pass_success_0".equals(tag)) {
            return new DouDialogPassSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dou_dialog_pass_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DOUDIALOGSWEETHINT: {
          if ("layout/dou_dialog_sweet_hint_0".equals(tag)) {
            return new DouDialogSweetHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dou_dialog_sweet_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DOUFRAGMENT: {
          if ("layout/dou_fragment_0".equals(tag)) {
            return new DouFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dou_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array gives null. The switch has no cases, so even a
    // known id with a tagged first view ends at return null, while an untagged first view still
    // throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same "no layout" value the resource lookup uses;
    // "layout/dou_fragment_0" gives R.layout.dou_fragment.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 16, so callers get null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The library, base and common mappers are not in this program; they bind no dou layout.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list stays empty, so nothing is chained behind this mapper; the capacity of 4 is only an
    // initial size.
    return result;
  }

  /**
   * Holds 17 entries, ids 0 to 16 in order. Names only round-trip if these numbers match the ones
   * used in BR, such as BR.vm and BR.clickProxy in the activity.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "apk_url");
      sKeys.put(2, "channel");
      sKeys.put(3, "clickProxy");
      sKeys.put(4, "force_upgrade");
      sKeys.put(5, "headImg");
      sKeys.put(6, "inviteCode");
      sKeys.put(7, "mobile");
      sKeys.put(8, "openId");
      sKeys.put(9, "package_name");
      sKeys.put(10, "progress");
      sKeys.put(11, "updataBean");
      sKeys.put(12, "upgrade_info");
      sKeys.put(13, "userAccount");
      sKeys.put(14, "userName");
      sKeys.put(15, "version_code");
      sKeys.put(16, "vm");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each string here is exactly the tag that method
   * accepts for the same layout, so the two tables must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dou_activity_0", com.obvadex.dou.R.layout.dou_activity);
      sKeys.put("layout/dou_dialog_congratulation_obtain_0", com.obvadex.dou.R.layout.dou_dialog_congratulation_obtain);
      sKeys.put("layout/dou_dialog_lucky_treasure_0", com.obvadex.dou.R.layout.dou_dialog_lucky_treasure);
      sKeys.put("layout/dou_dialog_pass_fail_0", com.obvadex.dou.R.layout.dou_dialog_pass_fail);
      sKeys.put("layout/dou_dialog_pass_success_0", com.obvadex.dou.R.layout.dou_dialog_pass_success);
      sKeys.put("layout/dou_dialog_sweet_hint_0", com.obvadex.dou.R.layout.dou_dialog_sweet_hint);
      sKeys.put("layout/dou_fragment_0", com.obvadex.dou.R.layout.dou_fragment);
    }
  }
}
