package oracle.sysman.si.discovery.model.target;

import java.sql.Connection;

/**
 * Hooks run per discovered target around promotion, chosen by the target type returned here.
 */
public interface DiscoveredTargetCustomPromotion
{
	public String getTargetType();

	/**
	 * 
	 * This method is called on each discovered target before the promotion is executed.
	 * 
	 * @return true if allowed for promoting, else false.
	 */
	public boolean prePromotion(DiscoveredTarget discoveredTarget, boolean forceDependentPromotion, Connection emRepoConn);

	/**
	 * This method is called on each discovered target after the promotion is executed.
	 */
	public void postPromotion(DiscoveredTarget discoveredTarget, boolean forceDependentPromotion, Connection emRepoConn);
}
