/*
 * Keeps a single MediaPlayer for playing raw resources: play() releases the current player, builds
 * a new one from an android.resource URI, prepares it synchronously, reports its duration and
 * starts it. pause, isPlaying and setLooping act only on the current player, so they do nothing
 * before the first play() or after release().
 */
package com.rallalio.urdu.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.rallalio.urdu.App;

/**
 * One MediaPlayer for the app's raw audio clips. The callback may be set after play(): the
 * player's events read it when they fire.
 */
public class AudioPlayer {
    private static AudioPlayer player;
    private MediaPlayer mediaPlayer;
    private AudioCallback audioCallback;
    /**
     * Not cleared by release(), so getPath keeps the last id after stopping.
     */
    private int path;

    public static synchronized AudioPlayer getPlayer() {
        if (player == null) {
            player = new AudioPlayer();
        }
        return player;
    }

    /**
     * Stops any clip playing and plays the raw resource rawResId from the start.
     */
    public void play(int rawResId) {
        // Releasing first means at most one clip plays at a time.
        release();
        path = rawResId;
        try {
            Context context = App.getInstance();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(mp -> {
                if (audioCallback != null) {
                    audioCallback.playComplete();
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                if (audioCallback != null) {
                    audioCallback.playError("MediaPlayer error " + what + ", " + extra);
                }
                // Returning true marks the error handled, so the completion listener is not called
                // after it.
                return true;
            });
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + rawResId));
            // Blocking prepare; getDuration is only valid once it returns.
            mediaPlayer.prepare();
            if (audioCallback != null) {
                audioCallback.playDuration(mediaPlayer.getDuration());
            }
            mediaPlayer.start();
        } catch (Exception e) {
            if (audioCallback != null) {
                audioCallback.playError(e.getMessage());
            }
        }
    }

    /** The raw resource id last given to play(). */
    public int getPath() {
        return path;
    }

    public void setLooping(boolean looping) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setAudioCallback(AudioCallback audioCallback) {
        this.audioCallback = audioCallback;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field keeps the other methods from touching a released player.
            mediaPlayer = null;
        }
    }

    public interface AudioCallback {
        /**
         * Milliseconds, as MediaPlayer.getDuration reports them.
         */
        void playDuration(int duration);

        void playProgress(int progress, int totalTime);

        void playTrial();

        void playError(String msg);

        void playComplete();
    }
}
