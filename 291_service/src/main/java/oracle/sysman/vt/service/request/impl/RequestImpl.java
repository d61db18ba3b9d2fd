/*
 * Abstract request that adds configuration data, a submit-job flag and resource usage to the
 * summary fields it inherits. getConfigDataAsString is computed from the subclass's
 * RequestConfigData on each call, while the byte array form is held as a plain field. The nested
 * ResourceUsageSummaryImpl keeps counts that default to zero and a Storage object created on first
 * use. Its disk-space getters report the storage total whenever that total is positive.
 */
package oracle.sysman.vt.service.request.impl;

import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

public abstract class RequestImpl extends RequestSummaryImpl implements Request
{

  private String configDataAsString;
  private byte[] configDataAsByteArray;

  /**
   * Defaults to true until setSubmitJob changes it.
   */
  private boolean submitJob = true;

  @Override
  public abstract RequestConfigData getRequestConfigData();

  protected RequestImpl()
  {
  }

  protected RequestImpl(RequestSummary summary, String configData)
  {
    // Copies only these eight summary fields; status stays INCOMPLETE, and the job fields,
    // lifetime and the rest stay unset.
    setRequestName(summary.getRequestName());
    setRequestId(summary.getRequestId());
    setRequestType(summary.getRequestType());
    setArchived(summary.isArchived());
    setCreatedBy(summary.getCreatedBy());
    setCreationTime(summary.getCreationTime());
    setDescription(summary.getDescription());
    setDestTargetGUIDs(summary.getDestTargetGUIDs());
  }

  protected RequestImpl(String requestName,
                        String description,
                        RequestType requestType,
                        String creatingApplication,
                        String createdBy)
  {
    super(requestName, description, requestType, creatingApplication, createdBy);
  }

  public String getConfigDataAsString()
  {
    // Computed from the current config data on each call; when that is a RequestConfigDataImpl the
    // result is Base64 of its serialized bytes. It fails with NullPointerException if
    // getRequestConfigData returns null.
    return (getRequestConfigData().toString(DataFormat.XML));
  }

  public byte[] getConfigDataAsByteArray()
  {
    // Returns the stored array itself, so changes made by the caller show through.
    return configDataAsByteArray;
  }

  public void setConfigDataAsByteArray(byte[] configDataAsByteArray)
  {
    this.configDataAsByteArray = configDataAsByteArray;
  }

  protected void setConfigDataAsString(String configDataAsString)
  {
    this.configDataAsString = configDataAsString;
  }

  public boolean isSubmitJob()
  {
    return submitJob;
  }

  public void setSubmitJob(boolean submitJob)
  {
    this.submitJob = submitJob;
  }

  @Override
  public abstract ResourceUsageSummary getResourceUsageSummary();

  public static class ResourceUsageSummaryImpl implements ResourceUsageSummary
  {
    /**
     * Counts start at zero rather than null, so an unfilled summary reports zeros.
     */
    private Integer numGuestVMs = 0;
    private Long amtDiskSpace = 0L;
    private Integer numStaticIPs = 0;
    private Integer amtMemory = 0;
    private Integer numCPUs = 0;
    /**
     * Stays null until getStorage or addStorage creates it; the disk-space getters test it before
     * use.
     */
    private Storage storage = null;

    /* (non-Javadoc)
    * @see oracle.sysman.emInternalSDK.vt.service.request.api.Request.ResourceUsageSummary#getNumGuestVMs()
    */
    @Override
    public Integer getNumGuestVMs()
    {
      return numGuestVMs;
    }

    public void setNumGuestVMs(Integer numGuestVMs)
    {
      this.numGuestVMs = numGuestVMs;
    }

    /* (non-Javadoc)
    * @deprecated - use getTotDiskSpace()
    */
    @Deprecated
    public Integer getAmtDiskSpace()
    {
      // Storage takes precedence: a total of 500 returns 500 whatever amtDiskSpace holds, and a
      // total of 0 falls back to amtDiskSpace. The total is narrowed to int, so values above
      // Integer.MAX_VALUE wrap.
      if (storage != null && storage.getTotalStorageSize() > 0)
      {
        return new Integer((int) storage.getTotalStorageSize());
      }

      return amtDiskSpace.intValue();
    }

    /* (non-Javadoc)
     * @deprecated - use setTotDiskSpace()
     */
    @Deprecated
    public void setAmtDiskSpace(Integer amtDiskSpace)
    {
      // Widens the value to Long; a null argument throws NullPointerException on intValue.
      this.amtDiskSpace = new Long(amtDiskSpace.intValue());
    }

    @Override
    public Long getTotDiskSpace()
    {
      // The same precedence as getAmtDiskSpace, without narrowing to int.
      if (storage != null && storage.getTotalStorageSize() > 0)
      {
        return new Long(storage.getTotalStorageSize());
      }

      return amtDiskSpace;
    }

    public void setTotDiskSpace(Long amtDiskSpace)
    {
      this.amtDiskSpace = amtDiskSpace;
    }

    /* (non-Javadoc)
    * @see oracle.sysman.emInternalSDK.vt.service.request.api.Request.ResourceUsageSummary#getNumStaticIPs()
    */
    @Override
    public Integer getNumStaticIPs()
    {
      return numStaticIPs;
    }

    public void setNumStaticIPs(Integer numStaticIPs)
    {
      this.numStaticIPs = numStaticIPs;
    }

    /* (non-Javadoc)
    * @see oracle.sysman.emInternalSDK.vt.service.request.api.Request.ResourceUsageSummary#getAmtMemory()
    */
    @Override
    public Integer getAmtMemory()
    {
      return amtMemory;
    }

    public void setAmtMemory(Integer amtMemory)
    {
      this.amtMemory = amtMemory;
    }

    /* (non-Javadoc)
    * @see oracle.sysman.emInternalSDK.vt.service.request.api.Request.ResourceUsageSummary#getNumCPUs()
    */
    @Override
    public Integer getNumCPUs()
    {
      return numCPUs;
    }

    public void setNumCPUs(Integer numCPUs)
    {
      this.numCPUs = numCPUs;
    }

    public void addStorage(Storage stor)
    {
      // Goes through getStorage so that the first call creates the Storage container.
      getStorage().addStorage(stor);
    }

    public Storage getStorage()
    {
      if (storage == null)
      {
        storage = new Storage();
      }

      return storage;
    }
  }


}
