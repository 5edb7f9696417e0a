/*
 * Holds one plan entry as six strings (id, name, two prices, short info text and image reference),
 * each with a plain getter and setter and null until set.
 */
package com.example.item;

public class ItemPlan {

    /**
     * Prices are kept as strings, so nothing here parses or checks them; callers must convert
     * before any arithmetic.
     */
    private String planId, planName,  planNigeriaPrice, planInternationalPrice,planSortInfo,planImage;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanNigeriaPrice() {
        return planNigeriaPrice;
    }

    public void setPlanNigeriaPrice(String planNigeriaPrice) {
        this.planNigeriaPrice = planNigeriaPrice;
    }

    public String getPlanInternationalPrice() {
        return planInternationalPrice;
    }

    public void setPlanInternationalPrice(String planInternationalPrice) {
        this.planInternationalPrice = planInternationalPrice;
    }

    public String getPlanSortInfo() {
        return planSortInfo;
    }

    public void setPlanSortInfo(String planSortInfo) {
        this.planSortInfo = planSortInfo;
    }

    public String getPlanImage() {
        return planImage;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }
}
