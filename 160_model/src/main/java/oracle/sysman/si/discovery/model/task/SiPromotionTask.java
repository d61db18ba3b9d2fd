/*
 * Contract for promoting a list of processed discovered targets over a database connection, with a
 * message list supplied by the caller.
 */
package oracle.sysman.si.discovery.model.task;

import java.sql.Connection;

import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;

public interface SiPromotionTask
{
  public void promote(DiscoveredTargetList processedTargets, Connection conn, DiscoveredTargetMessageList messages)
      throws Exception;
}
