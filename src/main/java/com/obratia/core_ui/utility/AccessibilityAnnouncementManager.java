package com.obratia.core_ui.utility;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/**
 * Manages accessibility announcements to make screen reader accessibility features possible.
 */
public class AccessibilityAnnouncementManager {

    /** System specific line separator used across the app wherever line breaks are desired */
    public static final String LINE_SEPARATOR = System.lineSeparator();
    /** Static instance of TextToSpeech shared by all announcements */
    private static TextToSpeech mTextToSpeech;
    /** Whether the TextToSpeech has been initialized */

    private static boolean mTextToSpeechReady;
    /** Whether accessibility announcements are enabled */
    private static boolean mAccessibilityEnabled;
    /** Whether the current announcement should be queued or leave current announcement to finish playing */
    private static boolean mShouldQueue = true;

    /** Id corresponding with the most recent announcement queue. When a queue is completed,
     *  this value is incremented for the next queue. */
    private static int mAnnouncementQueueId = 0;

    /** If the current active announcement queue is accepting new announcements. When the queue is
     *  paused, this value is set to false. */
    private static boolean mAnnouncementQueueActive = false;

    /** Lock used to avoid multithreading conflicts for announcement queue id and queue active fields */
    private static Object mAnnouncementQueueLock = new Object();
    /** Context stored when TextToSpeech initialization succeeds.
     * Used by announcements when no context is passed in */
    private static Context mContext;


    /**
     * Makes an announcement for the content description of the provided UI element.
     *
     * @param baseContext context from which announcement is made
     * @param noneFocusableUIElement ui element of which content description is to be spoken
     */
    public static void makeAccessibilityAnnouncement(Context baseContext, View noneFocusableUIElement) {
        // A null content description reaches String.valueOf as an object, so the text passed on is
        // "null" rather than empty.
        if (noneFocusableUIElement != null) {
            makeAccessibilityAnnouncement(baseContext, String.valueOf(noneFocusableUIElement.getContentDescription()));
        }
    }

    /**
     * Completes the current announcement queue and, unless queueing is disabled, interrupts the
     * announcement currently being spoken.
     *
     * @param baseContext context from which announcement is made
     * @param announcement text to be spoken aloud
     */
    public static void makeAccessibilityAnnouncement(Context baseContext, String announcement) {
        // Completing the current queue first means later queueAccessibilityAnnouncement calls
        // holding the old id are dropped.
        completeAccessibilityAnnouncementQueue(mAnnouncementQueueId);
        // When doNotQueue() has cleared mShouldQueue, the utterance in progress is left to finish
        // instead of being stopped.
        if (mTextToSpeechReady && mAccessibilityEnabled && mShouldQueue) {
            if (mTextToSpeech != null) {
                synchronized (mTextToSpeech) {
                    if (mTextToSpeech.isSpeaking()) {
                        mTextToSpeech.stop();
                    }
                }
            }
        }
    }

    /**
     * Only stops speech already in progress; it has no effect before TextToSpeech is ready or
     * while announcements are disabled.
     */
    public static void stopAccessibilityAnnouncement(Context baseContext) {
        if (mTextToSpeechReady && mAccessibilityEnabled) {
            if (mTextToSpeech != null) {
                if (mTextToSpeech.isSpeaking()) {
                    mTextToSpeech.stop();
                    return;
                }
            }
        }
    }

    /**
     * Starts a new announcement queue. Completes the previous queue and interrupts the current
     * speaking announcement.
     *
     * @return id corresponding with the new started queue
     */
    public static int startAccessibilityAnnouncementQueue() {
        synchronized (mAnnouncementQueueLock) {
            // Runs while holding mAnnouncementQueueLock. Java monitors are reentrant, so the
            // nested completeAccessibilityAnnouncementQueue can take the same lock. The id
            // therefore advances twice: for example 3 becomes 4 on completion, then 5, and 5 is
            // returned.
            makeAccessibilityAnnouncement(mContext, "");
            mAnnouncementQueueId++;
            mAnnouncementQueueActive = true;
            return mAnnouncementQueueId;
        }
    }

    /**
     * Gets the current announcement queue id associated with strings passed to
     * queueAccessibilityAnnouncement().
     *
     * @return id corresponding with the current accepting queue
     */
    public static int getAccessibilityAnnouncementQueueId() {
        // Read without the lock, so a caller may see an id that is completed right afterwards;
        // queueing with it is then ignored.
        return mAnnouncementQueueId;
    }

    /**
     * Pauses the announcement queue with the correct id
     *
     * @param queueId id corresponding with the queue to pause
     */
    public static void pauseAccessibilityAnnouncementQueue(int queueId) {
        synchronized (mAnnouncementQueueLock) {
            if (mAnnouncementQueueId == queueId) {
                mAnnouncementQueueActive = false;
            }
        }
    }

