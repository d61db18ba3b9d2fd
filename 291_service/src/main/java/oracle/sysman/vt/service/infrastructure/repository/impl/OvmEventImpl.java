/*
 * Adapts an integration-layer EMOvmEvent to the OvmEvent interface. Common element fields come
 * from RepositoryElementImpl, while timestamp, type, severity and summary are returned as the
 * bean's own strings, with no parsing or formatting.
 */
package oracle.sysman.vt.service.infrastructure.repository.impl;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.OvmEvent;
import oracle.sysman.vt.ovm.integration.beans.repository.EMOvmEvent;

public class OvmEventImpl extends RepositoryElementImpl implements OvmEvent {
    
    private EMOvmEvent emOvmEvent;
    
    public OvmEventImpl(EMOvmEvent emOvmEvent) {
        super(emOvmEvent);
        this.emOvmEvent = emOvmEvent;
    }
    
    public EMOvmEvent getEMOvmEvent() {
        return emOvmEvent;
    }

	@Override
	public String getTimestamp() {
		return emOvmEvent.getTimestamp();
	}

	@Override
	public String getType() {
		return emOvmEvent.getType();
	}

	@Override
	public String getSeverity() {
		return emOvmEvent.getSeverity();
	}

	@Override
	public String getSummary() {
		return emOvmEvent.getSummary();
	}

}
