/*
 * Checks that a communication manager built without a session manager can connect and then
 * disconnect, and ends up reporting that it is not connected.
 */
package com.obratia.core.eet.communicationmanager;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EETCommunicationManagerTest {

    @Test
    public void disconnectWithoutASessionManagerEndsQuietly() {
        EETCommunicationManager manager = new EETCommunicationManager(RuntimeEnvironment.getApplication(), "service", null, null, "phone");
        manager.connect();
        manager.disconnect();
        assertFalse(manager.isConnected());
    }
}
