/*
 * Base handler for database pool resource providers: create and update operations open the
 * pool-creation task flow, other operations use the parent's choice, and license info comes from a
 * fixed path.
 */
package oracle.sysman.ssa.dbaas.model.common.pool;

import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.handler.AbstractResourceProviderHandler;
import oracle.sysman.emInternalSDK.cfw.core.servicelicense.LicenseInfo;

public abstract class AbstractDbaasResourceProviderHandler extends AbstractResourceProviderHandler 
{	
	
	protected static final String DFLT_VERSION ="11.2.0.3.0";
	protected static final String DFLT_PLATFORM ="226";
	private static final String TASKFLOW_REF =
            "/WEB-INF/ssa/dbaas/common/pool/ssa-dbaas-pool-creation-task-flow.xml#ssa-dbaas-pool-creation-task-flow";
	
	@Override
	public String getTaskFlowId(OperationContext.OPERATION_TYPE operationType) {
		// Any other operation type, including null, falls through to the parent class.
		if (OperationContext.OPERATION_TYPE.CREATE.equals(operationType) || OperationContext.OPERATION_TYPE.UPDATE.equals(operationType)) {
			return TASKFLOW_REF;
		}
		return super.getTaskFlowId(operationType);
	}

	/**
	 * The service family is ignored; every family gets license info for the same setup path.
	 */
	public LicenseInfo getLicenseInfo(String serviceFamily) {
		return new LicenseInfo("/ssa-dbaas-setup-pools");
	}
}
