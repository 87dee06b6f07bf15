// Stand-in for esafirm ImagePicker (com.esafirm.imagepicker.model.Image), written from how this app
// calls it: one picked image, by file path.
package com.esafirm.imagepicker.model;

/**
 * Holds only a path, while the library's Image also carries an id and a name.
 */
public class Image {

    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
