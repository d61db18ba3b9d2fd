// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class OracleCloudType {
    public OracleCloudType() {}
    public java.lang.String getEncryptionOption() { return null; }
    public void setEncryptionOption(java.lang.String value) {}
}
