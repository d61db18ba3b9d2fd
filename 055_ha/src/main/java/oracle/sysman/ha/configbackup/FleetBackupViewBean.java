/*
 * Exposes the client locale and a fleet-backup feature flag to a page.
 */
package oracle.sysman.ha.configbackup;

import java.util.Locale;

import oracle.sysman.emInternalSDK.db.ha.HABRUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class FleetBackupViewBean {
  private static final Logger s_log = Logger.getLogger(FleetBackupViewBean.class);

  public FleetBackupViewBean() {

  }

  /**
   * Returns null when no client locale is known, otherwise a BCP 47 tag such as en-US.
   */
  public String getClientLocale(){
    String localString = null;
    Locale locale = NLSUtil.getClientLocale();
    if(locale != null){
       localString = locale.toLanguageTag();
    }
    return localString;
  }

  /**
   * Any Throwable, errors included, is logged and read as disabled.
   */
  public boolean isFleetBackupEnabled(){
    try {
      return HABRUtil.isMgmtSysPackFeaturesReleased();
    }catch (Throwable e) {
      s_log.severe("Exception occurred while getting isFleetBackupEnabled. Default to false", e);
      return false;
    }
  }

}
