/*
 * Parses the plan list into nested Item objects. Each Item holds a product key, display strings
 * and two double prices. Nothing here sorts, filters or compares the plans.
 */
package com.jalmebex.libcore.bean;

import java.util.List;

/**
 * The membership plans on sale.
 */
public class OpenPayConfDataBean {
    private List<Item> paidPackage;

    public List<Item> getPaidPackage() {
        return paidPackage;
    }

    public void setPaidPackage(List<Item> paidPackage) {
        this.paidPackage = paidPackage;
    }

    /**
     * Static and nested, so a JSON parser can build it without an outer instance.
     */
    public static class Item {
        private String product;
        private String name;
        /**
         * tag and memo are extra display strings, with no rules applied here.
         */
        private String tag;
        private String memo;
        /**
         * Both prices are doubles. originalPrice is a separate value and is not computed from
         * price here.
         */
        private double price;
        private double originalPrice;

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }
    }
}
