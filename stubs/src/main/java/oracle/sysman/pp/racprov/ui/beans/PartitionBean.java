// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.racprov.ui.beans;

public class PartitionBean {
    public PartitionBean() {}
    public java.lang.String getDriveLetter() { return null; }
    public java.lang.String getFormatType() { return null; }
    public java.lang.String getPartNumber() { return null; }
    public java.lang.String getSize() { return null; }
}
