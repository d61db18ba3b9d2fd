package oracle.sysman.emInternalSDK.cloud.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by CfwPaasZoneSiteAccessor and CfwSoftwarePoolSiteAccessor.
 */
public class SdkssaServicePublicModelBundleMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "SELF_SERVICE_ZONE_CREATE_PRIV_ERROR", "Self service zone create priv error" },
        { "SELF_SERVICE_ZONE_DELETE_POOL_EXIST_ERROR", "Self service zone delete pool exist error" },
        { "SELF_SERVICE_ZONE_EDIT_PRIV_ERROR", "Self service zone edit priv error" },
        { "SELF_SERVICE_ZONE_GUID_NOT_EXIST_ERROR", "Self service zone guid not exist error: {0}" },
        { "SELF_SERVICE_ZONE_NOT_EXIST_ERROR", "Self service zone not exist error: {0}" },
        { "SELF_SERVICE_ZONE_OVMZONE_NOT_SUPPORTED", "Self service zone ovmzone not supported" },
        { "SELF_SERVICE_ZONE_UNRECOGNIZABLE_MEMBER_TYPE_ERR", "Self service zone unrecognizable member type err" },
        { "SELF_SERVICE_ZONE_UNSUPPORTED_MEMBER_TYPE", "Self service zone unsupported member type" },
        { "SOFTWARE_POOL_ATLEAST_ONE_MEMBER", "Software pool atleast one member" },
        { "SOFTWARE_POOL_CREATE_PRIV_ERROR", "Software pool create priv error" },
        { "SOFTWARE_POOL_EDIT_PRIV_ERROR", "Software pool edit priv error" },
        { "SOFTWARE_POOL_FILTER_NOT_SPECIFIED", "Software pool filter not specified: {0}" },
        { "SOFTWARE_POOL_NOT_EXIST", "Software pool not exist: {0}, {1}" },
        { "SOFTWARE_POOL_PAAS_ZONE_NOT_EXIST", "Software pool PAAS zone not exist: {0}" },
        { "SOFTWARE_POOL_RETRIVE_CRED_ERROR", "Software pool retrive cred error: {0}" },
        { "SOFTWARE_POOL_TARGET_TYPE_NOT_SUPPORTED", "Software pool target type not supported: {0}" },
        { "ZONE_METADATA_MSG", "Zone metadata" },
      };
}
