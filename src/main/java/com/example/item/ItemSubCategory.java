/*
 * Holds one sub-category's id, name and image reference as strings behind plain getters and
 * setters.
 */
package com.example.item;

public class ItemSubCategory {

    private String SubCategoryId, SubCategoryName, SubCategoryImageUrl;

    public String getSubCategoryId() {
        return SubCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.SubCategoryId = subCategoryId;
    }

    public String getSubCategoryName() {
        return SubCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.SubCategoryName = subCategoryName;
    }

    /**
     * The image accessors are named SubCategoryImage but read and write the SubCategoryImageUrl
     * field.
     */
    public String getSubCategoryImage() {
        return SubCategoryImageUrl;
    }

    public void setSubCategoryImage(String subCategoryImage) {
        this.SubCategoryImageUrl = subCategoryImage;
    }



}
