/*
 * Represents one save-guest-VM-as-template request: a RequestImpl of type SAVE_GVM_AS_TEMPLATE
 * that carries its own config data. The named constructor makes a new request with empty config
 * data attached. The no-argument constructor gives an empty shell that RequestDAO fills and the
 * handler completes by deserializing the config. Resource usage comes from the config data. The
 * parent request id is read from the "RequestId" property of the single destination target.
 */
package oracle.sysman.vt.service.provisioning.save.gvm.impl;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.request.impl.RequestImpl;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class SaveGVMAsTemplateRequestImpl extends RequestImpl
  implements SaveGuestVMAsTemplateRequest {

	private static final Logger _logger = Logger.getLogger(SaveGVMAsTemplateRequestImpl.class);
  private SaveGuestVMAsTemplateRequestConfigData configData;

  /**
   * Leaves configData null; the handler's getRequest sets it afterwards through recreate.
   */
  public SaveGVMAsTemplateRequestImpl() {
    super();
  }

  public void setRequestConfigData(SaveGuestVMAsTemplateRequestConfigData configData) {
    this.configData = configData;
  }

  public SaveGuestVMAsTemplateRequestConfigData getRequestConfigData() {
    return this.configData;
  }


  public SaveGVMAsTemplateRequestImpl(String requestName, String description,
                            String creatingApplication, String createdBy) {
    super(requestName, description, RequestType.SAVE_GVM_AS_TEMPLATE, creatingApplication, createdBy);
    // Attaches empty config data so the handler can read it later; its guest VM config stays null
    // until a caller sets one.
    this.configData = new SaveGVMAsTemplateRequestConfigDataImpl();
  }
  
  /**
   * Returns null while configData is null, and works only when the config data is a
   * SaveGVMAsTemplateRequestConfigDataImpl, because of the cast.
   */
  public Request.ResourceUsageSummary getResourceUsageSummary() {
    Request.ResourceUsageSummary summary = null;
    
    if (this.configData != null) {
      summary = ((SaveGVMAsTemplateRequestConfigDataImpl)this.configData).generateResourceUsageSummary();
    }
    return summary;
  }
  
  /**
   * Returns the Request ID for the parent request or <br>
   * NULL, if this does not have a parent or something went wrong while getting the parent.
   */
  public Integer getParentRequestID() {
    // The lookup runs only when there is exactly one destination target GUID and it is not null;
    // with zero or several targets the result is null.
    String rtnVal = null;
    
    if (null != this.getDestTargetGUIDs() && this.getDestTargetGUIDs().length == 1 && null != this.getDestTargetGUIDs()[0]) {
      Connection conn = null;
      
      try {
        conn = EMExecutionContext.getExecutionContext().getConnection();
      } catch (SQLException e) {
        // A failed connection is only logged, which leaves conn null so the lookup is skipped and
        // null is returned.
        _logger.warning("Failed to get the connection from the context.", e);
      }
      
      if (null != conn) {
        try {
          String[] details = RequestDAO.getTargetDetails(this.getDestTargetGUIDs()[0]);
          
          // Both detail entries must be present because both are passed to the target property
          // lookup.
          if (null != details && details.length == 2 && null != details[0] && null != details[1]) {
            rtnVal = VtEntityManagerUtil.getOVMTargetProperty(conn, "RequestId", details[0], details[1]);
          }
        } catch (Exception e) {
          _logger.warning("Failed to get the parent request ID.", e);
        }
      }
    }
    // The conversion sits outside the try block, so a property value that is not numeric throws
    // NumberFormatException to the caller instead of returning null.
    if (null != rtnVal) {
      return Integer.valueOf(rtnVal);
    } else {
      return null;
    }
  }
}
