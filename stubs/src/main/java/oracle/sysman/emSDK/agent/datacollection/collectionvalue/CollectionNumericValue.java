// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its number.
package oracle.sysman.emSDK.agent.datacollection.collectionvalue;

public class CollectionNumericValue extends oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue {
    public CollectionNumericValue() {}
    private java.math.BigDecimal value;
    public CollectionNumericValue(java.math.BigDecimal val) { value = val; }
    public java.lang.Number collectionNumberValue() { return value; }
}
