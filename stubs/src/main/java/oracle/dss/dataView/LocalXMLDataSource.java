// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.dss.dataView;

public class LocalXMLDataSource {
    public LocalXMLDataSource() {}
    public LocalXMLDataSource(java.lang.String[] columnLabels, java.lang.String[] seriesLabels, java.lang.Object[][] data) {}
}
