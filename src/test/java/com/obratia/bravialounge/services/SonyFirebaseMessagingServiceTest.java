/*
 * Builds MessageData directly from a push payload map and checks how its string fields are parsed:
 * the numeric message id becomes an int, while type and subtype codes that the app doesn't know
 * map to NONE instead of failing.
 */
package com.obratia.bravialounge.services;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message's data is read before its notification is made.
 */
@RunWith(RobolectricTestRunner.class)
public class SonyFirebaseMessagingServiceTest {

    @Test
    public void typeUnknownToTheAppFallsBackToNone() {
        Map<String, String> data = new HashMap<>();
        data.put("messageId", "7");
        data.put("type", "4");
        data.put("subType", "3");

        SonyFirebaseMessagingService.MessageData message = new SonyFirebaseMessagingService.MessageData(data);

        assertEquals(7, message.getMessageId());
        assertEquals(SonyFirebaseMessagingService.MessageType.NONE, message.getType());
        assertEquals(SonyFirebaseMessagingService.MessageSubType.NONE, message.getSubType());
    }
}
