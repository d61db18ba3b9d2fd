/*
 * Carries a MAC address plus previous and current host names for a provisioning target, on top of
 * what BMPTargetImpl holds. The no-argument constructor sets all three to null, and each accessor
 * reads or writes its field directly.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import oracle.sysman.emInternalSDK.core.provbmp.common.api.BMPTarget;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.MACTarget;

public class MACTargetImpl extends BMPTargetImpl implements MACTarget
{

    private String MACAddress;
    private String prevHostname;
    private String currentHostname;

    public MACTargetImpl()
    {
        MACAddress = null;
        prevHostname = null;
        currentHostname = null;
    }

    public MACTargetImpl(BMPTarget target)
    {

    }

    @Override
    public String getMACAddress()
    {
        return MACAddress;
    }

    public String getPrevHostname()
    {
        return prevHostname;
    }

    public String getCurrentHostname()
    {
        return currentHostname;
    }

    /**
     * Stores the address exactly as given, with no format check or normalisation.
     */
    @Override
    public void setMACAddress(String inMACAddress)
    {
        MACAddress = inMACAddress;
    }

    public void setPreviousHostname(String inPreviousHostname)
    {
        prevHostname = inPreviousHostname;
    }

    public void setCurrentHostname(String inCurrentHostname)
    {
        currentHostname = inCurrentHostname;
    }

}
