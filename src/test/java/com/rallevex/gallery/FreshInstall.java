package com.rallevex.gallery;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Each test runs as a new install: the next test's app then builds its own singletons. */
public abstract class FreshInstall {

    @BeforeClass
    @AfterClass
    public static void firstProcess() throws Exception {
        Screens.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        Screens.endProcess();
    }
}
