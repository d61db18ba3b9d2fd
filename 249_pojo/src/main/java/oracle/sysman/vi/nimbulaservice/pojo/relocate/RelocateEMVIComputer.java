/*
 * Works out which targets move together when a target is relocated from one agent to another, and
 * whether the source agent's copy is removed afterwards. A cluster target expands to itself, its
 * member targets read from the repository, and its enclosing site if one is found. Any other type
 * moves alone.
 */
package oracle.sysman.vi.nimbulaservice.pojo.relocate;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.agent.client.TMTargetInstance;
import oracle.sysman.emSDK.core.target.AssocTargetComputer;
import oracle.sysman.emSDK.core.target.AssocTargetComputerException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.util.ViNimbulaservicePojoUtil;

public class RelocateEMVIComputer implements AssocTargetComputer
{

	private static final Logger s_log = Logger.getLogger(RelocateEMVIComputer.class);
	
	public ArrayList<TMTargetInstance> computeAssociatedTargets(TMTargetInstance targetToBeMoved, String srcAgent, String destAgent) throws AssocTargetComputerException
	{
		ArrayList<TMTargetInstance> associatedTargetList = new ArrayList<TMTargetInstance>();
		
		String type = targetToBeMoved.getType();
		
		// For a cluster, the list comes from getClidrenInstanceFromCluster, which already places
		// the cluster first, so the cluster itself is not added again here.
		if("oracle_nimbula_cluster".equals(type))
		{
			try
			{
				String clusterName = targetToBeMoved.getName();
				List<TMTargetInstance> memberTargets = ViNimbulaservicePojoUtil.getClidrenInstanceFromCluster(clusterName);
				associatedTargetList.addAll(memberTargets);
				
				String siteTargetName = SdkViTargetUtil.getSiteByMemberTarget(clusterName, "oracle_nimbula_cluster");
				// A null site name means the cluster has no site, so only the cluster and its
				// members are returned.
				if(siteTargetName != null)
				{
					TargetInstance siteInstance = new TargetInstance();
					siteInstance.setName(siteTargetName);
					siteInstance.setType("oracle_nimbula_site");
					associatedTargetList.add(siteInstance.toTMTargetInstance());
				}
			}
			catch(Exception e)
			{
				// Any failure is only logged, and whatever was collected so far is returned. For
				// example, if the site lookup throws, the caller still gets the cluster and its
				// members without the site.
				s_log.severe("Exception occurred in RelocateEMVIComputer for Compute Cluster Targets" + e, new Object[0]);
			}
		}
		else
		{
			associatedTargetList.add(targetToBeMoved);
		}
		return associatedTargetList;
	}

	public boolean deleteMultiAgentTargetFromSrcAgent(TMTargetInstance targetToBeMoved, ArrayList<TMTargetInstance> listOfTargets, String srcAgent) throws AssocTargetComputerException
	{
		// Returns false only for site targets and true for every other type.
		if("oracle_nimbula_site".equals(targetToBeMoved.getType()))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

}
