// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class SBRM extends oracle.sysman.sbrm.impl.parser.generated.SBRMType {
    public SBRM() {}
    public oracle.sysman.sbrm.impl.parser.generated.SBRMBackup getSBRMBackup() { return new oracle.sysman.sbrm.impl.parser.generated.SBRMBackup(); }
    public void setSBRMPurgeBackups(oracle.sysman.sbrm.impl.parser.generated.SBRMPurgeBackupsType purgeType) {}
}
