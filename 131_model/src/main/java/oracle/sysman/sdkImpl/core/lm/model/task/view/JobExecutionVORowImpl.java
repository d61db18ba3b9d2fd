/*
 * Holds one row of job execution data: a name, an owner, an internal numeric status, scheduled,
 * start and end dates, and an execution ID. It also adds three display strings derived from those
 * fields. Framework access by index goes through getAttrInvokeAccessor and setAttrInvokeAccessor,
 * which dispatch to AttributesEnum. Each enum constant calls the matching typed accessor, and the
 * accessors store values with getAttributeInternal and setAttributeInternal. The display getters
 * fall back to localising StatusInternal, StartTime or EndTime when their own attribute is null.
 * So a display value depends on the raw attribute being loaded first.
 */
package oracle.sysman.sdkImpl.core.lm.model.task.view;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.core.lm.model.task.TaskNLSUtils;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

public class JobExecutionVORowImpl extends EMViewRowImpl 
{
    // ********************************************************************************************************************************************
    // AttributesEnum Section - Do NOT modify this
    // ********************************************************************************************************************************************
    public enum AttributesEnum
    {
						      /**
						       * Each constant's get calls the typed getter, so reading
						       * DisplayStatus, DisplayStartTime or DisplayEndTime by index runs
						       * their fallback logic too. Each put casts the Object to the
						       * attribute's type and throws ClassCastException on a mismatch.
						       */
						      JobName {
								        public Object get(JobExecutionVORowImpl obj) {
									        return obj.getJobName();
								        }
								
								        public void put(JobExecutionVORowImpl obj, Object value) {
									        obj.setJobName((String)value);
								        }
							      }
						      ,StatusInternal {
								        public Object get(JobExecutionVORowImpl obj) {
									        return obj.getStatusInternal();
								        }
								
								        public void put(JobExecutionVORowImpl obj, Object value) {
									        // The status arrives as oracle.jbo.domain.Number, not
									        // java.lang.Number.
									        obj.setStatusInternal((oracle.jbo.domain.Number)value);
								        }
							      }
						      ,JobOwner {
								        public Object get(JobExecutionVORowImpl obj) {
									        return obj.getJobOwner();
								        }
								
								        public void put(JobExecutionVORowImpl obj, Object value) {
									        obj.setJobOwner((String)value);
								        }
							      }
						      ,ScheduledTime {
								        public Object get(JobExecutionVORowImpl obj) {
									        return obj.getScheduledTime();
								        }
								
								        public void put(JobExecutionVORowImpl obj, Object value) {
									        obj.setScheduledTime((Date)value);
								        }
							      }
						      ,StartTime {
								        public Object get(JobExecutionVORowImpl obj) {
									        return obj.getStartTime();
								        }
								
								        public void put(JobExecutionVORowImpl obj, Object value) {
									        obj.setStartTime((Date)value);
								        }
							      }
						      ,EndTime {
								        public Object get(JobExecutionVORowImpl obj) {
									        return obj.getEndTime();
								        }
								
								        public void put(JobExecutionVORowImpl obj, Object value) {
									        obj.setEndTime((Date)value);
								        }
							      }
						      ,ExecutionId {
								        public Object get(JobExecutionVORowImpl obj) {
									        return obj.getExecutionId();
								        }
								
								        public void put(JobExecutionVORowImpl obj, Object value) {
									        obj.setExecutionId((Raw)value);
								        }
							      }
						      ,DisplayStatus {
								        public Object get(JobExecutionVORowImpl obj) {
									        return obj.getDisplayStatus();
								        }
								
								        public void put(JobExecutionVORowImpl obj, Object value) {
									        obj.setDisplayStatus((String)value);
								        }
							      }
						      ,DisplayStartTime {
								        public Object get(JobExecutionVORowImpl obj) {
									        return obj.getDisplayStartTime();
								        }
								
								        public void put(JobExecutionVORowImpl obj, Object value) {
									        obj.setDisplayStartTime((String)value);
								        }
							      }
						      ,DisplayEndTime {
								        public Object get(JobExecutionVORowImpl obj) {
									        return obj.getDisplayEndTime();
								        }
								
								        public void put(JobExecutionVORowImpl obj, Object value) {
									        obj.setDisplayEndTime((String)value);
								        }
							      }
						      /**
						       * The order of these ten constants fixes the indexes: JobName is 0
						       * and DisplayEndTime is 9.
						       */
						      ;
        /**
         * Each constant must supply both methods.
         */
        public abstract Object get(JobExecutionVORowImpl object);
        public abstract void put(JobExecutionVORowImpl object, Object value);

        public int index()
        {
            return AttributesEnum.firstIndex() + ordinal();
        }

        /**
         * Fixed at 0 and final, so every index here equals the constant's ordinal.
         */
        public static final int firstIndex()
        {
            return 0;
        }

        public static int count()
        {
            // Exclusive upper bound of the enum's index range: 0 plus ten constants gives 10.
            return (AttributesEnum.firstIndex() + staticValues().length);
        }

        /**
         * values() copies the array on every call, so the copy is kept in vals and returned on
         * later calls.
         */
        public static final AttributesEnum[] staticValues()
        {
            if (vals == null)
            {
                vals = AttributesEnum.values();
            }
            return vals;
        }

        static private AttributesEnum[] vals = null;
    };


