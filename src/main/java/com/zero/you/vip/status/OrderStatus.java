/*
 * Models order status filters as four singleton groups, invalid, shipped, pending and settled.
 * When each group is built, its constructor creates four BlankStatus children whose text is a
 * status code taken from that group's code methods. The child mapping is crossed: first takes the
 * base code, second and third take the second and third codes, and fourth takes the first code.
 * For settled this gives "", "2", "1", "3". Children are built with subTree false, so they have no
 * children of their own.
 */
package com.zero.you.vip.status;

import androidx.annotation.NonNull;

/**
 * 订单状态封装
 **/
public abstract class OrderStatus {

    /**
     * The group constructors are private, so these four fields hold the only instances of those
     * classes.
     */
    public final static InvalidStatus invalid = new InvalidStatus();
    public final static ShippedStatus shipped = new ShippedStatus();
    public final static PendingStatus pending = new PendingStatus();
    public final static SettledStatus settled  = new SettledStatus();

    /**
     * For the four groups this is "", and for each child it is the child's status code.
     */
    String text;

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }

    protected abstract @NonNull
    String  getBaseCode();
    protected abstract @NonNull String getFirstCode();
    protected abstract @NonNull String getSecondCode();
    protected abstract @NonNull String getThirdCode();

    /**
     * Filled only when subTree is true; for BlankStatus children these stay null.
     */
    public OrderStatus first = null;
    public OrderStatus second = null;
    public OrderStatus third = null;
    public OrderStatus fourth = null;

    private OrderStatus(String text) {
        this(text ,true);
    }

    /**
     * The code methods are called during construction, before subclass fields exist. This works
     * because every override returns a literal. Example for invalid: first "", second "12", third
     * "3", fourth "13".
     */
    private OrderStatus(String text , boolean subTree) {
        this.text = text;

        if (subTree) {
            this.first = new BlankStatus(this.getBaseCode());
            this.second = new BlankStatus(this.getSecondCode());
            this.third = new BlankStatus(this.getThirdCode());
            this.fourth = new BlankStatus(this.getFirstCode());
        }
    }

    public static class SettledStatus extends OrderStatus {
        private SettledStatus() {
            super("");
        }

        @Override
        protected @NonNull String  getBaseCode() {
            return "";
        }
        @Override
        protected @NonNull String getFirstCode() {
            return "3";
        }

        @Override
        protected @NonNull String getSecondCode() {
            return "2";
        }

        @Override
        protected @NonNull String getThirdCode() {
            return "1";
        }
    }


    public static class ShippedStatus extends OrderStatus {
        /**
         * Field initializers run after the super constructor returns, so detail, with code "17",
         * is made after the four children.
         */
        public final OrderStatus detail = new BlankStatus(getExtraCode());

        private ShippedStatus() {
            super("");
        }
        @Override
        protected @NonNull  String  getBaseCode() {
            return "";
        }
        @Override
        protected @NonNull String getFirstCode() {
            return "8";
        }

        @Override
        protected @NonNull String getSecondCode() {
            return "16";
        }

        @Override
        protected @NonNull String getThirdCode() {
            return "18";
        }

        protected String getExtraCode() {
            return "17";
        }
    }

    public static class PendingStatus extends OrderStatus {
        /**
         * Nothing in this class assigns these, so they stay null.
         */
        public OrderStatus subStatusA = null;
        public OrderStatus subStatusB = null;
        public OrderStatus subStatusC = null;


        private PendingStatus() {
            super("");
        }
        @Override
        protected @NonNull String  getBaseCode() {
            return "";
        }
        @Override
        protected @NonNull String getFirstCode() {
            return "4";
        }

        @Override
        protected @NonNull String getSecondCode() {
            return "0";
        }

        @Override
        protected @NonNull String getThirdCode() {
            return "5";
        }

    }

    public static class InvalidStatus extends OrderStatus {
        private InvalidStatus() {
            super("");
        }
        @Override
        protected @NonNull String  getBaseCode() {
            return "";
        }
        @Override
        protected @NonNull String getFirstCode() {
            return "13";
        }

        @Override
        protected @NonNull String getSecondCode() {
            return "12";
        }

        @Override
        protected @NonNull String getThirdCode() {
            return "3";
        }
    }

    /**
     * A non-static inner class, so each BlankStatus belongs to the group that created it. Its
     * private constructor passes subTree false, which stops the tree at one level.
     */
    public class BlankStatus extends OrderStatus {

        private BlankStatus(String code) {
            super(code, false);
        }
        @Override
        protected @NonNull String  getBaseCode() {
            return "";
        }
        @Override
        protected @NonNull String getFirstCode() {
            return "";
        }

        @Override
        protected @NonNull String getSecondCode() {
            return "";
        }

        @Override
        protected @NonNull String getThirdCode() {
            return "";
        }
    }

}
