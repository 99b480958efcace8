package goods.model;

import java.io.Serializable;

/**
 * 商品价格
 */
public class PriceInfo implements Serializable {

    //无线价格
    private Double price;

    /**
     * Boxed and null until set, so unboxing it directly throws NullPointerException.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

}
