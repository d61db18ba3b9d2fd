/*
 * Handles page-button clicks on a map form page. Before any button other than cancel runs,
 * validateDiskLayout checks the submitted disk values. Minimum size, maximum size and partition
 * size must each parse as a non-negative long, the minimum must not exceed the maximum, and the
 * /boot mount point may not use RAID_0. A failed check or a button's LocalizedException stops the
 * click, is set as the page message and is logged. Whenever no button yields a forward, the
 * superclass's handleEvent supplies the result.
 */
package oracle.sysman.emgc.provision.ui.controller.component;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.search.table.MapPageContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class MapFormController extends AbstractProvisioningPageHandler
{
  /**
   * Button name exempt from disk validation, so a form holding invalid values can still be
   * cancelled.
   */
  private final static String LBL_CANCEL_BUTTON =  "LBL_CancelButton" ;
  /**
   * Handle action events generated from any render of the page.
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    Map queryParams = pageInfo.getQueryParams();
    if (null == queryParams)
    {
      // Without parameters there is no button to process, so default handling applies.
      return super.handleEvent(pageInfo);
    }

    PageForward nextPage = null;
    // The context may be null; this only matters when a button event arrives, where it is logged
    // and the click is ignored.
    MapPageContext page = MapPageContext.getMapPageContext(pageInfo);
    if (queryParams.containsKey("PageButtonName"))
    {
      String buttonName = (String) queryParams.get("PageButtonName");
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug("Process page button, " + buttonName);
      }

      if (null == page)
      {
        // should probably throw an error, invalid state
        LOGGER.warn("Received page button event, but there is no level-n page on the request");
      }
      else
      { // find the button in the page context, tell it to execute

        try
        {
          // Validation runs before the button lookup; if it throws, control jumps to the catch and
          // the button's handler never runs on invalid disk values.
          if(!LBL_CANCEL_BUTTON.equals(buttonName))
          {
              // Check that RAID layout is correct
              validateDiskLayout(queryParams);
          }
          PageButton button = page.getPageButton(buttonName);
          if (null != button)
          {
            nextPage = button.handleClickEvent(page, pageInfo);
          }
          else
          {
            LOGGER.warn("Button, '" + buttonName + "' not found on page, '" + page.getName() + "'");
          }
        }
        catch (LocalizedException err)
        {
          page.setMessage(new PageMessageData(err));
          LOGGER.error(err.getMessage(), err);
        }
      }
    }

    // The superclass decides the response whenever nextPage is still null, including after an
    // error, an unknown button or a missing context.
    return (null == nextPage) ? super.handleEvent(pageInfo) : nextPage;
  }
  

  /**
   * Validate the disk size values and the RAID layout of the boot mount point.
   * 
   * @param queryParams
   * @throws LocalizedException
   */
  protected void validateDiskLayout(Map queryParams) throws LocalizedException
  {

    // Request keys of the disk fields and the values they are checked against; mount point and
    // RAID level comparisons trim the input and ignore case.
    final String MIN_DEV_SIZE_NAME = "NAME_MinDiskSize";
    final String MAX_DEV_SIZE_NAME = "NAME_MaxDiskSize";
    final String PARTITION_SIZE_NAME = "NAME_PartitionSize";
    final String RAID_MOUNT_POINT_NAME = "NAME_MountPoint";
    final String RAID_LEVEL_NAME = "NAME_RAIDLevel";
    final String MOUNT_POINT_BOOT = "/boot";
    final String RAID_LEVEL_ZERO = "RAID_0";
    final String NUMERIC = "Numeric";

    // The zero defaults never cause a rejection: the min/max comparison runs only when both fields
    // were submitted.
    long minValueDevSize = 0;
    long maxValueDevSize = 0;
    long partitionSize = 0;
    String raidMountPoint = null;
    String raidLevel = null;

    // Check MIN Device Size
    String minValue = (String)queryParams.get(MIN_DEV_SIZE_NAME);
    if(null != minValue)
    {
      try
      {
        // The text is trimmed and parsed as a decimal long, so " 12 " gives 12. "1.5" or a blank
        // value throws NumberFormatException and is reported with "Numeric" and the raw text,
        // while "-3" parses but is rejected with ERR_MIN_VALUE.
        minValueDevSize = new Long(minValue.trim());
        if(minValueDevSize < 0)
        {
          throw new LocalizedException(CompCtrlRsrc.ERR_MIN_VALUE,new Object[]{minValue});
        }
      }
      catch(NumberFormatException nerr)
      {
        throw new LocalizedException(CompCtrlRsrc.ERR_CREATING_VALUE_FROM_STRING,
                                     new Object[] { NUMERIC, minValue }, nerr);
      }
    }

    // Check MAX Device Size
    String maxValue = (String)queryParams.get(MAX_DEV_SIZE_NAME);
    if(null != maxValue)
    {
      try
      {
        maxValueDevSize = new Long(maxValue.trim());
        if(maxValueDevSize < 0)
        {
          throw new LocalizedException(CompCtrlRsrc.ERR_MAX_VALUE,new Object[]{maxValue});
        }
      }
      catch(NumberFormatException nerr)
      {
        throw new LocalizedException(CompCtrlRsrc.ERR_CREATING_VALUE_FROM_STRING,
                                     new Object[] { NUMERIC, maxValue }, nerr);
      }
    }
    
    // Check if the MIN value is bigger than MAX
    if(null != minValue && null != maxValue)
    {
      // For example, min "100" with max "50" is rejected because 100 > 50; equal values pass.
      if(minValueDevSize > maxValueDevSize)
      throw new LocalizedException(CompCtrlRsrc.ERR_MIN_VALUE_GREATER_THAN_MAX_VALUE,
                                   new Object[] {});
    }

    // Check Partition size
    String partSizeValue = (String)queryParams.get(PARTITION_SIZE_NAME);
    if(null != partSizeValue)
    {
      try
      {
        // Zero is accepted and only a negative size is rejected; the same trim-and-parse rules as
        // the device sizes apply.
        partitionSize = new Long(partSizeValue.trim());
        if(partitionSize < 0)
          throw new LocalizedException(CompCtrlRsrc.ERR_POSITIVE_VALUE, new Object[]{partSizeValue});
      }
      catch(NumberFormatException nerr)
      {
        throw new LocalizedException(CompCtrlRsrc.ERR_CREATING_VALUE_FROM_STRING,
                                     new Object[] { NUMERIC, partSizeValue }, nerr);
      }
    }

    // Check RAID layout for boot mount point
    raidMountPoint = (String)queryParams.get(RAID_MOUNT_POINT_NAME);
    raidLevel = (String)queryParams.get(RAID_LEVEL_NAME);
    if(null != raidMountPoint && null != raidLevel)
    {
      // Both sides are trimmed and compared ignoring case, so " /BOOT " with "raid_0" is rejected.
      // Other mount points may use RAID_0, /boot with any other level passes, and the check is
      // skipped unless both fields are present.
      if(raidMountPoint.trim().equalsIgnoreCase(MOUNT_POINT_BOOT) && raidLevel.trim().equalsIgnoreCase(RAID_LEVEL_ZERO))
        throw new LocalizedException(CompCtrlRsrc.ERR_BOOT_MOINT_POINT_RAID_ZERO,new Object[]{});
    }

 }
 
}
