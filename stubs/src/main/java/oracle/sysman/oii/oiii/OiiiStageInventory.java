// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiii;

public class OiiiStageInventory {
    public OiiiStageInventory() {}
    public oracle.sysman.oii.oiii.OiiiCompInvEntry getStageCompInvEntry(oracle.sysman.oii.oiii.OiiiCompInstallID cid) { return new oracle.sysman.oii.oiii.OiiiCompInvEntry(); }
}
