package com.rallalio.urdu.util.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;
import java.util.UUID;

/**
 * Speaks Chinese through the system's TextToSpeech engine. The app outlives its home screen, which
 * releases the engine when it closes, so the next speak after release() starts a new engine and
 * speaks once that one is ready.
 */
public class SpeechSynthesizer {
    private final Context context;
    private TextToSpeech textToSpeech;
    private boolean released;
    /**
     * One listener serves every engine, so the current utterance and its interface survive a
     * restart.
     */
    private final MessageListener messageListener = new MessageListener();

    public SpeechSynthesizer(Context context) {
        this.context = context;
        // Nothing is waiting to be spoken yet; the engine only gets ready.
        start(null);
    }

    /**
     * onReady runs only when the engine starts successfully. If it fails, the waiting text is
     * never spoken and speakFinished never comes.
     */
    private void start(Runnable onReady) {
        textToSpeech = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.CHINESE);
                if (onReady != null) {
                    onReady.run();
                }
            }
        });
        textToSpeech.setOnUtteranceProgressListener(messageListener);
    }

    /**
     * Replaces whatever is being spoken; the end of this text goes to speakInterface.
     */
    public void speak(String text, MessageListener.SpeakInterface speakInterface) {
        String utteranceId = UUID.randomUUID().toString();
        // Registered before speaking, so an early onDone for this id still finds its interface.
        messageListener.setCurrent(utteranceId, speakInterface);
        // After release() the old engine is shut down; the text waits for the new engine's init.
        if (released) {
            released = false;
            start(() -> textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId));
            return;
        }
        // QUEUE_FLUSH drops whatever is still queued or being spoken.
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
        released = true;
    }
}
