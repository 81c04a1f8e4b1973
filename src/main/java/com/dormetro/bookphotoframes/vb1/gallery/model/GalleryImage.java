package com.dormetro.bookphotoframes.vb1.gallery.model;

/**
 * One image of the device's gallery; selectedCount counts how often it was added to the
 * selected photos.
 */
public class GalleryImage {

    /**
     * Starts at 0; adding the same image twice to the selected photos makes it 2.
     */
    public int selectedCount;

    private String path;

    private String bucketName;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }
}
