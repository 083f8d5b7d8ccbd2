/*
 * Plain holder with public image and url strings and an int type.
 */
package com.rallalio.urdu.bean;

public class AdEntity {
    public String image;
    public String url;
    public int type;

}
