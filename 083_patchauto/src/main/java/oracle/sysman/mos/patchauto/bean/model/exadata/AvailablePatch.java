package oracle.sysman.mos.patchauto.bean.model.exadata;

import java.sql.Timestamp;

import oracle.sysman.core.patch.ui.swlib.utils.DateUtils;
import oracle.sysman.core.patch.ui.swlib.utils.FileSizeUtils;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * UI row for one patch that can be offered for download, with preformatted size and age strings
 * and a download status; the natural order is by numeric patch ID.
 */
public class AvailablePatch implements Comparable
{
  private static Logger LOGGER = Logger.getLogger(AvailablePatch.class);
  private Patch patch;
  private String subPatchId = null;
  private boolean recommended;
  private String requestId;
  private String readmeUrl;
  private String host;
  private String url;
  private String displayedPatchSize;
  private String displayedUpdateTime;

  public void setSubPatchId(String spId)
  {
    this.subPatchId = spId;
  }

  public String getSubPatchId()
  {
    return subPatchId;
  }

  public void setPatch(Patch patch)
  {
    this.patch = patch;
  }

  public Patch getPatch()
  {
    return patch;
  }

  public boolean getRecommended()
  {
    return recommended;
  }

  public void setRecommended(boolean recommended)
  {
    this.recommended = recommended;
  }

  public String getRequestId()
  {
    return requestId;
  }

  public void setRequestId(String requestId)
  {
    this.requestId = requestId;
  }

  /**
   * @return the readmeUrl
   */
  public String getReadmeUrl()
  {
    return readmeUrl;
  }

  /**
   * @param readmeUrl
   *          the readmeUrl to set
   */
  public void setReadmeUrl(String readmeUrl)
  {
    this.readmeUrl = readmeUrl;
  }

  /**
   * @return the host
   */
  public String getHost()
  {
    return host;
  }

  /**
   * @param host
   *          the host to set
   */
  public void setHost(String host)
  {
    this.host = host;
  }

  /**
   * @return the url
   */
  public String getUrl()
  {
    return url;
  }

  /**
   * @param url
   *          the url to set
   */
  public void setUrl(String url)
  {
    this.url = url;
  }

  /**
   * is readme password protected.
   * 
   * @return true if readme(download) is password protected
   */
  public boolean getReadmePwdProtected()
  {
    // Only a readme URL whose very end is the literal "patch_password=" counts as protected; a
    // null URL, or one with anything after that parameter, reports false.
    if (readmeUrl != null)
    {
      if (readmeUrl.endsWith("patch_password="))
      {
        return true;
      }
    }
    return false;
  }

  public AvailablePatch()
  {
    super();
  }

  /**
   * Unlike the no-argument constructor, this fills the displayed size and relative update time
   * from the patch at once; the patch must be non-null.
   */
  public AvailablePatch(Patch p)
  {
    this.patch = p;
    displayedPatchSize = FileSizeUtils.formatSize(p.getPatchSize());
    // Timestamp.valueOf needs the JDBC escape form "yyyy-[m]m-[d]d hh:mm:ss[.f...]" and throws
    // IllegalArgumentException otherwise, so the creation date string must already be in that
    // form.
    displayedUpdateTime = DateUtils.toRelativeFormat(Timestamp.valueOf(p.getCreationDate()));
  }

  /**
   * @param displayedPatchSize
   *          the displayedPatchSize to set
   */
  public void setDisplayedPatchSize(String displayedPatchSize)
  {
    this.displayedPatchSize = displayedPatchSize;
  }

  public String getDisplayedPatchSize()
  {
    return this.displayedPatchSize;
  }

  /**
   * @param displayedUpdateTime
   *          the displayedUpdateTime to set
   */
  public void setDisplayedUpdateTime(String displayedUpdateTime)
  {
    this.displayedUpdateTime = displayedUpdateTime;
  }

  public String getDisplayedUpdateTime()
  {
    return this.displayedUpdateTime;
  }

