/*
 * Holds one phrase entry: three text forms, the audio file name used as its lookup key when
 * saving, and two UI flags for saved and playing state. uuid is public and is set by no code here.
 */
package com.rallalio.urdu.bean;

public class DataBean {
    private String BurmeseName;

    private String fayinName;

    private String chineseName;

    private String audioName;

    /**
     * Set by the detail adapter when a save is toggled; this class does not persist it.
     */
    private boolean isCollect;

    private boolean isPlaying;


    public long uuid;

    public DataBean() {
    }

    /**
     * Argument order differs from field order: audioName comes second, then fayinName and
     * chineseName. isCollect and isPlaying start false.
     */
    public DataBean(String burmeseName, String audioName, String fayinName, String chineseName) {
        this.audioName = audioName;
        BurmeseName = burmeseName;
        this.fayinName = fayinName;
        this.chineseName = chineseName;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }


    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getBurmeseName() {
        return BurmeseName;
    }

    public void setBurmeseName(String burmeseName) {
        BurmeseName = burmeseName;
    }

    public String getFayinName() {
        return fayinName;
    }

    public void setFayinName(String fayinName) {
        this.fayinName = fayinName;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }
}
