/*
 * Serializable bean that holds one image's link as a string, unset until setUrl is called.
 */
package goods.model;

import java.io.Serializable;

/**
 * 商品图片
 */
public class ImageInfo implements Serializable {

    //图片链接
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
