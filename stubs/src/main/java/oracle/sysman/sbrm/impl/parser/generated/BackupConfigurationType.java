// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the policy it answers (made once), and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class BackupConfigurationType {
    private oracle.sysman.sbrm.impl.parser.generated.Policy policy = new oracle.sysman.sbrm.impl.parser.generated.Policy();
    public BackupConfigurationType() {}
    public oracle.sysman.sbrm.impl.parser.generated.Getdblra getDBLRA() { return new oracle.sysman.sbrm.impl.parser.generated.Getdblra(); }
    public oracle.sysman.sbrm.impl.parser.generated.DiskBackup getDiskBackup() { return new oracle.sysman.sbrm.impl.parser.generated.DiskBackup(); }
    public oracle.sysman.sbrm.impl.parser.generated.Policy getPolicy() { return policy; }
    public oracle.sysman.sbrm.impl.parser.generated.RecoveryCatalogSettingsType getRecoveryCatalogSettings() { return new oracle.sysman.sbrm.impl.parser.generated.RecoveryCatalogSettingsType(); }
    public oracle.sysman.sbrm.impl.parser.generated.RmanEncryption getRmanEncryption() { return new oracle.sysman.sbrm.impl.parser.generated.RmanEncryption(); }
    public oracle.sysman.sbrm.impl.parser.generated.TapeBackup getTapeBackup() { return new oracle.sysman.sbrm.impl.parser.generated.TapeBackup(); }
    public void setConfigID(java.lang.String a0) {}
    public void setRevisionNumber(java.lang.String a0) {}
}
