// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.collection;

public class ConditionalCollectionItem {
    public ConditionalCollectionItem() {}
    public ConditionalCollectionItem(java.lang.String metric, java.lang.String columnName, java.lang.String columnValue, oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDescriptor.OperatorType operator, java.lang.String assocTarget) {}
}
