/*
 * Routes this module's four layouts to their binding classes. getDataBinder first turns the
 * resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root's
 * tag against the expected layout tag before constructing the binding. getLayoutId does the
 * reverse lookup from tag to resource id, and convertBrIdToString names binding variable ids.
 * Layouts that are not listed, and merge layouts given as view arrays, yield null, leaving them to
 * other mappers.
 */
package com.obvadex.game;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.game.databinding.GameActivityBindingImpl;
import com.obvadex.game.databinding.GameDialogCongratulationObtainBindingImpl;
import com.obvadex.game.databinding.GameDialogPassSuccessBindingImpl;
import com.obvadex.game.databinding.GameDialogUnityOpenRedPacketBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_GAMEACTIVITY = 1;

  private static final int LAYOUT_GAMEDIALOGCONGRATULATIONOBTAIN = 2;

  private static final int LAYOUT_GAMEDIALOGPASSSUCCESS = 3;

  private static final int LAYOUT_GAMEDIALOGUNITYOPENREDPACKET = 4;

  /**
   * Sized for the four layouts; local numbers start at 1 so that 0, the default for a missing key,
   * means not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_activity, LAYOUT_GAMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_dialog_congratulation_obtain, LAYOUT_GAMEDIALOGCONGRATULATIONOBTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_dialog_pass_success, LAYOUT_GAMEDIALOGPASSSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_dialog_unity_open_red_packet, LAYOUT_GAMEDIALOGUNITYOPENREDPACKET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout outside this module gets 0 and skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module whose root lost its tag cannot be checked, so it fails loudly
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GAMEACTIVITY: {
          // For example, R.layout.game_dialog_pass_success maps to 3, and the view must carry
          // exactly this tag for the matching binding to be built; any other tag is rejected
          // below.
          if("layout/game_activity_0".equals(tag)) {
            return new GameActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDIALOGCONGRATULATIONOBTAIN: {
          if("layout/game_dialog_congratulation_obtain_0".equals(tag)) {
            return new GameDialogCongratulationObtainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_dialog_congratulation_obtain is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDIALOGPASSSUCCESS: {
          if("layout/game_dialog_pass_success_0".equals(tag)) {
            return new GameDialogPassSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_dialog_pass_success is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEDIALOGUNITYOPENREDPACKET: {
          if("layout/game_dialog_unity_open_red_packet_0".equals(tag)) {
            return new GameDialogUnityOpenRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_dialog_unity_open_red_packet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Empty or null arrays are not handled here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a multi-root binding, so after the tag check the method
      // always falls through to null.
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
    // Unknown tags return 0, the same value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in the table, such as one from another module.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The library, base and common mappers are not in this program; none of them maps a layout here.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Names for the four BR ids, keyed by value; 0 is the catch-all _all entry.
   */
  static final class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.clickProxy, "clickProxy");
      sKeys.put(BR.userAccount, "userAccount");
      sKeys.put(BR.vm, "vm");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId; keys match the tags getDataBinder checks.
   */
  static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/game_activity_0", R.layout.game_activity);
      sKeys.put("layout/game_dialog_congratulation_obtain_0", R.layout.game_dialog_congratulation_obtain);
      sKeys.put("layout/game_dialog_pass_success_0", R.layout.game_dialog_pass_success);
      sKeys.put("layout/game_dialog_unity_open_red_packet_0", R.layout.game_dialog_unity_open_red_packet);
    }
  }
}
