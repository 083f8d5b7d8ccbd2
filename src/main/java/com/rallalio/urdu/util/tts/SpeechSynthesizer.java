package com.rallalio.urdu.util.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;
import java.util.UUID;

/**
 * Speaks Chinese through the system's TextToSpeech engine.
 */
public class SpeechSynthesizer {
    private TextToSpeech textToSpeech;
    private final MessageListener messageListener = new MessageListener();

    public SpeechSynthesizer(Context context) {
        textToSpeech = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.CHINESE);
            }
        });
        textToSpeech.setOnUtteranceProgressListener(messageListener);
    }

    /**
     * Replaces whatever is being spoken; the end of this text goes to speakInterface.
     */
    public void speak(String text, MessageListener.SpeakInterface speakInterface) {
        String utteranceId = UUID.randomUUID().toString();
        messageListener.setCurrent(utteranceId, speakInterface);
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    public void pause() {
        textToSpeech.stop();
    }

    public void stop() {
        textToSpeech.stop();
    }

    public void release() {
        textToSpeech.shutdown();
    }
}
