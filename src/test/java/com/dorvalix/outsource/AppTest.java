package com.dorvalix.outsource;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tests run the app under Robolectric against the server stand-in, started before App.onCreate. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @BeforeClass
    public static void backend() {
        Backend.SERVER.port();
    }
}
