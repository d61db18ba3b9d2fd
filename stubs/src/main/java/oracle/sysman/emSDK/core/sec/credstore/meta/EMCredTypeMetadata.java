// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore.meta;

public class EMCredTypeMetadata {
    public EMCredTypeMetadata() {}
    public oracle.sysman.emSDK.core.sec.credstore.meta.EMCredTypeColumnMetaData getColumnMetaData(java.lang.String a0) { return new oracle.sysman.emSDK.core.sec.credstore.meta.EMCredTypeColumnMetaData(); }
    public java.lang.String getCredType() { return null; }
}
