/*
 * Counts in-flight requests whose action template uses the same provisioning source as a given
 * service template, and runs as an EMWork unit. doWork reads the template's
 * SERVICE_TEMPLATE_PROV_SOURCE payload. It then counts requests in EXECUTING, SCHEDULED or
 * IN_PROGRESS state whose template has that same source. The count is stored in retNoOfSR for the
 * caller to read afterwards.
 */
package oracle.sysman.ssa.dbaas.model.common.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;

public class SsaTotalRequestAssociated implements EMWork {
	String serviceTemplateGuid = null;
	// count of total active requests associated to a normal database
	public int retNoOfSR = 0;
	
	/**
	 * Bind 1 is the payload purpose name and bind 2 is the source value; the count covers every
	 * template the subquery returns.
	 */
	private final String sql = "select count(request_id) COUNT from GP_CFW_REQUESTS where REQUEST_STATUS in ('EXECUTING','SCHEDULED','IN_PROGRESS') " + "and ACTION_TEMP_GUID in " +
	"(select TEMPLATE_GUID from    GP_CFW_TMPL_PAYLOAD_PURPOSE where PAYLOAD_PURPOSE_NAME = ? and " + "    PAYLOAD_VALUE=?)";
	
	private static Logger logger = Logger.getLogger(SsaTotalRequestAssociated.class);	
    
    public SsaTotalRequestAssociated()
    {
    	
    }
    
    /**
     * Constructor that takes serviceTemplateGuid so that doWork can run the query
     * to get the number of associated requests.
     */
    public SsaTotalRequestAssociated(String serviceTemplateGuid) {
        this.serviceTemplateGuid = serviceTemplateGuid;
    }
    
    public void doWork()
    {	
    	// A failed query raises an unchecked exception, so it cannot be taken for a source with no
    	// active requests.
    	retNoOfSR = getNumberOfRequestsAssociated(serviceTemplateGuid);		
    }
    
	public int getNumberOfRequestsAssociated(String serviceTemplateGuid) {
		// Stays 0 when the template has no source, because then no query runs.
		int numberOfSR = 0;
		try {
			String sourceDbGuid = SsaCommonUtil.getPayloadData(
					EMSecurityContext.getConnection(),
					"SERVICE_TEMPLATE_PROV_SOURCE", serviceTemplateGuid);

			if (!SsaCommonUtil.isNullOrEmpty(sourceDbGuid)) {
				Connection conn = null;
				PreparedStatement prepStmt = null;
				ResultSet rs = null;
				try {
					// A second connection lookup is made for the query; the finally block closes
					// only the statement and the result set.
					conn = EMSecurityContext.getConnection();
					prepStmt = conn.prepareStatement(sql);
					prepStmt.clearParameters();
					prepStmt.setString(1, "SERVICE_TEMPLATE_PROV_SOURCE");
					prepStmt.setString(2, sourceDbGuid);
					rs = prepStmt.executeQuery();
					// A COUNT aggregate returns one row, so the loop assigns numberOfSR once.
					while (rs.next()) {
						numberOfSR = rs.getInt("COUNT");
					}
				} catch (SQLException e) {
					logger.severe(
							"Unable to get non admin user list, due to SQL Exception",
							e);
					// Wrapped as unchecked so that doWork, which declares no exceptions, can pass
					// it on.
					throw new RuntimeException(e);
				} finally {
					JDBCUtil.close(prepStmt, rs);
				}
			}
		} catch (SQLException e) {
			logger.severe(
					"Unable to get non admin user list, due to SQL Exception",
					e);
			throw new RuntimeException(e);
		}
		return numberOfSR;
	}
	
	public void setRetNoOfSR(int retNoOfSR) {
		this.retNoOfSR  = retNoOfSR;
	}

	public int getRetNoOfSR() {
		return retNoOfSR;
	}
	
}
