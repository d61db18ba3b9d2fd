/*
 * Builds the launch URL for the Exascale UI page from the current page context, at construction
 * time. When the context names a target, the constructor records its name and type and looks up
 * the target's GUID through the repository connection. It then adds target, type and guid as query
 * parameters to a fixed index.html path. The getters expose these values, and sampleMethod runs a
 * constant query on the repository connection.
 */
package oracle.sysman.xa.exascale.ui.view;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class ExascaleHomeViewBean {

    private final static Logger mLog = Logger.getLogger(ExascaleHomeViewBean.class);

    String targetName = null;
    String targetType = null;
    String jetUrl     = null;
    
    /**
     * A blank or null context name skips the target and type parameters and leaves guid as the
     * empty string. A failed GUID lookup is logged and also leaves guid empty, so jetUrl is set in
     * every case.
     */
    public ExascaleHomeViewBean() {
		String targetGuid = "";
		EMContext emContext = EMContext.getCurrentEMContext();
		ContextObject pageContext = emContext.getPageContext();
		String url = "/xa/exascale-ui/index.html";
		HashMap<String, String> props = new HashMap<>();
		if(!this.isEmpty(pageContext.getName())) {
			this.setTargetType(pageContext.getType());
			this.setTargetName(pageContext.getName());
			props.put("target", this.targetName);
			props.put("type", this.targetType);
			try {
				EMConnection repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
				ManageableEntity manageableEntity = new ManageableEntity(this.targetType, this.targetName);
				EntityManager targetManager = EntityManager.instance();
				targetGuid = targetManager.getEntityGuid(repConn, manageableEntity);
				mLog.info("target guid is "+targetGuid);
			} catch (Exception e) {
				mLog.severe("Exception seen while fetching target guid : "+e);
			}
		}
		// This is placed outside the if so the URL always carries a guid parameter, even when it
		// is empty.
		props.put("guid", targetGuid);
		this.jetUrl = URLUtil.appendQueryParams(url, props);
	}
    
    /**
     * Reads column one of the first row, if there is one. SQLException is logged, not rethrown,
     * and the result is always an empty string.
     */
    public String sampleMethod() {

String testSQL = "select 1 from dual";
try {
    // The try-with-resources blocks close the result set, the statement and the connection in that
    // order, even when the query throws.
    try(EMConnection repConn =  (EMConnection) EMExecutionContext.getExecutionContext().getConnection()) {
        try (PreparedStatement ps = repConn.prepareStatement(testSQL)) {
            
            try (ResultSet rs = ps.executeQuery()) {
                int result = 0;
                if (rs.next()) {
                    result = new Integer(rs.getInt(1));
                }
            }
        } 
                
    }
}
catch (SQLException e) {

    mLog.severe("Exception while getting the number of schematic slots: "+ e.getMessage(), e);
}
 return "";

    }

    public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetName() {
		return this.targetName;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetType() {
		return this.targetType;
	}
	
	public void setJetUrl(String jetUrl) {
		this.jetUrl = jetUrl;
	}

	public String getJetUrl() {
		return this.jetUrl;
	}
	
	/**
	 * Whitespace-only input counts as empty; for example, "  " returns true.
	 */
	private boolean isEmpty(String s) { return (s == null || (s.trim().length() == 0)); }
}
