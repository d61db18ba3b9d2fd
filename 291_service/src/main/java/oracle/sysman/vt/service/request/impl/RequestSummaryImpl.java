package oracle.sysman.vt.service.request.impl;

import java.sql.Date;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

public class RequestSummaryImpl implements
                                                                     RequestSummary
{
  /**
   * Stores the Request id for this Request
   */
  private Integer requestId;

  /**
   * Stores the Request Name
   */
  private String requestName;

  /**
   * Stores the Request Type
   */
  private RequestType requestType;

  /**
   * Stores the type of source binary referenced in the Request
   */
  private Request.SourceBinary sourceBinary;

  /**
   * Stores the GUID of the OVM Manager that was selected for this Request
   */
  private String ovmManagerGUID;

  /**
   * Stores the Description for this Request
   */
  private String description;

  /**
   * Stores the Name of the application that created the Request
   */
  private String requestingApplication;

  /**
   * Stores the User that created the Request
   */
  private String createdBy;

  /**
   * Stores the Time at which the Request was created
   */
  private Date creationTime;

  /**
   * Stores the Destination target-GUIDs to which this Request is to be
   * executed
   */
  private String[] destTargetGUIDs;

  /**
   * Holds the Java class for the Request CallBack client
   */
  private String requestCallbackClass;

  /**
   * Stores the User that last modified the Request
   */
  private String lastModifiedBy;

  /**
   * Stores the Time at which the Request was last modified
   */
  private Date lastModificationTime;

  /**
   * Holds the Status of the Request
   */
  private Request.RequestStatus status =
    Request.RequestStatus.INCOMPLETE;

  /**
   * Tells if the Request has been Archived
   */
  private boolean isArchived;

  /**
   * Holds the LifeTime of the Request
   */
  private Request.RequestLifeTime lifeTime;

  /**
   * Stores the GUID of the Job that starts the Request
   */
  private String startJobGUID;

  /**
   * Stores the GUID of the Job that ends the Request
   */
  private String endJobGUID;

  /**
   * Stores the Name of the Start Job
   */
  private String startJobName;

  /**
   * Stores the starting time for the Start Job
   */
  private Date startJobBeginDate;

  /**
   * Stores the finishing time for the Start Job
   */
  private Date startJobFinishDate;

  /**
   * Stores the Name of the End Job
   */
  private String endJobName;

  /**
   * Stores the starting time for the End Job
   */
  private Date endJobBeginDate;

  /**
   * Stores the finishing time for the End Job
   */
  private Date endJobFinishDate;

  private Request.ResourceUsageSummary resourceUsageSummary;
  private Integer parentRequestID;

  protected RequestSummaryImpl()
  {
  }

  protected RequestSummaryImpl(String requestName,
                               String description,
                               RequestType requestType,
                               String requestingApplication,
                               String createdBy)
  {
    this.requestName = requestName;
    this.description = description;
    this.requestType = requestType;
    this.requestingApplication = requestingApplication;
    this.createdBy = createdBy;
  }

  /**
   * Returns the Request id for this Request
   * @return
   */
  @Override
  public Integer getRequestId()
  {
    return requestId;
  }

  /**
   * Sets the Request id for this Request
   * @param requestId
   */
  public void setRequestId(Integer requestId)
  {
    this.requestId = requestId;
  }

  /**
   * Returns the Name of the Request
   * @return
   */
  @Override
  public String getRequestName()
  {
    return requestName;
  }

  /**
   * Sets name of the Request
   * @param requestName
   */
  public void setRequestName(String requestName)
  {
    this.requestName = requestName;
  }

  /**
   * Returns the Request Type
   * @return
   */
  @Override
  public RequestType getRequestType()
  {
    return requestType;
  }

  /**
   * Sets the Request Type
   */
  public void setRequestType(RequestType requestType)
  {
    this.requestType = requestType;
  }

  /**
   * Gets the type of source binary referenced in the Request
   * @return
   */
  public Request.SourceBinary getSourceBinary()
  {
    return sourceBinary;
  }

  /**
   * Sets the type of source binary referenced in the Request
   * @param sourceBinary
   */
  public void setSourceBinary(Request.SourceBinary sourceBinary)
  {
    this.sourceBinary = sourceBinary;
  }

  /**
   * Gets the GUID of the OVM Manager that was selected for this Request
   * @return
   */
  public String getOvmManagerGUID()
  {
    return ovmManagerGUID;
  }

  /**
   * Sets the GUID of the OVM Manager that was selected for this Request
   * @param ovmManagerGUID
   */
  public void setOvmManagerGUID(String ovmManagerGUID)
  {
    this.ovmManagerGUID = ovmManagerGUID;
  }

  /**
   * Returns the Description for this Request
   * @return
   */
  @Override
  public String getDescription()
  {
    return description;
  }

  /**
   * Sets the Description for this Request
   * @param description
   */
  public void setDescription(String description)
  {
    this.description = description;
  }

  /**
   * Returns the Name of the application that created the Request
   * @return
   */
  public String getRequestingApplication()
  {
    return requestingApplication;
  }

  /**
   * Sets the Name of the application that created the Request
   * @param requestingApplication
   */
  public void setRequestingApplication(String requestingApplication)
  {
    this.requestingApplication = requestingApplication;
  }

  /**
   * Returns the User that created the Request
   * @return
   */
  @Override
  public String getCreatedBy()
  {
    return createdBy;
  }

  /**
   * Sets the User that created the Request
   * @param createdBy
   */
  public void setCreatedBy(String createdBy)
  {
    this.createdBy = createdBy;
  }

  /**
   * Returns the Time at which the Request was created
   * @return
   */
  @Override
  public Date getCreationTime()
  {
    return creationTime;
  }

  /**
   * Sets the Time at which the Request was created
   * @param creationTime
   */
  public void setCreationTime(Date creationTime)
  {
    this.creationTime = creationTime;
  }

  /**
   * Returns the Destination target-GUIDs to which this Request is to be
   * executed
   * @return
   */
  @Override
  public String[] getDestTargetGUIDs()
  {
    return destTargetGUIDs;
  }

  /**
   * Set the Destination target-GUIDs to which this Request is to be executed
   */
  public void setDestTargetGUIDs(String[] destTargetGUIDs)
  {
    this.destTargetGUIDs = destTargetGUIDs;
  }

  /**
   * Returns the User that last modified the Request
   * @return
   */
  public String getLastModifiedBy()
  {
    return lastModifiedBy;
  }

  /**
   * Sets the User that last modified the Request
   * @param lastModifiedBy
   */
  public void setLastModifiedBy(String lastModifiedBy)
  {
    this.lastModifiedBy = lastModifiedBy;
  }

  /**
   * Returns the Time at which the Request was last modified
   * @return
   */
  public Date getLastModificationTime()
  {
    return lastModificationTime;
  }

  /**
   * Sets the Time at which the Request was last modified
   * @param lastModificationTime
   */
  public void setLastModificationTime(Date lastModificationTime)
  {
    this.lastModificationTime = lastModificationTime;
  }

  /**
   * Gets the Status of the Request
   * @return
   */
  public Request.RequestStatus getStatus()
  {
    return status;
  }

  /**
   * Sets the Status of the Request
   * @param status
   */
  public void setStatus(Request.RequestStatus status)
  {
    this.status = status;
  }

  /**
   * Returns TRUE if the Request has been Archived else FALSE
   * @return
   */
  @Override
  public boolean isArchived()
  {
    return isArchived;
  }

  /**
   * Tells if the Request has been Archived
   * @param isArchived
   */
  public void setArchived(boolean isArchived)
  {
    this.isArchived = isArchived;
  }

  /**
   * Gets the LifeTime of the Request
   * @return
   */
  public Request.RequestLifeTime getLifeTime()
  {
    return lifeTime;
  }

  /**
   * Sets the LifeTime of the Request
   * @param lifeTime
   */
  public void setLifeTime(Request.RequestLifeTime lifeTime)
  {
    this.lifeTime = lifeTime;
  }

  /**
   * Returns the GUID of the Job that starts the Request
   * @return
   */
  @Override
  public String getStartJobGUID()
  {
    return startJobGUID;
  }

  /**
   * Sets the GUID of the Job that starts the Request
   * @param startJobGUID
   */
  public void setStartJobGUID(String startJobGUID)
  {
    this.startJobGUID = startJobGUID;
  }

  /**
   * Gets the GUID of the Job that ends the Request
   * @return
   */
  public String getEndJobGUID()
  {
    return endJobGUID;
  }

  /**
   * Sets the GUID of the Job that ends the Request
   * @param endJobGUID
   */
  public void setEndJobGUID(String endJobGUID)
  {
    this.endJobGUID = endJobGUID;
  }

  /**
   * Returns the starting time for the Start Job
   * @return
   */
  public Date getStartJobBeginDate()
  {
    return startJobBeginDate;
  }

  /**
   * Sets the starting time for the Start Job
   * @param startJobBeginDate
   */
  public void setStartJobBeginDate(Date startJobBeginDate)
  {
    this.startJobBeginDate = startJobBeginDate;
  }

  /**
   * Returns the finishing time for the Start Job
   * @return
   */
  public Date getStartJobFinishDate()
  {
    return startJobFinishDate;
  }

  /**
   * Sets the finishing time for the Start Job
   * @param startJobFinishDate
   */
  public void setStartJobFinishDate(Date startJobFinishDate)
  {
    this.startJobFinishDate = startJobFinishDate;
  }

  /**
   * Returns the starting time for the End Job
   * @return
   */
  public Date getEndJobBeginDate()
  {
    return endJobBeginDate;
  }

  /**
   * Sets the starting time for the End Job
   * @param endJobBeginDate
   */
  public void setEndJobBeginDate(Date endJobBeginDate)
  {
    this.endJobBeginDate = endJobBeginDate;
  }

  /**
   * Returns the finishing time for the End Job
   * @return
   */
  public Date getEndJobFinishDate()
  {
    return endJobFinishDate;
  }

  /**
   * Sets the finishing time for the End Job
   * @param endJobFinishDate
   */
  public void setEndJobFinishDate(Date endJobFinishDate)
  {
    this.endJobFinishDate = endJobFinishDate;
  }

  /**
   * Gets the Resource Usage Summary for this Request
   * @return
   */
  public Request.ResourceUsageSummary getResourceUsageSummary()
  {
    return resourceUsageSummary;
  }

  /**
   * Sets the Resource Usage Summary for this Request
   * @param resourceUsageSummary
   */
  void setResourceUsageSummary(Request.ResourceUsageSummary resourceUsageSummary)
  {
    this.resourceUsageSummary = resourceUsageSummary;
  }

  /**
   * Gets the Parent Request ID for this Request
   * @return
   */
  public Integer getParentRequestID()
  {
    return parentRequestID;
  }

  /**
   * Sets the Parent Request ID for this Request
   * @param parentRequestID
   */
  public void setParentRequestID(Integer parentRequestID)
  {
    this.parentRequestID = parentRequestID;
  }

  /**
   * Sets the Name of the Start Job
   * @param startJobName
   */
  public void setStartJobName(String startJobName)
  {
    this.startJobName = startJobName;
  }

  /**
   * Gets the Name of the Start Job
   * @return
   */
  @Override
  public String getStartJobName()
  {
    return startJobName;
  }

  /**
   * Sets the Name of the End Job
   * @param endJobName
   */
  public void setEndJobName(String endJobName)
  {
    this.endJobName = endJobName;
  }

  /**
   * Gets the Name of the End Job
   * @return
   */
  public String getEndJobName()
  {
    return endJobName;
  }

  /**
   * Sets the Java class for the Request CallBack client
   * @param requestCallbackClass
   */
  public void setRequestCallbackClass(String requestCallbackClass)
  {
    this.requestCallbackClass = requestCallbackClass;
  }

  /**
   * Returns the Java class for the Request CallBack client
   * @return
   */
  public String getRequestCallbackClass()
  {
    return requestCallbackClass;
  }

}
