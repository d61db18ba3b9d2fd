/*
 * Checks the RAC target-selection page segment and records any errors on its context. It fails
 * when no hosts are selected. When a minimum agent version is set, it fetches each host's agent
 * version through the DAO and flags hosts below that minimum. Titles, messages and error flags go
 * into three parallel lists, which are wrapped in one list and stored under MSG_LIST. That wrapper
 * list is stored even when empty. The singleton holds no per-call state.
 */
package oracle.sysman.pp.common.ui.rac.targetselection.validate;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUIConstants;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.pp.common.rac.dao.ProvCommonGetAgentLocDAO;
import oracle.sysman.pp.common.ui.rac.targetselection.beans.RACTargetSelectionBean;

import org.apache.log4j.Category;

public class RACTargetSelectorValidator implements ProvCommonUIConstants
{
	private static RACTargetSelectorValidator instance = null;
    private static final Category LOGGER = Category.getInstance(RACTargetSelectorValidator.class);

	private RACTargetSelectorValidator() {
	}

	/**
	 * Creates the instance on first call and hands back that same object on later calls.
	 */
	public static RACTargetSelectorValidator getInstance() {
		if(instance==null) {
			instance=new RACTargetSelectorValidator();
		}

		return instance;
	}

	public void validate(PageSegmentContext psc){
		RACTargetSelectionBean tgtBean = (RACTargetSelectionBean)psc.getPageSegmentBean();
		List pubList = tgtBean.getSelectedTargetsList();
		String supportAgentVersion = tgtBean.getSupportAgentVersion();
		ResourceBundle tgtRB = ProvCommonUtil.getResourceBundle(psc.getHttpServletRequest());
		String title = tgtRB.getString("TGT_SEL_SEG_HEADER");
		ArrayList titleList = new ArrayList();
		ArrayList msgList = new ArrayList();
		ArrayList errorTypeList = new ArrayList();
		ArrayList retList = new ArrayList();

		// Here the title is the localized segment header and the message is a bare key; version
		// errors below do the reverse, using a key title and formatted message text.
		if(pubList==null || pubList.size() < 1){
			LOGGER.debug("Target List is empty");
			titleList.add(title);
			msgList.add("NO_DATA_AVAILABLE");
			errorTypeList.add(Boolean.TRUE);
		}
		else {
			if(!isNullOrEmpty(supportAgentVersion)) {
				ProvCommonGetAgentLocDAO discoverTgtAgentDao = ProvCommonGetAgentLocDAO.getInstance();
				HttpServletRequest request = psc.getHttpServletRequest();
				// Versions are keyed by host name; a selected host missing from this map gets
				// null, which isValidAgentVersion treats as invalid, so that host is flagged.
				Map agentVersions = discoverTgtAgentDao.getAgentVersions(request);
				//Check minimum agent version.
				List targetList = tgtBean.getSelectedTargetsList();
				Iterator ite = targetList.iterator();
				while(ite.hasNext()) {
					String hostName = (String)ite.next();
					String agentVersion = (String)agentVersions.get(hostName);
					if(!isValidAgentVersion(agentVersion, supportAgentVersion)){
						titleList.add("INVALID_AGENT_VERSION");
						ResourceBundle rb = ProvCommonUtil.getResourceBundle(request);
						String error = rb.getString("ERROR_MSG_INVALID_AGENT_VERSION");
						// Placeholder {0} receives the host name and {1} the required minimum
						// version.
						error = MessageFormat.format(error, hostName, supportAgentVersion);
						msgList.add(error);
						errorTypeList.add(Boolean.TRUE);
					}
				}
			}
		}

		// Each error adds one entry to all three lists, so the lists stay aligned index by index.
		if(titleList.size()>0 && msgList.size()>0){
			retList.add(titleList);
			retList.add(msgList);
			retList.add(errorTypeList);
		}

		LOGGER.debug("error list size is: "+retList.size());
		psc.setAttribute("MSG_LIST",retList);
	}

	private boolean isNullOrEmpty(String str) {
		return ProvCommonUtil.isNullOrEmpty(str);
	}

	/**
	 * Compares blocks 1, 2 and 4 in order; the fifth block is ignored too. With minimum
	 * 10.2.0.4.0, agent 10.2.0.5.0 passes (4th block 5 >= 4) and 10.1.0.9.0 fails (2nd block 1 <
	 * 2). A non-numeric block makes parseInt throw NumberFormatException.
	 */
	private boolean isValidAgentVersion(String agentVersion, String supportAgentVersion){
		String[] supportVersion = supportAgentVersion.split("\\.");
		// A minimum that is not exactly five dot-separated blocks switches the check off, so every
		// host passes.
		if(supportVersion == null || supportVersion.length != 5){
			return true;
		}

		int minFirstVersionBlock = Integer.parseInt(supportVersion[0]);
		int minSecondVersionBlock = Integer.parseInt(supportVersion[1]);
		//The third version block is not compared.
		int minFourthVersionBlock = Integer.parseInt(supportVersion[3]);

		if(agentVersion == null){
			return false;
		}

		String[] versionBlocks = agentVersion.split("\\.");
		// An agent version without exactly five blocks is rejected rather than compared.
		if(versionBlocks == null || versionBlocks.length != 5){
			return false;
		}

		int firstVersionBlock = Integer.parseInt(versionBlocks[0]);
		int secondVersionBlock = Integer.parseInt(versionBlocks[1]);
		int fourthVersionBlock = Integer.parseInt(versionBlocks[3]);

		if(firstVersionBlock > minFirstVersionBlock){
			return true;
		}else if(firstVersionBlock == minFirstVersionBlock){
			if(secondVersionBlock > minSecondVersionBlock){
				return true;
			}else if(secondVersionBlock == minSecondVersionBlock){
				if(fourthVersionBlock >= minFourthVersionBlock){
					return true;
				}else{
					return false;
				}
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
}
