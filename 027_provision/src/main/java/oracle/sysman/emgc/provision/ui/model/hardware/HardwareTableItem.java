/*
 * Holds the display data for one hardware target row (URN, name, hostname, status, image, current
 * assignment, network, description and its position in the list) and answers the renderer's key
 * lookups through selectValue. Most keys return a stored field, with a null field turned into an
 * empty string. The assignment label and the disabled flag are worked out on each call by asking
 * the assignment and hardware managers. The view keys build destination URLs with event
 * parameters. Keys it does not know are passed to ListElementDataItem, and any exception during a
 * lookup is written to the rendering context's error log.
 */
package oracle.sysman.emgc.provision.ui.model.hardware;

import java.util.Hashtable;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;
import oracle.sysman.util.cabo.PageUtil;

public class HardwareTableItem extends ListElementDataItem
{
  // Keys for arbitrary data
  private static final String TEXT_KEY             = "text";
  /**
   * Each key is compared with equals against the key given to selectValue and picks one branch
   * there.
   */
  private static final String LABEL_KEY            = "label";
  private static final String HW_DESC_KEY          = "hwdesc";
  private static final String HOSTNAME_KEY         = "hostname";
  private static final String STATUS_KEY           = "status";
  private static final String IMAGE_NAME_KEY       = "image";
  private static final String CURR_ASSIGN_NAME_KEY = "currAssignment";
  private static final String NETWORK_NAME_KEY     = "network";
  private static final String VIEW_DESTINATION_KEY = "viewDestination";
  private static final String DISABLED_KEY         = "isDisabled";
  private static final String VIEW_ASSIGNMENT_KEY  = "viewAssignment";

  public static final String  EVENT_TYPE_KEY = "event";

  /**
   * Prefix for the ":selected" and ":length" parameter names placed in the view destination.
   */
  private static final String TABLE_NAME               = "HardwareServerTable";
  private static final String SELECTION_BUTTON_KEY     = "SelectionButtonName";
  private static final String EVENT_PARAM              = "event";
  
  /**
   * Parameter name and event value sent to the assignments page by the VIEW_ASSIGNMENT_KEY branch.
   */
  private static final String ASSIGNMENT_URN           = "assignmentUrn";
  
  private static final String VIEW_ASSIGNMENT_EVENT_KEY  = "viewAssignment";
  
  private URN      _urn;
  private String   _displayName;
  private String   _hostname;
  private ProvisionTargetStatusType _status;
  private String   _image;
  private URN      _currAssignmentUrn;
  private String   _network;
  private String   _hwDescription;
  /**
   * Row position and list size, copied as strings into the view destination parameters.
   */
  private int      _indexInList;
  private int      _sizeOfList;

  /**
   * The Default constructor.
   */
  public HardwareTableItem()
  {
    _urn               = null;
    _displayName       = null;
    _hostname          = null;
    _status            = null;
    _currAssignmentUrn = null;
    _image             = null;
    _network           = null;
    _hwDescription     = null;
    // -1 marks the position as unset; a view destination built in this state carries "-1" for both
    // values.
    _indexInList       = -1;
    _sizeOfList        = -1;
  }

  /**
   * Constructor.
   */
  public HardwareTableItem(final String eventHandlerPage, 
                           final String rowChooseEvent,
                           final URN urn,
                           final String displayName,
                           final String hostname,
                           final ProvisionTargetStatusType status,
                           final String image,
                           final URN currAssignmentUrn,
                           final String network,
                           final String hwDescription,
                           final int indexInList,
                           final int sizeOfList)
  {
    // The superclass keeps the event handler page, which selectValue later reads through
    // getEventHandlerPage for the view destination.
    super(eventHandlerPage, rowChooseEvent);
    _urn               = urn;
    _displayName       = displayName;
    _hostname          = hostname;
    _status            = status;
    _image             = image;
    _currAssignmentUrn = currAssignmentUrn;
    _network           = network;
    _hwDescription     = hwDescription;
    _indexInList       = indexInList;
    _sizeOfList        = sizeOfList;
  }

  /**
   * Constructor without a row choose event.
   */
  public HardwareTableItem(final String eventHandlerPage, 
                           final URN urn,
                           final String displayName,
                           final String hostname,
                           final ProvisionTargetStatusType status,
                           final String image,
                           final URN currAssignmentUrn,
                           final String network,
                           final String hwDescription,
                           final int indexInList,
                           final int sizeOfList)
  {
    // Passes null as the row choose event to the full constructor.
    this(eventHandlerPage, null, urn, displayName, hostname, status, image, currAssignmentUrn, network, hwDescription, indexInList, sizeOfList);
  }

  /**
   * Constructor.
   * <p>
   * <NOTE> performs a shallow copy of elements.</NOTE>
   * 
   * @param other
   *        The instance to copy.
   */
  public HardwareTableItem(final HardwareTableItem other)
  {
    // Copies through the getters, so the new item shares the same URN and status objects as the
    // original.
    super(other);
    _urn               = other.getUrn();
    _displayName       = other.getDisplayName();
    _hostname          = other.getHostname();
    _status            = other.getTargetStatus();
    _image             = other.getImage();
    _currAssignmentUrn = other.getCurrentAssignment();
    _network           = other.getNetwork();
    _hwDescription     = other.getHardwareDescription();
    _indexInList       = other.getIndexInList();
    _sizeOfList        = other.getSizeOfList();
  }
  
