/*
 * Contract for Exadata Cloud Service discovery: one call discovers targets from procedure input
 * and returns a response that may fail with a service or discovery error, and another persists
 * targets together with association instances.
 */
package oracle.sysman.xa.csdiscovery.declarative.service;

import java.util.List;

import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.xa.csdiscovery.declarative.pojo.DiscoveryResponse;
import oracle.sysman.xa.csdiscovery.declarative.pojo.ProcInputData;
import oracle.sysman.xa.csdiscovery.exception.DiscoveryException;
import oracle.sysman.xa.csdiscovery.exception.ServiceException;
import oracle.sysman.xa.csdiscovery.model.pojo.Target;

public interface DiscoveryService {

	public DiscoveryResponse discoverTargets(final ProcInputData inputData)
			throws ServiceException, DiscoveryException;

	public void saveExaCSTarget(
			final List<Target> targets, final List<AssocInstance> assocsToSave)
			throws ServiceException;
}
