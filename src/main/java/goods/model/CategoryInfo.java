/*
 * Serializable holder of a goods item's three category levels, each an id paired with its name. It
 * is read and written only through plain getters and setters. The ids are boxed Longs, so any
 * level can be null when unset, and callers must check before unboxing.
 */
package goods.model;

import java.io.Serializable;

/**
 * 商品类目
 */
public class CategoryInfo implements Serializable {

    /**
     * cid1, cid2 and cid3 match cid1Name, cid2Name and cid3Name by their number.
     */
    private Long cid1;
    private String cid1Name;
    private Long cid2;
    private String cid2Name;
    private Long cid3;
    private String cid3Name;

    public Long getCid1() {
        return cid1;
    }

    public String getCid1Name() {
        return cid1Name;
    }

    public Long getCid2() {
        return cid2;
    }

    public String getCid2Name() {
        return cid2Name;
    }

    public Long getCid3() {
        return cid3;
    }

    public String getCid3Name() {
        return cid3Name;
    }

    public void setCid1(Long cid1) {
        this.cid1 = cid1;
    }

    public void setCid1Name(String cid1Name) {
        this.cid1Name = cid1Name;
    }

    public void setCid2(Long cid2) {
        this.cid2 = cid2;
    }

    public void setCid2Name(String cid2Name) {
        this.cid2Name = cid2Name;
    }

    public void setCid3(Long cid3) {
        this.cid3 = cid3;
    }

    public void setCid3Name(String cid3Name) {
        this.cid3Name = cid3Name;
    }

}
