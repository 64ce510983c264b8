/*
 * Stand-in for the 2.x API of the PictureSelector library, which no registry here serves: the type
 * of the image engine handed to the picker. The stand-in's gallery is the system's own picker, which
 * loads its images itself, so the engine is asked for nothing.
 */
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
