/*
 * Stand-in for the 2.x API of the PictureSelector library, which no registry here serves: the kind
 * of media that the gallery is opened for.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