  /**
   * Starts as UNKNOWN, which is the only enabled "Ready to download" state besides FAILED.
   */
  private DownloadStatus status = DownloadStatus.UNKNOWN;

  /**
   * Returns download status of a patch.
   * 
   * @return download status of a patch.
   */
  public DownloadStatus getStatus()
  {
    return status;
  }

  /**
   * Sets download status of a patch.
   * 
   * @param status
   *          status of a patch.
   */
  public void setStatus(DownloadStatus status)
  {
    // A null status is stored as UNKNOWN, so getStatus never returns null.
    if (status == null)
      status = DownloadStatus.UNKNOWN;
    this.status = status;
  }

  /**
   * Orders patches by patch ID.
   */
  @Override
  public int compareTo(Object ap)
  {
    // Both patch IDs must parse as int, or NumberFormatException is thrown; a non-AvailablePatch
    // argument throws ClassCastException.
    int patchId = (Integer.parseInt(((AvailablePatch) ap).getPatch().getPatchID()));
    // Subtraction gives the sign of the order, e.g. 12 - 30 = -18 puts 12 first; it stays correct
    // only while the difference fits in an int.
    return (Integer.parseInt(this.getPatch().getPatchID()) - patchId);
  }

  //For Patch DownLoad

  /**
   * DownloadStatus enum. Uses the rich enum pattern for holding more than one values and helping in
   * getter/setter pattern.
   */
  public enum DownloadStatus
  {
    SWLIB_NOT_SETUP("images/download_dis.png",
        "Patch not in Software library. Download disabled as Software Library not setup.", true),

    NO_PRIVILEDGE("images/download_dis.png",
        "Patch not in Software library. Download disabled " + "because of insufficient priviledge.", true),

    MOS_OFFLINE("images/download_dis.png",
        "Patch not in Software library. Download disabled as Patching mode is 'offline'.", true),

    MOS_NO_CREDS("images/download_dis.png",
        "Patch not in Software library. Download disabled as MOS credentials not specified.", true),

    COMPLETE("images/downloaded_dis.png", "Patch present in Software library.", true),

    UNKNOWN("images/download_now.png", "Ready to download.", false),

    FAILED("images/download_error.png", "Error occurred while downloading the patch.", false),

    IN_PROGRESS("images/download_inprogress.png", "Patch Download in progress", true);

    private String image;
    private String tip;
    private boolean disabled;

    /**
     * Rich enum constructor.
     * 
     * @param image
     *          :Image URL which will displayed in icon as matching to status.
     * @param tip
     *          :Tooltip message as per status.
     * @param disabled
     *          disabled or not (used as role for icon).
     */
    DownloadStatus(String image, String tip, boolean disabled)
    {
      this.image = image;
      this.tip = tip;
      this.disabled = disabled;
    }

    /**
     * Gets image URL as per status.
     * 
     * @return image URL.
     */
    public String getImage()
    {
      return image;
    }

    /**
     * Gets tooltip message as per status.
     * 
     * @return tooltip message.
     */
    public String getTip()
    {
      return tip;
    }

    /**
     * returns the value of disabled.
     * 
     * @return disbled.
     */
    public boolean getDisabled()
    {
      return disabled;
    }
  }

  //for readme
  private Boolean checkReadme;
  private boolean readmeAsText;
  private String readmeText;

  public void setCheckReadme(Boolean checkReadme)
  {
    this.checkReadme = checkReadme;
  }

  public Boolean getCheckReadme()
  {
    return this.checkReadme;
  }

  public void setReadmeAsText(boolean b)
  {
    this.readmeAsText = b;
  }

  public boolean getReadmeAsText()
  {
    return this.readmeAsText;
  }

  public void setReadmeText(String txt)
  {
    this.readmeText = txt;
  }

  public String getReadmeText()
  {
    return this.readmeText;
  }

  private String versionAfterPatching;

  public void setVersionAfterPatching(String anyString)
  {
    this.versionAfterPatching = anyString;
  }

  public String getVersionAfterPatching()
  {
    return this.versionAfterPatching;
  }
}
