// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.restfulapi.common.pojo;

public enum BackupEncryptionMode {
    ;
    public static final oracle.sysman.ha.restfulapi.common.pojo.BackupEncryptionMode WALLET = null;
}
