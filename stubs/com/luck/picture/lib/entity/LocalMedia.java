/*
 * Stand-in for the 2.x API of the PictureSelector library, which no registry here serves: one
 * picked file.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String realPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    public String getRealPath() {
        return realPath;
    }
}
