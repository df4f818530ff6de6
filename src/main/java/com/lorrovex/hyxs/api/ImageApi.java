/*
 * Holds a single-element key array containing Image, returned as the same shared array on every
 * call.
 */
package com.lorrovex.hyxs.api;

public final class ImageApi {

    public final static ImageApi INSTANCE = new ImageApi();
    public final static int API_VERSION = 8;
    private final static String[] imageKeys = new String[]{"Image"};

    private ImageApi(){}

    public static String[] getImageKeys() {
        return imageKeys;
    }
}
