// Stand-in for a class of the project's own package ha.gds.ui (part 070) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui;

public class MetricCollectionStatus {
    public MetricCollectionStatus() {}
    public MetricCollectionStatus(java.lang.String targetName, java.lang.String targetType, java.lang.String a2, boolean a3, java.lang.Exception a4) {}
}
