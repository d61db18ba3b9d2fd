package oracle.sysman.emmos.mos.fwk.da.click;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import oracle.mos.fwk.dao.click.IClickstreamDao;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.click.ClickstreamData;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;

public class MosClickstreamDao implements IClickstreamDao {

	/**
	 * This is the name the list of ClickstreamData's is stored under in the current MOS Session. 
	 */
	public static final String CLICKSTREAM_DATA = "clickstream_data";

	public MosClickstreamDao() {
		// noop - default Java constructor
	}

	/**
	 * Add a Click to the Clickstream list for later sending to the server.
	 */
	@Override
	public void insertClickstreamData(ClickstreamData data) {
		// A single click is wrapped in a one-element list so both insert paths share
		// storeInMOSSession.
		List<ClickstreamData> clickList = new ArrayList<ClickstreamData>();
		// Clicks without a time get the insertion time, not the time they are later sent.
		if (data.getTimestamp() == null)
			data.setTimestamp(new Timestamp(System.currentTimeMillis()));
		clickList.add(data);
		storeInMOSSession(clickList);
	}

	/**
	 * Add all the Clicks in the given list to the Clickstream list for later sending to the server.
	 */
	@Override
	public void batchInsertClickStreamData(List<ClickstreamData> entries) {
		// Timestamps are set on the caller's own objects, which are then kept in the session list.
		for (ClickstreamData data : entries) {
			if (data.getTimestamp() == null)
				data.setTimestamp(new Timestamp(System.currentTimeMillis()));
		}
		storeInMOSSession(entries);
	}

	/**
	 * Stores the Click list with the MOS Session for later sending to the MOS REST Web Service.
	 */
	private void storeInMOSSession(List<ClickstreamData> clickList) {
		// retrieve stored list of ClickstreamData(s) from MOSSession 
		MOSSession mosSession = (MOSSession) MafThreadLocal.get(MosModelConstants.CURRENT_MOS_SESSION);

		// With no MOS session on this thread, the clicks are dropped.
		if (mosSession == null)
			return;

		@SuppressWarnings("unchecked")
		List<ClickstreamData> curList = (List<ClickstreamData>) mosSession.getProperty(CLICKSTREAM_DATA);

		// Creating the list and setting it on the session are done under the session's lock, so
		// only one list is ever set.
		if (curList == null) {
			synchronized (mosSession) {
				curList = (List<ClickstreamData>) mosSession.getProperty(CLICKSTREAM_DATA);
				if (curList == null) {
					curList = new ArrayList<ClickstreamData>();
					mosSession.setProperty(CLICKSTREAM_DATA, curList);
				}
			}
		}

		// Same lock as MosClickstreamConnEventListener, which copies and clears this list while
		// building a request.
		synchronized (curList) {
			curList.addAll(clickList);
		}
	}
}
