/*
 * Serializable wrapper for an ImageInfo array; the getter returns the same array it stores, which
 * is null until set.
 */
package goods.model;

import java.io.Serializable;

public class ImageListInfo implements Serializable {

    //所有图片信息
    private ImageInfo[] imageList;

    public ImageInfo[] getImageList() {
        return imageList;
    }

    public void setImageList(ImageInfo[] imageList) {
        this.imageList = imageList;
    }

}
