// Stand-in for PictureSelector (com.luck.picture.lib): media kinds.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    /** 1 for a picture, 2 for a video, 3 for audio, from a MIME type. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType == null) return 1;
        if (pictureType.startsWith("video")) return 2;
        if (pictureType.startsWith("audio")) return 3;
        return 1;
    }
}
