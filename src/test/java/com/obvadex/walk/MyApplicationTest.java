/*
 * Checks that starting the application registers it as the app-wide context and the ad manager's
 * app, sends the crash-config request, and binds provider method routes so that a call built by
 * path returns LiveData.
 */
package com.obvadex.walk;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.AdLoadManager;
import com.obvadex.testsupport.AppTestCase;
import com.obvadex.utilslibrary.base.AppContext;

import org.junit.Test;

public class MyApplicationTest extends AppTestCase {

    @Test
    public void startStepsTakeEffect() {
        assertTrue(app instanceof MyApplication);
        assertSame(app, AppContext.getContext());
        assertSame(app, AdLoadManager.getInstance().getApp());
        // The request is sent asynchronously during start-up, so it is waited for rather than
        // asserted at once.
        idleUntil(() -> server.requests().contains("POST /rule/v1/calculate/appGlobalCrashConfig-prod"));
        // ARouter is up and the integral provider's method routes were bound by path at start.
        assertTrue(ARouteHelper.build("com.obvadex.integral.provider.IntegralProvider.getCoupon")
                .invoke(1) instanceof LiveData);
    }
}
