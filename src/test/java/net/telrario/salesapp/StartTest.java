package net.telrario.salesapp;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import net.telrario.salesapp.ui.activities.MainActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void startShowsTheAppsTabFilledFromTheStore() {
        System.setProperty("salesapp.firestore.dir", "stubs/firestore");

        MainActivity activity = startMain();

        assertEquals("Apps", activity.getSupportActionBar().getTitle().toString());
        assertEquals(Arrays.asList("Clear Scan PDF", "Coin Ledger", "Daily Stride", "Nova Grid Launcher", "Pocket Notes Pro", "ad", "Skyline Weather"),
                waitForRows(activity, "f0", 7));
    }
}
