package oracle.sysman.sdkImpl.vi.regions.ui.util;

import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

/**
 * Helpers of the VI region beans: their messages, the preferred credential of a compute site and
 * the text of a service error, the latter two as the VI pages' own helpers give them.
 */
public class SdkviRegionsUtil
{
  private static final String SDKVI_REGIONS_PUBLIC_UI_MSG = "oracle.sysman.sdkImpl.vi.regions.ui.SdkviRegionsPublicUiMsg";

  /**
   * The message of the key in the client locale; null when the bundle has no such key.
   */
  public static String getSdkviRegionsPublicUIMsg(String key)
  {
    return ViModelnmonitorUiUtil.getRscMsg(NLSUtil.getClientLocale(), SDKVI_REGIONS_PUBLIC_UI_MSG, key);
  }

  public static String getSdkviRegionsPublicUIMsg(String key, Object[] params)
  {
    return ViModelnmonitorUiUtil.getRscMsg(NLSUtil.getClientLocale(), SDKVI_REGIONS_PUBLIC_UI_MSG, key, params);
  }

  public static String getExceptionMessage(Exception e)
  {
    return ViModelnmonitorUiUtil.getExceptionMessage(e);
  }

  public static ViCredential getNimbulaPreferredCredential(String siteTargetName) throws Exception
  {
    return Util.getNimbulaPreferredCredential(siteTargetName);
  }

  public static boolean isNullOrEmpty(Map<String, String> value)
  {
    return value == null || value.isEmpty();
  }
}