    /**
     * These are evaluated when the class initialises: JOBNAME is 0, STATUSINTERNAL 1, and so on up
     * to DISPLAYENDTIME at 9.
     */
    public static final int JOBNAME = AttributesEnum.JobName.index();
    public static final int STATUSINTERNAL = AttributesEnum.StatusInternal.index();
    public static final int JOBOWNER = AttributesEnum.JobOwner.index();
    public static final int SCHEDULEDTIME = AttributesEnum.ScheduledTime.index();
    public static final int STARTTIME = AttributesEnum.StartTime.index();
    public static final int ENDTIME = AttributesEnum.EndTime.index();
    public static final int EXECUTIONID = AttributesEnum.ExecutionId.index();
    public static final int DISPLAYSTATUS = AttributesEnum.DisplayStatus.index();
    public static final int DISPLAYSTARTTIME = AttributesEnum.DisplayStartTime.index();
    public static final int DISPLAYENDTIME = AttributesEnum.DisplayEndTime.index();


    public String getJobName()
    {
        return (String)getAttributeInternal(JOBNAME);
    }

    public void setJobName(String value)
    {
        setAttributeInternal(JOBNAME, value);
    }

    /**
     * This numeric code is the source that getDisplayStatus localises.
     */
    public oracle.jbo.domain.Number getStatusInternal()
    {
        return (oracle.jbo.domain.Number)getAttributeInternal(STATUSINTERNAL);
    }

    public void setStatusInternal(oracle.jbo.domain.Number value)
    {
        setAttributeInternal(STATUSINTERNAL, value);
    }

    public String getJobOwner()
    {
        return (String)getAttributeInternal(JOBOWNER);
    }

    public void setJobOwner(String value)
    {
        setAttributeInternal(JOBOWNER, value);
    }

    public Date getScheduledTime()
    {
        return (Date)getAttributeInternal(SCHEDULEDTIME);
    }

    public void setScheduledTime(Date value)
    {
        setAttributeInternal(SCHEDULEDTIME, value);
    }

    public Date getStartTime()
    {
        return (Date)getAttributeInternal(STARTTIME);
    }

    public void setStartTime(Date value)
    {
        setAttributeInternal(STARTTIME, value);
    }

    public Date getEndTime()
    {
        return (Date)getAttributeInternal(ENDTIME);
    }

    public void setEndTime(Date value)
    {
        setAttributeInternal(ENDTIME, value);
    }

    public Raw getExecutionId()
    {
        return (Raw)getAttributeInternal(EXECUTIONID);
    }

    public void setExecutionId(Raw value)
    {
        setAttributeInternal(EXECUTIONID, value);
    }

    /**
     * Returns the stored display status when one is present. If none is stored, it localises
     * StatusInternal and stores the result, so later calls skip the lookup. If both are null, it
     * returns null and stores nothing.
     */
    public String getDisplayStatus() 
    {
      String status = (String)getAttributeInternal(DISPLAYSTATUS);
      if(status == null)
      {
        oracle.jbo.domain.Number internalstatus = getStatusInternal();
        if(internalstatus != null)
        {
          // The status number is passed as its string form, and TaskNLSUtils turns that into the
          // display text.
          status = TaskNLSUtils.getNLSJobStatus(internalstatus.stringValue());
          // Storing the result through the setter caches it in the DisplayStatus attribute of this
          // row.
          setDisplayStatus(status);
        }
      }
      return status;
    }

    public void setDisplayStatus(String value)
    {
        setAttributeInternal(DISPLAYSTATUS, value);
    }

    /**
     * If no display start time is stored, it builds one from StartTime. Unlike getDisplayStatus,
     * it never stores the result, so the formatting runs again on each call while the attribute
     * stays null. It returns null when both values are null.
     */
    public String getDisplayStartTime() 
    {
      String displayStartTime = (String)getAttributeInternal(DISPLAYSTARTTIME);
      if(displayStartTime == null)
      {
        Date startTime = getStartTime();
        if(startTime != null)
        {
          // The cast assumes the Date domain wraps a java.util.Date value.
          java.util.Date startTimeDate = (java.util.Date)startTime.getValue();
          // The date is first converted by getDisplayDate and then formatted in the short style.
          startTimeDate = SdkModelNLSUtil.getDisplayDate(startTimeDate);
          displayStartTime = SdkModelNLSUtil.getShortDisplayDate(startTimeDate, true);
        }
      }
      return displayStartTime;
    }

    public void setDisplayStartTime(String value)
    {
        setAttributeInternal(DISPLAYSTARTTIME, value);
    }

    /**
     * Follows the same path as getDisplayStartTime, using EndTime: it formats on each call while
     * no display value is stored and returns null if EndTime is also null.
     */
    public String getDisplayEndTime() 
    {
      String displayEndTime = (String)getAttributeInternal(DISPLAYENDTIME);
      if(displayEndTime == null)
      {
        Date endTime = getEndTime();
        if(endTime != null)
        {
          java.util.Date endTimeDate = (java.util.Date)endTime.getValue();
          endTimeDate = SdkModelNLSUtil.getDisplayDate(endTimeDate);
          displayEndTime = SdkModelNLSUtil.getShortDisplayDate(endTimeDate, true);
        }
      }
      return displayEndTime;      
    }

    public void setDisplayEndTime(String value)
    {
        setAttributeInternal(DISPLAYENDTIME, value);
    }
    
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
    {
        // Indexes 0 to 9 go to the enum. For example, index 7 selects DisplayStatus and runs
        // getDisplayStatus, including its fallback. Any other index falls through to the
        // superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
    {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            // The early return keeps the superclass from handling an index the enum has already
            // set.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }


}
