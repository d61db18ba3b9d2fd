/*
 * Specializes BookkeepingHelper for backfill runs by overriding getTableName to return the
 * backfill bookkeeping table; the constructor only passes its arguments to the parent.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;

import oracle.sysman.emSDK.util.logging.Logger;

public class BackfillBookkeepingHelper extends BookkeepingHelper {

	private static Logger mLogger = Logger.getLogger(BackfillBookkeepingHelper.class);

	public BackfillBookkeepingHelper(Connection conn, String alayticsId) {
		super(conn, alayticsId);
	}

	@Override
	public String getTableName() {
		return "XAWH_BACKFILL_BOOKKEEPING_E";
	}

}