  @Override
  public final Object clone()
  {
    return new HardwareTableItem(this);
  }

  @Override
  public final String getId()
  {
    // The id is the URN's string form, so the URN must be set before the id is asked for.
    return getUrn().toString();
  }

  @Override
  public final String getName()
  {
    // The name is the display name and may be null; only the LABEL_KEY lookup replaces null with
    // "".
    return getDisplayName();
  }

  /**
   * Gets the urn of this hardware item.
   * 
   * @return the URN.
   */
  public URN getUrn()
  {
    return _urn;
  }

  /**
   * Gets the display name to be shown in the display label.
   * 
   * @return The name to be shown in the label.
   */
  public String getDisplayName()
  {
    return _displayName;
  }

  /**
   * Gets the hostname.
   * 
   * @return the hostname.
   */
  public String getHostname()
  {
    return _hostname;
  }

  /**
   * Gets the target status.
   * 
   * @return the target status.
   */
  public ProvisionTargetStatusType getTargetStatus()
  {
    return _status;
  }

  /**
   * Gets the image.
   * 
   * @return the image.
   */
  public String getImage()
  {
    return _image;
  }

  /**
   * Gets the current assignment.
   * 
   * @return the current assignment.
   */
  public URN getCurrentAssignment()
  {
    return _currAssignmentUrn;
  }

  /**
   * Gets the network.
   * 
   * @return the network.
   */
  public String getNetwork()
  {
    return _network;
  }

  /**
   * Gets the hardware description.
   * 
   * @return the hardware description.
   */
  public String getHardwareDescription()
  {
    return _hwDescription;
  }

  public int getIndexInList()
  {
    return _indexInList;
  }

  public int getSizeOfList()
  {
    return _sizeOfList;
  }

  /**
   * Sets the urn.
   * 
   * @param urn The URN.
   */
  public void setUrn(final URN urn)
  {
    _urn = urn;
  }

  /**
   * Sets the display name.
   * 
   * @param displayName The display name.
   */
  public void setDisplayName(final String displayName)
  {
    _displayName = displayName;
  }

  /**
   * Sets the hostname
   * 
   * @param hostname
   *          The hostname.
   */
  public void setHostname(final String hostname)
  {
    _hostname = hostname;
  }

  /**
   * Sets the target status
   * 
   * @param status
   *          The target status.
   */
  public void setTargetStatus(final ProvisionTargetStatusType status)
  {
    _status = status;
  }

  /**
   * Sets the image.
   * 
   * @param image
   *          The image.
   */
  public void setImage(final String image)
  {
    _image = image;
  }

  /**
   * Sets the network.
   * 
   * @param network
   *        The network.
   */
  public void setNetwork(final String network)
  {
    _network = network;
  }

  /**
   * Sets the hardware description.
   * 
   * @param hwDescription
   *        The hardware description.
   */
  public void setHardwareDescription(final String hwDescription)
  {
    _hwDescription = hwDescription;
  }

  public void setIndexInList(int indexInList)
  {
    _indexInList = indexInList;
  }

