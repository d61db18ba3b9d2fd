/*
 * Builds the staging-storage pulldown and the selected-storage label for a UI data binding. At
 * construction it asks the staging manager for every service and wraps each storage with that
 * service's host name in a private holder. That list is kept for the object's lifetime.
 * selectValue dispatches on a key to either a MessageChoiceBean, whose options are labeled
 * "host:mountpoint" with the storage URN string as value, or the label of the currently selected
 * URN. The selection can later be replaced by URN or by its string form, but the storage list is
 * never refetched.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import java.util.ArrayList;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.message.MessageChoiceBean;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingService;
import oracle.sysman.emgc.provision.stage.StagingStorage;
import oracle.sysman.emgc.provision.stage.StagingStorageState;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;

/**
 * The StagingStorageData class manages the fetching of storages and
 * storing of state for the defaults page
 * 
 */
public class StagingStorageData implements DataObject
{
  /**
   * The pulldown bean is created under this name; the two keys below are the ones selectValue
   * matches against.
   */
  private static final String STAGING_STORAGE_PULLDOWN_NAME_KEY = "StagingStoragePulldown";
  private static final String STAGING_STORAGE_DATA_LIST_KEY = "StagingStorageDataList";

  private static final String SELECTED_STAGING_STORAGE_KEY = "SelStagingStorage";

  /**
   * Holds StagingStorageUnit entries in service order, or null when the staging manager reported
   * no services, which is why every reader checks for null first.
   */
  private ArrayList            _stagingStorage;
  /**
   * Null means nothing is selected; it is compared with equals against each storage URN.
   */
  private URN                  _selStorageUrn;

  public StagingStorageData()
  {
    _selStorageUrn = null;
    // Fetching here means each instance queries the staging manager once; later selection changes
    // reuse this list.
    _stagingStorage = getAllStorages();
  }

  public StagingStorageData(URN selStorageUrn)
  {
    _selStorageUrn = selStorageUrn;
    _stagingStorage = getAllStorages();
  }

  /**
   * The pulldown is returned even with a null list, then carrying only the localized prompt. Each
   * option text is host, ":" and shared mount point, e.g. host "nfs1" with mount "/stage" gives
   * "nfs1:/stage", and its value is the URN string. The option whose URN equals the selection is
   * marked selected; if none matches, none is marked.
   */
  public Object getStagingStoragePullDown(Locale locale)
  {
    MessageChoiceBean selectBox = new MessageChoiceBean(
        STAGING_STORAGE_PULLDOWN_NAME_KEY);
    String prompt = AdminModelRsrc.LOCALIZER.localize(locale, "LBL_StagingStoragePulldown");
    selectBox.setPrompt(prompt);

    if (_stagingStorage == null)
    {
      return selectBox;
    }

    for (int i = 0; i < _stagingStorage.size(); i++)
    {
      StagingStorageUnit currStore = (StagingStorageUnit) _stagingStorage.get(i);
      StagingStorageState storage = currStore.getStorageState();
      String serviceHost = currStore.getHostname();

      OptionBean option = new OptionBean(
          serviceHost + ":" + storage.getSharedMountPoint(), storage.getUrn()
              .toString());
      if (_selStorageUrn != null
          && _selStorageUrn.equals(storage.getUrn()))
      {
        option.setSelected(true);
      }
      // Add to Select list
      selectBox.addIndexedChild(option);
    }
    return selectBox;
  }

  /**
   * Uses the same "host:mountpoint" format as the option texts, so it names the selected option.
   * It returns an empty string when nothing is selected, the list is null or empty, or the
   * selected URN is not among the fetched storages.
   */
  public String getSelStagingStorage()
  {
    if (null == _selStorageUrn || null == _stagingStorage || _stagingStorage.size() == 0)
    {
      return "";
    }

    for (int i = 0; i < _stagingStorage.size(); i++)
    {
      StagingStorageUnit currStore = (StagingStorageUnit) _stagingStorage.get(i);
      StagingStorageState storage = currStore.getStorageState();
      String serviceHost = currStore.getHostname();

      if (_selStorageUrn != null && _selStorageUrn.equals(storage.getUrn()))
      {
        return serviceHost + ":" + storage.getSharedMountPoint();
      }
    }

    return "";
  }

  /**
   * Flattens all services into one list of host/storage pairs. It returns null only when
   * getAllServices returns null. A service with a null storage array adds nothing. On
   * StagingException the error is logged and the pairs collected before the failure are returned,
   * possibly an empty list.
   */
  private ArrayList getAllStorages()
  {
    ArrayList storageList = new ArrayList();

    try
    {
      StagingManager mgr = StagingManagerFactory.getInstance().getStagingManager();

      StagingService[] services = mgr.getAllServices();
      if (services == null)
      {
        return null;
      }
      for (int i = 0; i < services.length; i++)
      {
        StagingService svc = services[i];
        StagingStorage[] storages = svc.getStorage();
        if (storages != null)
        {
          for (int j = 0; j < storages.length; j++)
          {
            storageList.add(new StagingStorageUnit(svc.getHostname(), new StagingStorageState(
                storages[j])));
          }
        }
      }
    }
    catch (StagingException err)
    {
      ProvisionContext.LOGGER
          .error(
              "Error retrieving staging storages for display. (Default Image Section)",
              err);
    }
    return storageList;
  }

  private StagingStorageState getStagingStorageFromURN(URN storageUrn)
  {
    if (_stagingStorage == null)
    {
      return null;
    }

    for (int i = 0; i < _stagingStorage.size(); i++)
    {
      if (((StagingStorageState) _stagingStorage.get(i)).getUrn().equals(
          storageUrn))
      {
        return (StagingStorageState) _stagingStorage.get(i);
      }
    }

    return null;
  }

  /**
   * A null string leaves the current selection unchanged; an unparsable string is logged and also
   * keeps the previous selection.
   */
  public void setSelectedStagingStorage(String strUrn)
  {
    if (strUrn == null)
    {
      return;
    }

    try
    {
      _selStorageUrn = URN.fromString(strUrn);
    }
    catch (UrnException err)
    {
      ProvisionContext.LOGGER
          .error(
              "URN Exception while setting selected storage URN (Default Image Section).",
              err);
    }
  }

  public void setSelectedStagingStorage(URN urn)
  {
    _selStorageUrn = urn;
  }

  public URN getSelStagingStorageUrn()
  {
    return _selStorageUrn;
  }

  /**
   * Unrecognized keys yield null; any exception while building a value is logged to the rendering
   * context's error log and null is returned.
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;
    Locale locale = rc.getLocaleContext().getLocale();
    try
    {
      if (STAGING_STORAGE_DATA_LIST_KEY.equals(key))
        result = getStagingStoragePullDown(locale);
      else if (SELECTED_STAGING_STORAGE_KEY.equals(key))
        result = getSelStagingStorage();
    }
    catch (Exception err)
    {
      rc.getErrorLog().logError(err);
    }
    return result;
  }

  /**
   * Pairs a storage state with the host name of the service that reported it, since the option
   * label is built from both.
   */
  private class StagingStorageUnit
  {
    private String              _hostname;
    private StagingStorageState _storage;

    /**
     * For each (remote or local) NFS mounted storages that a staging manager manages
     * @param hostname The host from which this storage can be accessed
     * @param storage The storage unit in discussion.
     */
    private StagingStorageUnit(String hostname, StagingStorageState storage)
    {
      _hostname = hostname;
      _storage = storage;
    }

    public String getHostname()
    {
      return _hostname;
    }

    public StagingStorageState getStorageState()
    {
      return _storage;
    }
  }
}
