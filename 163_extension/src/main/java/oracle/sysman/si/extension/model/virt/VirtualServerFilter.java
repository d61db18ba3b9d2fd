/*
 * Accepts a virtual server whose guest name starts with the criteria string, case-sensitive and
 * untrimmed; null or blank criteria accept every server.
 */
package oracle.sysman.si.extension.model.virt;

import java.util.Set;

import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig;
import oracle.sysman.si.extension.util.filters.TargetFilter;

public class VirtualServerFilter implements TargetFilter<XVirtualServer>
{

	private String criteria;

	public VirtualServerFilter(String criteria)
	{
		this.criteria = criteria;
	}

	@Override
	public boolean isSourceOfInterest(XVirtualServer xvs)
	{
		if (criteria == null || criteria.trim().length() == 0)
			return true;

		VirtConfig virtConfig = xvs.getVirtConfig();
		Set<XVirtualServer.XVirtualServerType> guestTypes = xvs.getGuestTypes();
		// A missing virt config, guest-type set or guest name rejects the server. The contents of
		// the guest types are never examined. For example, criteria ldg accepts guest ldg1 and
		// rejects myldg.
		if (virtConfig == null)
			return false;
		else if ((guestTypes != null) && (virtConfig.getGuestName() != null))
		{

			if (!virtConfig.getGuestName().startsWith(criteria))
				return false;
		}
		else
		{
			return false;
		}

		return true;
	}

}
