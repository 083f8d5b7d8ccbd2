package com.rallalio.urdu.bean;

/**
 * The ad on offer: its image, the page it opens and its type for the click report.
 */
public class AdvertingResponse {
    private String image;
    private String url;
    /**
     * AdView sends this back unchanged in the click report.
     */
    private int type;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
