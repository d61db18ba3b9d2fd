/*
 * Declares promotion of discovered targets over a database connection, with a flag for updating
 * type metadata and a message list passed alongside.
 */
package oracle.sysman.vt.ovca.model.discovery;

import java.sql.Connection;

import oracle.sysman.vt.ovca.model.target.DiscoveredTargetList;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessageList;

/**
 * Target promotion task.
 */
public interface ovcaPromotionTask {
    void promote(DiscoveredTargetList targets, Connection conn, boolean updateTypeMetadata,
                 DiscoveredTargetMessageList messages) throws Exception;
}
