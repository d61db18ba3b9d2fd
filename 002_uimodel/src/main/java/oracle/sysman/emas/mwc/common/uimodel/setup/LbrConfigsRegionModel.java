/*
 * Builds the list of load balancer configurations shown in a setup region and acts on the one the
 * page selects. The constructor loads every entry through the current execution context's
 * connection and turns each into a bean with a localized type name and its pool targets. The page
 * sets selectedLbrId, which defaults to 0, before it calls hasActiveSvcInstances or delete,
 * because both read only that field.
 */
package oracle.sysman.emas.mwc.common.uimodel.setup;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.common.model.lbr.util.CommonLbrUtil;
import oracle.sysman.emas.mwc.common.pojo.lbr.LbrConfigBean;
import oracle.sysman.fmw.lbr.pojo.enums.LBRTypes;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;
import oracle.sysman.fmw.lbr.pojo.util.LBRUtil;

public class LbrConfigsRegionModel extends EMObject {

	private static final Logger LOGGER = Logger.getLogger(LbrConfigsRegionModel.class);
	private LBRUtil lbrUtil;
	private CommonLbrUtil commonLbrUtil;

	private List<LbrConfigBean> lbrList = null;

	private int selectedLbrId;

	public LbrConfigsRegionModel(){
		lbrUtil = new LBRUtil();
		commonLbrUtil = new CommonLbrUtil();
		initializeData();
	}

	public void initializeData() {

		// The list is reset before loading, so it is empty rather than null when there are no
		// entries or the load fails.
		lbrList = new ArrayList<LbrConfigBean>();

		try {
			EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
			Connection conn = cxt.getConnection();
			Locale locale = cxt.getLocale();
			List<LBREntry> lbrEntries = lbrUtil.getAllLBREntries(conn);
			if (lbrEntries == null || lbrEntries.isEmpty()) {
				return;
			}
			for (LBREntry entry : lbrEntries) {
				int lbrId = entry.getLbrId();
				LbrConfigBean bean = new LbrConfigBean();
				bean.setLbrId(lbrId);
				bean.setLbrName(entry.getLbrName());
				bean.setOwner(entry.getOwner());
				LBRTypes lbrType = entry.getLbrType();
				bean.setLbrType(lbrType);
				// The display name follows the locale of the current execution context, not a
				// fixed locale.
				bean.setLbrTypeDisplayName(lbrType.getLocalizedMessage(locale));
				bean.setLbrHost(entry.getLbrHost());
				bean.setDescription(entry.getDescription());

				// Pool targets are fetched through a static call for each entry, not through the
				// commonLbrUtil instance.
				bean.setPoolTargetBeans(CommonLbrUtil.getPoolTargetBeans(lbrId));

				lbrList.add(bean);
			}

		} catch (Exception e) {

			// Any exception stops the loop, and the failure is only logged. Beans added before the
			// failing entry stay in the list.
			LOGGER.severe("Failed to laod lbr configurations", e);
		}
	}

	public List<LbrConfigBean> getLbrList() {
		return lbrList;
	}

	public void setSelectedLbrId(int selectedLbrId) {
		this.selectedLbrId = selectedLbrId;
	}

	public int getSelectedLbrId() {
		return selectedLbrId;
	}

	public boolean hasActiveSvcInstances() throws SQLException {

		return commonLbrUtil.hasActiveSvcInstances(getSelectedLbrId());
	}

	public void delete() throws Exception {
		int lbrId = getSelectedLbrId();
		Connection conn = EMExecutionContext.getExecutionContext()
				.getConnection();
		// An id with no stored entry makes delete a no-op. Otherwise the mappings are removed
		// before the entry itself.
		LBREntry lbrEntry = lbrUtil.getLBREntry(conn, lbrId);
		if(lbrEntry != null){
			commonLbrUtil.deleteLbrMappings(lbrId);
			lbrUtil.deleteLBREntry(conn, lbrEntry);
		}
	}
}
