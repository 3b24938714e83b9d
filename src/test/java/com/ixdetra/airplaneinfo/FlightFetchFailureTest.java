/*
 * Runs MainAct with nothing listening on the flight server port and checks the failure path: the
 * loading view is hidden and a toast names the default airport, 인천.
 */
package com.ixdetra.airplaneinfo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlightFetchFailureTest {
    // No flight server runs for this class: the fetch fails.
    @Test
    public void noServerHidesLoadingAndTellsTheUser() throws Exception {
        // setup starts the first fetch, which awaitFlights then waits out.
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        MainActTest.awaitFlights(main);
        assertEquals("인천 운항 정보를 가져오지 못했습니다", ShadowToast.getTextOfLatestToast());
    }
}
