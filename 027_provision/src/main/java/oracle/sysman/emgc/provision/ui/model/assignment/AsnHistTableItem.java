/*
 * Wraps one operation status as a row of an assignment history table. The constructor resolves the
 * status's target URN to a provision target through the hardware manager. selectValue maps column
 * keys to values from the status and that target, and passes other keys to the base list item.
 * Clones share the same status and target objects.
 */
package oracle.sysman.emgc.provision.ui.model.assignment;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.OperationStatus;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;
import oracle.sysman.emgc.provision.ui.util.UIUtil;

/**
 * Class used to populate the history table
 */
public class AsnHistTableItem extends ListElementDataItem
{
  /**
   * Instance field holding the factory singleton, so each item fetches it on creation.
   */
  HardwareManagerFactory HW_FACT           = HardwareManagerFactory.getInstance();

  private static final String                  TARGET_NAME_KEY        = "targetName";

  private static final String                  JOB_ID_KEY             = "jobId";
  private static final String                  JOB_ID_LINK_KEY        = "jobIdLink";
  private static final String                  FRACT_COMPLETE_KEY     = "fractComplete";
  private static final String                  STATUS_MSG_KEY         = "statusMsg";
  private static final String                  UPDATE_TIME_KEY        = "updateTime";
  private static final String                  OP_TYPE_KEY            = "opType";

  private OperationStatus _opStatus = null;
  private ProvisionTarget _opTarget = null;
  private String _contextPath = null;

  /**
   * Constructor
   * @param opStatus operation status to display.
   */
  public AsnHistTableItem(OperationStatus opStatus,String contextPath)
  {
    _opStatus = opStatus;
    _contextPath = contextPath;
    try
    {
      // A failed lookup is only logged and leaves _opTarget null.
      _opTarget = HW_FACT.getHardwareManager().getProvisionTarget(opStatus.getProvisionTargetUrn());
    }
    catch (Exception err)
    {
      ProvisionContext.LOGGER.error(err);
    }
  }

  public AsnHistTableItem(AsnHistTableItem other)
  {
    super(other);
    _opStatus = other._opStatus;
    _opTarget = other._opTarget;
    _contextPath = other._contextPath;
  }

  public Object clone()
  {
    return new AsnHistTableItem(this);
  }

  /**
   * Get unique ID.
   */
  public final String getId()
  {
    // Joins job id and target URN string with no separator, e.g. job "J1" and URN "urn:t" give
    // "J1urn:t".
    return _opStatus.getJobId() + _opStatus.getProvisionTargetUrn().toString();
  }

  /**
   * Get name (unlocalized)
   */
  public String getName()
  {
    return _opStatus.getType().toString();
  }

  /**
   * Get name (localized)
   */
  public String getName(Locale locale)
  {
    return _opStatus.getType().toString(locale);
  }

  /**
   * Get the host name.
   * @return The name of the host
   */
  public String getHostName()
  {
	  // Hardware servers show their host name; any other target shows its display name.
	  return (_opTarget instanceof HardwareServer)?((HardwareServer)_opTarget).getHostname():_opTarget.getDisplayName();
  }
  
  
  /**
   * Get the timestamp of last operation.
   * @return The local timestamp
   */
  public String getTimeStamp()
  {
    return _opStatus.getTimestamp().toString();
  }
  
  // Fetch values for rendering context render tree.
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;
    Locale locale = rc.getLocaleContext().getLocale();

    try
    {
      // Uses the same host-name-or-display-name choice as getHostName.
      if (TARGET_NAME_KEY.equals(key))
        result = _opTarget instanceof HardwareServer ? ((HardwareServer) _opTarget).getHostname()
            : _opTarget.getDisplayName();
      else if (JOB_ID_KEY.equals(key))
        result = _opStatus.getJobId();
      else if (JOB_ID_LINK_KEY.equals(key))
      {
        // A link is built only when a job id exists; otherwise the cell value is null.
        result = (_opStatus.getJobId() != null ? UIUtil.getLinkToJobPage(_contextPath, ""+_opStatus.getJobId()) : null);
      }
      else if (FRACT_COMPLETE_KEY.equals(key))
        result = Float.valueOf(_opStatus.getFractionComplete() * 100.0f);
      else if (STATUS_MSG_KEY.equals(key))
        result = _opStatus.getStatusMessage();
      else if (UPDATE_TIME_KEY.equals(key))
        result = NLSUtil.getFormattedDate(locale, _opStatus.getTimestamp(), 2);
      else if (OP_TYPE_KEY.equals(key))
        result = _opStatus.getType().toString(locale);
      else
        result = super.selectValue(rc, key);
    }
    catch (Exception err)
    {
      // Any exception while reading a column is logged and that cell's value stays null.
      rc.getErrorLog().logError(err);
    }
    return result;
  }
}
