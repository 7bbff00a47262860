package com.cyralin.aiyouma.model;

/**
 * One picture of a topic being written (InputTopicActivity). A local file (isFile true) has a
 * filePath and, until it is uploaded, no uri; a remote picture has the server uri. width, height,
 * size and name are sent with the topic as they came from the server.
 */
public class ImageExtra {

    private String uri;
    private String filePath;
    private boolean isFile;
    private String width;
    private String height;
    private String size;
    private String name;

    public ImageExtra(String uri, boolean isFile) {
        this.uri = uri;
        this.isFile = isFile;
    }

    public ImageExtra(String uri, String filePath, boolean isFile) {
        this.uri = uri;
        this.filePath = filePath;
        this.isFile = isFile;
    }

    /**
     * The server address, or null for a local picture not uploaded yet.
     */
    public String getUri() {
        return uri;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isFile() {
        return isFile;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
