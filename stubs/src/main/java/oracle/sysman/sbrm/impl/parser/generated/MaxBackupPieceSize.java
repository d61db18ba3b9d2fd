// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class MaxBackupPieceSize {
    private java.lang.String dataStorageUnit;
    private java.lang.String value;
    public MaxBackupPieceSize() {}
    public java.lang.String getDataStorageUnit() { return dataStorageUnit; }
    public java.lang.String getValue() { return value; }
    public void setDataStorageUnit(java.lang.String dataStorageUnit) { this.dataStorageUnit = dataStorageUnit; }
    public void setValue(java.lang.String maxBackupPieceSize) { this.value = maxBackupPieceSize; }
}
