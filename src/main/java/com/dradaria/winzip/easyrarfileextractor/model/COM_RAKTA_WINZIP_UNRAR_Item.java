package com.dradaria.winzip.easyrarfileextractor.model;

/**
 * One entry of a folder listing. For a file, data is its size in bytes as decimal text; for a
 * folder it is a short text such as "3 items". image is "directory_icon" for a folder.
 */
public class COM_RAKTA_WINZIP_UNRAR_Item {
    private final String name;
    private final String data;
    private final String date;
    private final String path;
    private final String image;

    public COM_RAKTA_WINZIP_UNRAR_Item(String name, String data, String date, String path, String image) {
        this.name = name;
        this.data = data;
        this.date = date;
        this.path = path;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }

    public String getImage() {
        return image;
    }

    public boolean isDirectory() {
        return "directory_icon".equals(image);
    }
}
