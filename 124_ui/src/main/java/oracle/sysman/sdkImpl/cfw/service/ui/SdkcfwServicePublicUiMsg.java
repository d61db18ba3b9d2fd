package oracle.sysman.sdkImpl.cfw.service.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by CfwServiceInstancesViewBean.
 */
public class SdkcfwServicePublicUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CFW_SERVICE_INSTANCE_NOT_SHARED", "Cfw service instance not shared" },
        { "CFW_SERVICE_INSTANCE_NOT_YET_CREATED", "Cfw service instance not yet created: {0}" },
        { "CFW_SERVICE_INSTANCE_PENDING_SELECTED_SHARE_NOT_ALLOWED", "Cfw service instance pending selected share not allowed" },
        { "CFW_SERVICE_INSTANCE_PENDING_SHARE_NOT_ALLOWED", "Cfw service instance pending share not allowed: {0}" },
        { "CFW_SERVICE_INSTANCE_REQ_PRIV_MISSING", "Cfw service instance req priv missing" },
        { "DELETE_REQUEST_ALREADY_IN_PROGRESS", "Delete request already in progress: {0}, {1}" },
        { "EXTEND_FAILED_CREATION_FAILED", "Extend failed creation failed: {0}" },
        { "PROCESSING_CREATION_INSTANCE_DELETE_FAILED", "Processing creation instance delete failed" },
      };
}
