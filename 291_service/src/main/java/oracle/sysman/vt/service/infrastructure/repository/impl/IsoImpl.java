/*
 * Adapts an integration-layer EMIso to the Iso interface; shared element fields come from the base
 * class, and the raw bean stays reachable through getEMIso.
 */
package oracle.sysman.vt.service.infrastructure.repository.impl;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Iso;
import oracle.sysman.vt.ovm.integration.beans.repository.EMIso;

public class IsoImpl extends ServerPoolRepositoryElementImpl implements Iso {
    
    private EMIso emIso;
    
    public IsoImpl(EMIso emIso) {
        super(emIso);
        this.emIso = emIso;
    }
    
    public EMIso getEMIso() {
        return emIso;
	}
    
}
