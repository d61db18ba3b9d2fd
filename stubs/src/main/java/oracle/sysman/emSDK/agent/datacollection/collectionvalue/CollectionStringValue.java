// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its text.
package oracle.sysman.emSDK.agent.datacollection.collectionvalue;

public class CollectionStringValue extends oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue {
    public CollectionStringValue() {}
    private java.lang.String value;
    public CollectionStringValue(java.lang.String value) { this.value = value; }
    @Override
    public java.lang.String collectionStringValue() { return value; }
}
