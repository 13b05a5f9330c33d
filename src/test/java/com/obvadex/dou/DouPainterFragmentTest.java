/*
 * Runs the painter fragment inside its host activity under Robolectric and checks its level list
 * and play button. It stores a token and level 5, adds the fragment, and waits for three level
 * rows. It then taps play and checks that the host shows the Unity player and sent gotoLevel with
 * the stored level. The helpers after, cell and lastSent come from the activity test.
 */
package com.obvadex.dou;

import static com.obvadex.dou.DouPainterActivityTest.after;
import static com.obvadex.dou.DouPainterActivityTest.cell;
import static com.obvadex.dou.DouPainterActivityTest.lastSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.base.storage.MmkvHelper;
import com.obvadex.testsupport.AppTestCase;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DouPainterFragmentTest extends AppTestCase {

    @Test
    public void showsItsLevelsAndItsPlayButtonStartsTheGameInItsHost() {
        SPUtils.put("token", "t");
        UnityPlayer.clearSentMessages();
        // The stored level is what the play button later sends: 5 here comes back as the string
        // "5" in the last assertion.
        MmkvHelper.getInstance().getMmkv().putInt(DouPainterActivity.DOU_LEVEL, 5);
        DouPainterActivity host = Robolectric.buildActivity(DouPainterActivity.class).setup().get();
        DouPainterFragment fragment = new DouPainterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        View view = fragment.requireView();
        RecyclerView levels = view.findViewById(R.id.recycle_view);
        // Waits for three rows in the adapter, then lets 100 ms more pass so row 1 is bound before
        // cell reads it.
        idleUntil(() -> levels.getAdapter().getItemCount() == 3);
        after(100);
        assertNotNull(cell(levels, 1));

        view.findViewById(R.id.st_play).performClick();
        // The start runs after a delay, so 1600 ms pass before the cloud cover, the host's Unity
        // container and the sent message are checked.
        after(1600);
        assertEquals(View.GONE, view.findViewById(R.id.iv_cloud1).getVisibility());
        FrameLayout hostUnity = host.findViewById(R.id.fl_unity_3d);
        assertEquals(View.VISIBLE, hostUnity.getVisibility());
        assertTrue(hostUnity.getChildAt(0) instanceof UnityPlayer);
        assertEquals("5", lastSent("gotoLevel"));
    }
}
