/*
 * Value object for one dashboard item. It carries the item's name and NLS label, its charge both
 * as a Number and as a preformatted string, a dimension, and an optional formatted date. isLarge
 * reports whether the charge string is longer than eight characters.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.trending;

import oracle.jbo.domain.Number;

public class DashboardItems {
    private String itemName;
    private String itemNameNLS;
    private Number charge;
    private String chargeStr;
    private String dimension;
    private String formattedDate;

    public DashboardItems() {
    }
    
    /**
     * This constructor leaves formattedDate null until setFormattedDate is called.
     */
    public DashboardItems(String itemName, String itemNameNLS, Number charge, String chargeStr, String dimension) {
        this.itemName = itemName;
        this.itemNameNLS = itemNameNLS;
        this.charge = charge;
        this.chargeStr = chargeStr;
        this.dimension = dimension;
    }    
        
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }
    
    public void setItemNameNLS(String itemNameNLS) {
        this.itemNameNLS = itemNameNLS;
    }

    public String getItemNameNLS() {
        return itemNameNLS;
    }

    public void setCharge(Number charge) {
        this.charge = charge;
    }

    public Number getCharge() {
        return charge;
    }
    
    public void setChargeStr(String chargeStr) {
        this.chargeStr = chargeStr;
    }

    public String getChargeStr() {
        return chargeStr;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getDimension() {
        return dimension;
    }
    
    /**
     * Looks only at chargeStr, not at the numeric charge. For example "1,234.56" has 8 characters
     * and gives false, while "12,345.67" has 9 and gives true; a null string also gives false.
     */
    public boolean isLarge()
    {
        if (chargeStr != null && chargeStr.length() > 8)
            return true;
        return false;
    }
    
    public void setFormattedDate(String ft) {
        this.formattedDate = ft;
    }

    public String getFormattedDate() {
        return formattedDate;
    }
}
