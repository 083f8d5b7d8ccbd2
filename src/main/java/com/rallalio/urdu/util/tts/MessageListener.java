/*
 * Remembers the id and callback of the latest utterance and, when the engine reports that
 * utterance done, calls speakFinished with its id; start and error events do nothing.
 */
package com.rallalio.urdu.util.tts;

import android.speech.tts.UtteranceProgressListener;

/**
 * Hands the end of the current utterance to its SpeakInterface.
 */
public class MessageListener extends UtteranceProgressListener {
    private String utteranceId;
    private SpeakInterface speakInterface;

    void setCurrent(String utteranceId, SpeakInterface speakInterface) {
        this.utteranceId = utteranceId;
        this.speakInterface = speakInterface;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        // The callback is read once, so the null check and the call see the same one even if
        // setCurrent runs in between; an onDone for any id other than the latest set is dropped,
        // so a replaced utterance never reaches the newer callback.
        SpeakInterface current = speakInterface;
        if (utteranceId.equals(this.utteranceId) && current != null) {
            current.speakFinished(utteranceId);
        }
    }

    @Override
    public void onError(String utteranceId) {
    }

    public interface SpeakInterface {
        void speakFinished(String message);
    }
}
