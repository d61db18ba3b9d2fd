/*
 * Request object for a guest VM update; it holds the config data and derives a resource summary
 * and the parent request id from it. The no-arg constructor, used when loading a stored request,
 * leaves the config data null until setRequestConfigData is called. The named constructor sets the
 * type and a fresh config data object.
 */
package oracle.sysman.vt.service.provisioning.edit.gvm.impl;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.request.impl.RequestImpl;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class GuestVMUpdateRequestImpl extends RequestImpl implements GuestVMUpdateRequest{

private static final Logger _logger=Logger.getLogger(GuestVMUpdateRequestImpl.class);
	    
	    private GuestVMUpdateRequestConfigData configData;

    public GuestVMUpdateRequestImpl() {
        }

    public GuestVMUpdateRequestImpl(String requestName, String description, String creatingApplication,
                      String createdBy) {
        super(requestName, description, RequestType.UPDATE_GVM, creatingApplication, createdBy);        
        configData = (GuestVMUpdateRequestConfigData) new GuestVMUpdateRequestConfigDataImpl();
    }    

    public GuestVMUpdateRequestConfigData getRequestConfigData() {
        return this.configData;
    }

    public void setRequestConfigData(GuestVMUpdateRequestConfigData configData) {
        this.configData = configData;
    }

    /**
     * Null while no config data is set; otherwise the cast needs a
     * GuestVMUpdateRequestConfigDataImpl, whose summary covers memory, CPUs and each disk.
     */
    public Request.ResourceUsageSummary getResourceUsageSummary() {

        Request.ResourceUsageSummary summary = null;

        if(this.configData != null) {
            summary = ((GuestVMUpdateRequestConfigDataImpl)this.configData).generateResourceUsageSummary();
        }

        return summary; 
    }
    
    @Override
    public Integer getParentRequestID() {
       String rtnVal = null;
       // Only a request with exactly one non-null destination GUID can have a parent; any other
       // case returns null.
       if(null != this.getDestTargetGUIDs() && getDestTargetGUIDs().length == 1 && null != getDestTargetGUIDs()[0]) {
          Connection conn = null;
          try {
            // A failed connection is logged as a warning, and the method returns null instead of
            // throwing.
            conn = EMExecutionContext.getExecutionContext().getConnection();
        } catch (SQLException e) {
           _logger.warning("Failed to get the connection from the context.",e);
        }
          if (null != conn) {
          try {
                String[] details = RequestDAO.getTargetDetails(getDestTargetGUIDs()[0]);
                if(null != details && details.length == 2 && null != details[0] && null != details[1]) {
                   // The parent id is the destination target's RequestId property, looked up by
                   // the two target details; lookup errors are logged and give null.
                   rtnVal = VtEntityManagerUtil.getOVMTargetProperty(conn, "RequestId", details[0], details[1]);
                }
           } catch (Exception e) {
                _logger.warning("Failed to get the parent request ID.",e);
           }
           }
       }
                
          if (null != rtnVal) {
                // A property value that is not a decimal integer throws NumberFormatException
                // here.
                return Integer.valueOf(rtnVal);
        }     
        return null;
    }

	}
