/*
 * Read-only view of MAC management attributes (the OUI and both ends of the address range) that
 * forwards each getter to the wrapped bean.
 */
package oracle.sysman.vt.service.infrastructure.network.impl;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.MacMgmtAttrs;
import oracle.sysman.vt.ovm.integration.beans.network.EMMacMgmtAttrs;

public class MacMgmtAttrsImpl implements MacMgmtAttrs
{
    private EMMacMgmtAttrs emMacMgmtAttrs;
    
    /**
     * Leaves the bean null, and this class has no setter, so the getters need an instance built
     * with the other constructor.
     */
    public MacMgmtAttrsImpl()
    {
        
    }
    
    public MacMgmtAttrsImpl(EMMacMgmtAttrs emMacMgmtAttrs)
    {
        this.emMacMgmtAttrs = emMacMgmtAttrs;
    }
    
    public String getOui()
    {
        return emMacMgmtAttrs.getOui(); 
    }

    public String getAddressRangeStart()
    {
        return emMacMgmtAttrs.getAddressRangeStart(); 
    }

    public String getAddressRangeEnd()
    {
        return emMacMgmtAttrs.getAddressRangeEnd();
    }
}
