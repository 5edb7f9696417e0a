/*
 * Carries one address identifier string, read and written through plain accessors.
 */
package com.example.item;

public class ItemAddress {

    String addressId;

    public String getAddressId() {
        return addressId;
    }
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
