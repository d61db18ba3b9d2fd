/*
 * Contract for refreshing an existing Exadata Cloud Service target: the refresh procedure's input
 * goes in, a refresh response comes out, and failures surface as ServiceException.
 */
package oracle.sysman.xa.csdiscovery.declarative.service;

import oracle.sysman.xa.csdiscovery.declarative.pojo.RefreshProcInputData;
import oracle.sysman.xa.csdiscovery.declarative.pojo.RefreshResponse;
import oracle.sysman.xa.csdiscovery.exception.ServiceException;

public interface RefreshService {

	public RefreshResponse refreshExaCStarget(
			final RefreshProcInputData inputData) throws ServiceException;
}
