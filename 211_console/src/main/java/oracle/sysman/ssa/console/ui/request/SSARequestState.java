/*
 * Maps a request status to flags that say which parts of a self-service request the console lets
 * the user edit in that state. Every flag method in the enum body returns false, and only the
 * constants that have a body override some of them to return true, so states such as EXECUTING or
 * SUCCESS lock every part. getInstance turns a Request.RequestStatus into the constant of the same
 * name, and callers then ask that constant for each flag.
 */
package oracle.sysman.ssa.console.ui.request;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;

public enum SSARequestState
{
  /**
   * Allows product, network, storage, server, instance name, server name and schedule edits.
   * Miscellaneous config, zone, assembly template and request name keep the false defaults.
   */
  SCHEDULING
  {
    @Override
    public boolean isProductConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isNetworkConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isStorageConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isServerConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isAssemblyInstanceNameEditable()
    {
      return true;
    }

    @Override
    public boolean isServerNameEditable()
    {
      return true;
    }

    @Override
    public boolean isScheduleEditable()
    {
      return true;
    }
  },
  /**
   * Same edit set as SCHEDULING plus miscellaneous config. Zone, assembly template and request
   * name stay locked.
   */
  SCHEDULED
  {

    @Override
    public boolean isProductConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isMiscellaneousConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isNetworkConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isStorageConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isServerConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isAssemblyInstanceNameEditable()
    {
      return true;
    }

    @Override
    public boolean isServerNameEditable()
    {
      return true;
    }

    @Override
    public boolean isScheduleEditable()
    {
      return true;
    }

  },
  /**
   * One of only two states, with INCOMPLETE, that override all eleven flags, so zone, assembly
   * template and request name are editable here as well.
   */
  ERROR_SCHEDULING
  {
    @Override
    public boolean isZoneEditable()
    {
      return true;
    }

    @Override
    public boolean isAssemblyTemplateEditable()
    {
      return true;
    }

    @Override
    public boolean isRequestNameEditable()
    {
      return true;
    }

    @Override
    public boolean isProductConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isMiscellaneousConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isNetworkConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isStorageConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isServerConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isAssemblyInstanceNameEditable()
    {
      return true;
    }

    @Override
    public boolean isServerNameEditable()
    {
      return true;
    }

    @Override
    public boolean isScheduleEditable()
    {
      return true;
    }
  },
  /**
   * Has no body, so every flag falls back to the false defaults below and nothing is editable in
   * this state.
   */
  EXECUTING,
  /**
   * Same edit set as SCHEDULED: the seven SCHEDULING flags plus miscellaneous config, with zone,
   * template and request name locked.
   */
  EXECUTION_ERROR
  {

    @Override
    public boolean isProductConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isMiscellaneousConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isNetworkConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isStorageConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isServerConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isAssemblyInstanceNameEditable()
    {
      return true;
    }

    @Override
    public boolean isServerNameEditable()
    {
      return true;
    }

    @Override
    public boolean isScheduleEditable()
    {
      return true;
    }

  },
  /**
   * Identical overrides to EXECUTION_ERROR.
   */
  PARTIAL_SUCCEEDED
  {

    @Override
    public boolean isProductConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isMiscellaneousConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isNetworkConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isStorageConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isServerConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isAssemblyInstanceNameEditable()
    {
      return true;
    }

    @Override
    public boolean isServerNameEditable()
    {
      return true;
    }

    @Override
    public boolean isScheduleEditable()
    {
      return true;
    }

  },
  /**
   * SUCCESS through CANCELED have no body, so all their flags are false.
   */
  SUCCESS,
  ENDING,
  ERROR_ENDING,
  ENDED,
  CANCELED,
  /**
   * Like ERROR_SCHEDULING, overrides every flag to true. As the last constant, the semicolon after
   * its body ends the constant list.
   */
  INCOMPLETE
  {
    @Override
    public boolean isZoneEditable()
    {
      return true;
    }

    @Override
    public boolean isAssemblyTemplateEditable()
    {
      return true;
    }

    @Override
    public boolean isRequestNameEditable()
    {
      return true;
    }

    @Override
    public boolean isProductConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isMiscellaneousConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isNetworkConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isStorageConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isServerConfigEditable()
    {
      return true;
    }

    @Override
    public boolean isAssemblyInstanceNameEditable()
    {
      return true;
    }

    @Override
    public boolean isServerNameEditable()
    {
      return true;
    }

    @Override
    public boolean isScheduleEditable()
    {
      return true;
    }

  };

  /**
   * Looks up the constant whose name equals requestStatus.name(), so both enums must keep matching
   * names. A status name missing here makes valueOf throw IllegalArgumentException, and a null
   * status throws NullPointerException at name().
   */
  public static SSARequestState getInstance(Request.RequestStatus requestStatus)
  {

    String enumId = requestStatus.name();

    SSARequestState retId = SSARequestState.valueOf(enumId);

    return retId;
  }

  /**
   * Default for every flag. A constant opts in only by overriding, so a new flag added here starts
   * locked in all states.
   */
  public boolean isZoneEditable()
  {
    return false;
  }

  public boolean isAssemblyTemplateEditable()
  {
    return false;
  }

  public boolean isRequestNameEditable()
  {
    return false;
  }

  public boolean isProductConfigEditable()
  {
    return false;
  }

  public boolean isMiscellaneousConfigEditable()
  {
    return false;
  }

  public boolean isNetworkConfigEditable()
  {
    return false;
  }

  public boolean isStorageConfigEditable()
  {
    return false;
  }

  public boolean isServerConfigEditable()
  {
    return false;
  }

  public boolean isAssemblyInstanceNameEditable()
  {
    return false;
  }

  public boolean isServerNameEditable()
  {
    return false;
  }

  public boolean isScheduleEditable()
  {
    return false;
  }
}
