/*
 * Represents one row of a sectioned city list for a multi-type adapter. The constructor used fixes
 * getItemType, and only the matching payload is set while the other stays null.
 */
package com.zenmerio.android.Bean.MultiItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 城市列表的一行：标题行（类型 1）或城市行（类型 2），只有与类型对应的一项不为 null。
 */
public class AddressMultiItem implements MultiItemEntity {
    /**
     * Final and set only by a constructor, so a row never changes between title and city.
     */
    private final int itemType;
    private AddressTitle addressTitle;
    private AddressData addressData;

    public AddressMultiItem(AddressTitle addressTitle) {
        this.addressTitle = addressTitle;
        this.itemType = 1;
    }

    public AddressMultiItem(AddressData addressData) {
        this.addressData = addressData;
        this.itemType = 2;
    }

    @Override
    public int getItemType() {
        // A multi-type adapter reads this to choose the row layout, so check it before calling
        // getAddressTitle or getAddressData, one of which returns null.
        return itemType;
    }

    public AddressTitle getAddressTitle() {
        return addressTitle;
    }

    public AddressData getAddressData() {
        return addressData;
    }

    public static class AddressTitle {
        private final String title;
        private final String id;

        public AddressTitle(String title, String id) {
            this.title = title;
            this.id = id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class AddressData {
        private final String name;
        private final String id;

        public AddressData(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }
    }
}