    /**
     * Resumes the current active queue with the given queueId
     *
     * @param queueId id corresponding with the queue to resume
     */
    public static void resumeAccessibilityAnnouncementQueue(int queueId) {
        synchronized (mAnnouncementQueueLock) {
            if (mAnnouncementQueueId == queueId) {
                mAnnouncementQueueActive = true;
            }
        }
    }

    /**
     * Appends an announcement to the queue with the given id, if that queue is current and active.
     *
     * @param queueId id corresponding with the associated queue announcements are accepted from
     * @param announcement text to be read aloud in the current queue
     */
    public static void queueAccessibilityAnnouncement(int queueId, String announcement) {
        synchronized (mAnnouncementQueueLock) {
            if (queueId == mAnnouncementQueueId && mAnnouncementQueueActive) {
                // Each queued item ends with " \n" so consecutive items stay separated when
                // appended.
                appendAccessibilityAnnouncement(mContext, announcement + " \n");
            }
        }
    }

    /**
     * Completes an accessibility queue, incrementing the queue number for new active usage. If the
     * queueId provided is no longer active, does nothing
     *
     * @param queueId id corresponding with the queue to complete
     */
    public static void completeAccessibilityAnnouncementQueue(int queueId) {
        synchronized (mAnnouncementQueueLock) {
            // A stale id is a no-op, so completing the same queue twice advances the id only once.
            if (queueId == mAnnouncementQueueId) {
                mAnnouncementQueueId++;
            }
        }
    }

    public static void appendAccessibilityAnnouncement(Context baseContext, String announcement) {

    }

    /**
     * Initializes TextToSpeech and enables accessibility announcements.
     *
     * @param baseContext        Context for TextToSpeech features; if null, TextToSpeech is not initialized.
     * @param enable             If accessibility announcements should be enabled.
     */
    public static void initializeAccessibilityAnnouncer(Context baseContext, boolean enable) {
        initializeAccessibilityAnnouncer(baseContext, enable, null);
    }

    /**
     * Initializes TextToSpeech and enables accessibility announcements.
     *
     * @param baseContext        Context for TextToSpeech features; if null, TextToSpeech is not initialized.
     * @param enable             If accessibility announcements should be enabled.
     * @param initialAnnouncement initial announcement if any should be made when TextToSpeech
     *                            initialization completes.
     */
    private static void initializeAccessibilityAnnouncer(Context baseContext, boolean enable, String initialAnnouncement) {

        // The enabled flag is stored even when baseContext is null and no TextToSpeech is created.
        mAccessibilityEnabled = enable;

        // Initialize TextToSpeech if not already initialized
        if (baseContext != null && mTextToSpeech == null) {
            mTextToSpeech = new TextToSpeech(baseContext, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // onInit arrives asynchronously. Until it reports SUCCESS, mTextToSpeechReady
                    // stays false and every announcement path skips speech.
                    if (status == TextToSpeech.SUCCESS) {
                        mTextToSpeechReady = true;
                        mContext = baseContext;
                        mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                            @Override
                            public void onStart(String utteranceId) { }
                            @Override
                            public void onDone(String utteranceId) {
                                // Each finished utterance restores queueing, so doNotQueue()
                                // protects only the announcement playing at that time.
                                if (!mShouldQueue) {
                                    mShouldQueue = true;
                                }
                            }
                            @Override
                            public void onError(String utteranceId) { }
                        });
                        // Null, empty or whitespace-only initial announcements are skipped.
                        if (initialAnnouncement != null && !initialAnnouncement.trim().isEmpty()) {
                            makeAccessibilityAnnouncement(baseContext, initialAnnouncement);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets whether accessibility announcements should be enabled.
     *
     * @param enable boolean
     */
    public static void setAccessibilityEnabled(boolean enable) {
        mAccessibilityEnabled = enable;
    }

    /**
     * Gets whether accessibility announcements should be enabled.
     *
     * @return boolean
     */
    public static boolean isAccessibilityEnabled() {
        return mAccessibilityEnabled;
    }

    /**
     * Sets the Do-Not-Queue flag so that the last announcement will not be interrupted. The flag
     * will reset as soon as the previous announcement completes speaking.
     */
    public static void doNotQueue() {
        mShouldQueue = false;
    }

    /**
     * Make a system level accessibility announcement through the {@link AccessibilityManager},
     * using the {@link Context} stored when TextToSpeech initialization succeeded.
     * Does nothing if no context is stored or accessibility is not enabled on the system.
     *
     * @param announcement Announcement message to be announced.
     */
    public static void makeSystemAccessibilityAnnouncement(String announcement) {
        // mContext is set only after a successful TextToSpeech initialization, so this does
        // nothing before then.
        if (mContext != null) {
            AccessibilityManager mAccessibilityManager = (AccessibilityManager)mContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (mAccessibilityManager != null && mAccessibilityManager.isEnabled())
            {
                AccessibilityEvent event = AccessibilityEvent.obtain();
                event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                event.getText().add(announcement);
                mAccessibilityManager.sendAccessibilityEvent(event);
            }
        }
    }
}
