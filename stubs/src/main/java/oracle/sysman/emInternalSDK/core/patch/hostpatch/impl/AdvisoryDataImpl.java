// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.hostpatch.impl;

public class AdvisoryDataImpl extends oracle.sysman.emInternalSDK.core.patch.hostpatch.api.AdvisoryData {
    public AdvisoryDataImpl() {}
    public AdvisoryDataImpl(java.lang.String advisoryID) { this.advisoryID = advisoryID; }
}