  public void setSizeOfList(int sizeOfList)
  {
    _sizeOfList = sizeOfList;
  }

  
  @Override
  public Object selectValue(final RenderingContext rc, final Object key)
  {
    Object result = null;
    final Locale locale = rc.getLocaleContext().getLocale();
    
    try
    {
      // A null display name renders as "" rather than null.
      if (LABEL_KEY.equals(key))
      {
       if (null == getDisplayName())
        {
          result = "";
        }
        else
        {
          result = getDisplayName();
        }
      }
      else if (HOSTNAME_KEY.equals(key))
      {
        // Hostname and hardware description are returned as they are and may be null.
        result = getHostname();
      }
      else if (STATUS_KEY.equals(key))
      {
        if (null == getTargetStatus())
        {
          result = "";
        }
        else
        {
          // The status text is localized with the rendering context's locale.
          result = getTargetStatus().toString(locale);
        }
      }
      else if (HW_DESC_KEY.equals(key))
      {
        result = getHardwareDescription();
      }
      else if (IMAGE_NAME_KEY.equals(key))
      {
        if (null == _image)
        {
          result = "";
        }
        else
        {
          result = getImage();
        }
      }
      else if (CURR_ASSIGN_NAME_KEY.equals(key))
      {
        // The label is fetched from the assignment manager on every lookup of this key; a failing
        // fetch throws, and the catch below logs it and leaves the result null.
        if (getCurrentAssignment() != null)
        {
          final AssignmentManager asmtMgr = AssignmentManagerFactory.getInstance().getAssignmentManager();
          if (asmtMgr != null)
          {
            final ProvisioningAssignment provAssign = asmtMgr.getProvisioningAssignment(getCurrentAssignment());
            result = provAssign.getLabel();
          }
          else
          {
            ProvisionContext.LOGGER.error("Got null AssignmentManager in AssignmentManager");
            // Without an assignment manager the result is a single space, while no assignment at
            // all gives "".
            result = " ";
          }
        }
        else
        {
          result = "";
        }
      }
      else if (NETWORK_NAME_KEY.equals(key))
      {
        if (null == _network)
        {
          result = "";
        }
        else
        {
          result = getNetwork();
        }
      }
      else if (DISABLED_KEY.equals(key))
      {
        // Check if the Physical Hardware already has a provisioning assignment (and is not in error state)
        // or if it is part of the Cluster Suite. In either case the item is reported as disabled.
        result = hasCurrentAssignment();
        // The cluster check runs only when the assignment check returns FALSE. For example, an
        // item whose assignment is in ERROR state and whose target has no parent ends up FALSE, so
        // it is enabled.
        if (result.equals(Boolean.FALSE))
        {
          result = isPartOfClusterSuite();
        }
      }
      else if (VIEW_DESTINATION_KEY.equals(key))
      {
        // For an item at index 3 in a list of 10, the parameters are
        // "HardwareServerTable:selected" = "3", "HardwareServerTable:length" = "10", and the
        // selection button name set to the view button label.
        final String SELECTED_INDEX = TABLE_NAME+":selected";
        final String TABLE_LENGTH = TABLE_NAME+":length";
        final Hashtable eventParams = new Hashtable();
        eventParams.put(SELECTION_BUTTON_KEY, HardwareModelRsrc.LBL_VIEW_BUTTON.toString());
        eventParams.put(SELECTED_INDEX, new String(_indexInList+""));
        eventParams.put(TABLE_LENGTH, new String(_sizeOfList+""));

        // The destination goes to the page set by the constructor, with these parameters attached.
        result = PageUtil.getDestination(getEventHandlerPage(), null, eventParams);
      }
      else if (VIEW_ASSIGNMENT_KEY.equals(key))
      {
        if (getCurrentAssignment() != null)
        {
          // Links to the assignments page with the assignment URN and the view assignment event.
          // With no current assignment the key yields "".
          final String destinationUrl = "/em/console/provision/assignments/assignments";
          Hashtable params = new Hashtable();
          params.put(ASSIGNMENT_URN, getCurrentAssignment().toString());
          params.put(EVENT_PARAM, VIEW_ASSIGNMENT_EVENT_KEY);
          result = PageUtil.getDestination(destinationUrl, null, params);
        }
        else
        {
          result = "";
        }
      }
      else
      {
        // Keys not matched above, including TEXT_KEY, are resolved by ListElementDataItem.
        result = super.selectValue(rc, key);
      }
    }
    catch (final Exception err)
    {
      // After a logged exception the method returns whatever result held before the failure. In
      // the DISABLED_KEY branch this can be the assignment check's Boolean if the cluster check
      // throws.
      rc.getErrorLog().logError(err);
    }

    return result;
  }

  /**
   * Returns TRUE when the item has an assignment that is not in ERROR state, or when no assignment
   * manager is available. It returns FALSE when there is no assignment or the assignment is in
   * ERROR state.
   */
  private Boolean hasCurrentAssignment()
    throws AssignmentException, HardwareException
  {
    final URN provAssignUrn = this.getCurrentAssignment();

    if (provAssignUrn == null)
    {
      return Boolean.FALSE;
    }
    else
    {
      final AssignmentManager asmtMgr = AssignmentManagerFactory.getInstance().getAssignmentManager();

      if (asmtMgr != null)
      {
        final ProvisioningAssignment provAssign = asmtMgr.getProvisioningAssignment(provAssignUrn);
        // An assignment in ERROR state does not count, so the hardware can be assigned again.
        if (ProvisionStatusType.ERROR.equals(provAssign.getStatus()))
        {
          // If the provisioning assignment that this hardware is assigned to is in
          // error state, the hardware is available for assignment.
          return Boolean.FALSE;
        }
        else
        {
          return Boolean.TRUE;
        }
      }
      else
      {
        ProvisionContext.LOGGER.error("Got null AssignmentManager");
        // With no manager the item is treated as assigned, so the row is reported as disabled.
        return Boolean.TRUE;
      }
    }
  }

  /**
   * Looks up this item's target by URN through the hardware manager and reports TRUE when that
   * target has a parent. A missing manager also gives TRUE, so the row is disabled.
   */
  private Boolean isPartOfClusterSuite()
  throws HardwareException
{
  final HardwareManager hwMgr = HardwareManagerFactory.getInstance().getHardwareManager();

  if (hwMgr != null) {
    // The lookup needs a non-null URN that the hardware manager knows; a HardwareException thrown
    // here reaches selectValue's catch.
    final ProvisionTarget provTarget = hwMgr.getProvisionTarget(this.getUrn());

    if (provTarget.getParent() != null)
    {
      // Since the parent exists, this hardware is part of a Cluster Suite
      return Boolean.TRUE;
    }
    else
    {
      return Boolean.FALSE;
    }

  }
  else
  {
    ProvisionContext.LOGGER.error("Got null HardwareManager");
    return Boolean.TRUE;
  }
}
}
