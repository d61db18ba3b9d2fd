/*
 * Looks up the members of the named weblogic_domain target and returns the display name of the
 * first weblogic_cluster among them in iteration order, or an empty string when none is found.
 */
package oracle.sysman.emas.mwc.soaaas.func.util;

import java.util.Collection;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;

public class SOAaaSDpUtil {

	public static String getFirstClusterName(String domainName) throws TargetException {

		TargetManager tgtManager = TargetManager.getInstance();
		Collection<TargetInstance> members = tgtManager.getMembers(domainName, "weblogic_domain");
		for (TargetInstance member : members) {
			if ("weblogic_cluster".equals(member.getType())) {
				return member.getDisplayName();
			}
		}
		return "";
	}
}
