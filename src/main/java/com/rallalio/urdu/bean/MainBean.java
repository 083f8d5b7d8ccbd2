package com.rallalio.urdu.bean;

/**
 * One course category: its cateId in the database and its Chinese name.
 */
public class MainBean {
    /**
     * Built in code, not by Gson, and the id is kept as a string.
     */
    private String mainId;
    private String name;

    public MainBean(String mainId, String name) {
        this.mainId = mainId;
        this.name = name;
    }

    public String getMainId() {
        return mainId;
    }

    public String getName() {
        return name;
    }
}
