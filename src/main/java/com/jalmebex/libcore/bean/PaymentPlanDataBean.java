/*
 * Splits the reply into the buyer's profile and a list of plans, each a static nested class a
 * parser can fill. Every numeric-looking field, points and price included, is a String, so callers
 * parse it before doing arithmetic.
 */
package com.jalmebex.libcore.bean;

import java.util.List;

/**
 * The credit packages on sale, with the buyer.
 */
public class PaymentPlanDataBean {
    private User user;
    private List<Plan> plan;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<Plan> getPlan() {
        return plan;
    }

    public void setPlan(List<Plan> plan) {
        this.plan = plan;
    }

    /**
     * Holds the buyer's name, point balance and avatar address, all as strings.
     */
    public static class User {
        private String name;
        /**
         * Kept as text, so a missing value is null, not 0.
         */
        private String points;
        private String avatar;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * One package on sale. Comparing two plans by price needs parsing first, because string order
     * puts "10" before "9".
     */
    public static class Plan {
        private String points;
        private String product;
        private String name;
        private String price;

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
