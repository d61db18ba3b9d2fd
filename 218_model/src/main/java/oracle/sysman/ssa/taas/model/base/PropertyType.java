/*
 * Maps each kind of property value to an integer code and sorts any Java object into one of those
 * kinds; PropertiesContainer writes these codes into a property row's type column and reads them
 * back to pick the value column.
 */
package oracle.sysman.ssa.taas.model.base;

import java.util.Date;

import oracle.jbo.domain.BlobDomain;
import oracle.jbo.domain.ClobDomain;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

public enum PropertyType {
    String(1),
    Date(2),
    Number(3),
    ClobDomain(4),
    BlobDomain(5);

    // ############################
    // ##
    // ## Instance fields for this Enum definition
    // ##
    // ############################

    private final int value;

    // ##
    // ## Constructor for all enum values
    // ##
    PropertyType(final int intValue) {
        this.value = intValue;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Linear scan over all constants, so find(3) returns Number and an unknown code such as 7
     * throws.
     */
    public static PropertyType find(final int iValue) throws Exception {
        for (int i = 0; i < PropertyType.values().length; i++) {
            if (iValue == PropertyType.values()[i].getValue()) {
                return PropertyType.values()[i];
            }
        }
        throw new Exception("PropertyType value " + iValue + " Not Found.");
    }

    //Note: This method is Oracle specific method used to convert row data to objects and vice versa
    public static PropertyType getValueType(final Object propValue) {
        if (propValue != null) {
            // Boolean counts as Number, so storeProperty writes true as 1 and false as 0.
            if (propValue instanceof oracle.jbo.domain.Number || propValue instanceof Long || propValue instanceof Float || propValue instanceof Integer || propValue instanceof Double || propValue instanceof Short || propValue instanceof Boolean)
                return Number;
            else if (propValue instanceof Date || propValue instanceof EMDate) {
                return Date;
            } else if (propValue instanceof ClobDomain || propValue instanceof char[]) {
                return ClobDomain;
            } else if (propValue instanceof BlobDomain || propValue instanceof byte[]) {
                return BlobDomain;
            }
        }
        // Null and any unmatched type fall through to String, so the caller stores them with
        // toString().
        return String;
    }
}
