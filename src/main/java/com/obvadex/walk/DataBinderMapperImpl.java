/*
 * Maps data-binding layout ids, tags and binding-variable ids for the app module, and hands
 * binding work for other layouts to the seven module mappers built in collectDependencies. Both
 * layout lookups in this class are empty, so the two getDataBinder overloads return null and
 * getLayoutId returns 0 for every input. Only convertBrIdToString answers from real data, through
 * the InnerBrLookup table.
 */
package com.obvadex.walk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Capacity 0 and no entries: get returns the SparseIntArray default of 0 for any id, so the > 0
   * test below is never true.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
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
    // A missing tag yields null, which is turned into 0 rather than unboxed, since unboxing null
    // would throw a NullPointerException.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 53 return their variable name; any other id returns null, the SparseArray default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The modules of this program that hold data-bound layouts; the others (login, main, red
    // packet, crash handler and the libraries) are not in it, and base, common and web bind none.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The list capacity of 7 equals the number of mappers added, and fresh mapper instances are
    // created on each call.
    result.add(new com.obvadex.coupon.DataBinderMapperImpl());
    result.add(new com.obvadex.dou.DataBinderMapperImpl());
    result.add(new com.obvadex.game.DataBinderMapperImpl());
    result.add(new com.obvadex.h5game.DataBinderMapperImpl());
    result.add(new com.obvadex.integral.DataBinderMapperImpl());
    result.add(new com.obvadex.mine.DataBinderMapperImpl());
    result.add(new com.obvadex.ranking.DataBinderMapperImpl());
    return result;
  }

  /**
   * Ids run from 0 to 53 in the ASCII order of the names, so "_all" comes first and upper-case
   * letters sort before "_" (isVoluntarily before is_doubled). The initial capacity of 54 equals
   * the entry count.
   */
  static final class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(54);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "apk_url");
      sKeys.put(3, "bonusBean");
      sKeys.put(4, "cacheBean");
      sKeys.put(5, "cacheValue");
      sKeys.put(6, "channel");
      sKeys.put(7, "clickProxy");
      sKeys.put(8, "couponBean");
      sKeys.put(9, "day");
      sKeys.put(10, "days");
      sKeys.put(11, "force_upgrade");
      sKeys.put(12, "headImg");
      sKeys.put(13, "icon");
      sKeys.put(14, "id");
      sKeys.put(15, "inviteCode");
      sKeys.put(16, "isOk");
      sKeys.put(17, "isOpen");
      sKeys.put(18, "isVoluntarily");
      sKeys.put(19, "is_doubled");
      sKeys.put(20, "is_sign");
      sKeys.put(21, "listener");
      sKeys.put(22, "mobile");
      sKeys.put(23, "money");
      sKeys.put(24, "multiple");
      sKeys.put(25, "name");
      sKeys.put(26, "okName");
      sKeys.put(27, "openId");
      sKeys.put(28, "package_name");
      sKeys.put(29, "progress");
      sKeys.put(30, "query");
      sKeys.put(31, "rankBean");
      sKeys.put(32, "rankingBean");
      sKeys.put(33, "redNumb");
      sKeys.put(34, "redPacketBean");
      sKeys.put(35, "remind");
      sKeys.put(36, "score");
      sKeys.put(37, "signBean");
      sKeys.put(38, "sign_body");
      sKeys.put(39, "sign_title");
      sKeys.put(40, "status");
      sKeys.put(41, "sum");
      sKeys.put(42, "switchs");
      sKeys.put(43, "titleName");
      sKeys.put(44, "updataBean");
      sKeys.put(45, "upgrade_info");
      sKeys.put(46, "user");
      sKeys.put(47, "userAccount");
      sKeys.put(48, "userInfoBean");
      sKeys.put(49, "userName");
      sKeys.put(50, "version_code");
      sKeys.put(51, "viewModel");
      sKeys.put(52, "vm");
      sKeys.put(53, "withdrawBean");
    }
  }

  /**
   * Tag-to-layout-id table read by getLayoutId; it is created empty and nothing here adds to it.
   */
  static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
