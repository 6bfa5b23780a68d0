/*
 * Thread that saves one image URL to disk under the given file name, in the same cache folder
 * HtmlImageGetter reads; callers start it and do not wait for it.
 */
package com.example.examda.model;

/**
 * 图片下载线程
 */
class ImageDownloader extends Thread {

    private String imageUrl;
    private String fileName;

    public ImageDownloader(String imageUrl, String fileName) {
        this.imageUrl = imageUrl;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        new com.bravoza.library.methods.utils.BitmapUtils().saveToDisk(imageUrl, fileName, "/.examsite/examsite/CONSULT");
        super.run();
    }

}
