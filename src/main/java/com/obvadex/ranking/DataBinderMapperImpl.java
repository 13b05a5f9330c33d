/*
 * Turns inflated ranking-module views into their generated binding objects, and maps between
 * layout ids, view tags and binding variable names. getDataBinder looks the layout id up in
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected string and builds the
 * matching binding class. getLayoutId goes the other way, from a tag string through
 * InnerLayoutIdLookup to a layout resource id. The lookup table, the tag strings in the switch and
 * InnerLayoutIdLookup must all name the same five layouts, or a layout will map to null or throw.
 */
package com.obvadex.ranking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.ranking.databinding.RankingItemLayoutBindingImpl;
import com.obvadex.ranking.databinding.RankingListBindingImpl;
import com.obvadex.ranking.databinding.RankingRedDialogBindingImpl;
import com.obvadex.ranking.databinding.RankingRuleDialogBindingImpl;
import com.obvadex.ranking.databinding.RankingYesterdayDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and the methods
   * below treat 0 as an unknown layout.
   */
  private static final int LAYOUT_RANKINGITEMLAYOUT = 1;

  private static final int LAYOUT_RANKINGLIST = 2;

  private static final int LAYOUT_RANKINGREDDIALOG = 3;

  private static final int LAYOUT_RANKINGRULEDIALOG = 4;

  private static final int LAYOUT_RANKINGYESTERDAYDIALOG = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_item_layout, LAYOUT_RANKINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_list, LAYOUT_RANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_red_dialog, LAYOUT_RANKINGREDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_rule_dialog, LAYOUT_RANKINGRULEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_yesterday_dialog, LAYOUT_RANKINGYESTERDAYDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view with no tag can't be matched to a layout, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.ranking_list maps to 2 and accepts only the tag
      // "layout/ranking_list_0"; any other tag on that view throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_RANKINGITEMLAYOUT: {
          if ("layout/ranking_item_layout_0".equals(tag)) {
            return new RankingItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ranking_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGLIST: {
          if ("layout/ranking_list_0".equals(tag)) {
            return new RankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGREDDIALOG: {
          if ("layout/ranking_red_dialog_0".equals(tag)) {
            return new RankingRedDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ranking_red_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGRULEDIALOG: {
          if ("layout/ranking_rule_dialog_0".equals(tag)) {
            return new RankingRuleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ranking_rule_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGYESTERDAYDIALOG: {
          if ("layout/ranking_yesterday_dialog_0".equals(tag)) {
            return new RankingYesterdayDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ranking_yesterday_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids missing from the lookup table end up here and give null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so whenever the tag check passes the method returns null for
      // every layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; "layout/ranking_list_0" gives R.layout.ranking_list.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 19 return null, as SparseArray.get does for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The libraries and base/common modules it listed are not in this program (none binds a layout).
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Pairs binding variable ids with their names; rankingBean is the only name the row binding
   * accepts in setVariable.
   */
  static final class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "apk_url");
      sKeys.put(2, "channel");
      sKeys.put(3, "clickProxy");
      sKeys.put(4, "force_upgrade");
      sKeys.put(5, "headImg");
      sKeys.put(6, "inviteCode");
      sKeys.put(7, "mobile");
      sKeys.put(8, "okName");
      sKeys.put(9, "openId");
      sKeys.put(10, "package_name");
      sKeys.put(11, "progress");
      sKeys.put(12, "rankBean");
      sKeys.put(13, "rankingBean");
      sKeys.put(14, "titleName");
      sKeys.put(15, "updataBean");
      sKeys.put(16, "upgrade_info");
      sKeys.put(17, "userName");
      sKeys.put(18, "version_code");
      sKeys.put(19, "viewModel");
    }
  }

  /**
   * Reverse of the tags checked in getDataBinder: each tag maps to its layout resource id.
   */
  static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/ranking_item_layout_0", R.layout.ranking_item_layout);
      sKeys.put("layout/ranking_list_0", R.layout.ranking_list);
      sKeys.put("layout/ranking_red_dialog_0", R.layout.ranking_red_dialog);
      sKeys.put("layout/ranking_rule_dialog_0", R.layout.ranking_rule_dialog);
      sKeys.put("layout/ranking_yesterday_dialog_0", R.layout.ranking_yesterday_dialog);
    }
  }
}
