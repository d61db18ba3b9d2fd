/*
 * Holds whether the control file is used and a retention count in days. The count is a primitive
 * int, so an unset value reads as 0, unlike the nullable Integer in RcSetting.
 */
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo;

public class ControlFileInfo
{
  private boolean isControlFileUsed;
  private int keepRMANRecordsInDays;

  public ControlFileInfo()
  {
  }

  public void setIsControlFileUsed(boolean isControlFileUsed)
  {
    this.isControlFileUsed = isControlFileUsed;
  }

  public boolean isIsControlFileUsed()
  {
    return isControlFileUsed;
  }

  public void setKeepRMANRecordsInDays(int keepRMANRecordsInDays)
  {
    this.keepRMANRecordsInDays = keepRMANRecordsInDays;
  }

  public int getKeepRMANRecordsInDays()
  {
    return keepRMANRecordsInDays;
  }
}
