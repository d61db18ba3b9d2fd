// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class DBCredentialsTypeImpl extends oracle.sysman.sbrm.impl.parser.generated.DBCredentialsType {
    public DBCredentialsTypeImpl() {}
    public void setEMCredentials(oracle.sysman.sbrm.impl.parser.generated.EMCredentialsTypeImpl emCreds) {}
}
