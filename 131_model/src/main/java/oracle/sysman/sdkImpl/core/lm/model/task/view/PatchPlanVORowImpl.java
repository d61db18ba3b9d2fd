/*
 * Holds one row of patch plan data: a GUID, a name, a description, a status string, created and
 * last-updated dates, the creator, and a localised display status. The framework accesses
 * attributes by index through getAttrInvokeAccessor and setAttrInvokeAccessor. These dispatch to
 * AttributesEnum, whose constants call the typed accessors that store values with
 * getAttributeInternal and setAttributeInternal. getDisplayStatus fills its attribute from
 * PlanStatus on first read when it is empty. So PlanStatus must be populated before the display
 * value can be derived.
 */
package oracle.sysman.sdkImpl.core.lm.model.task.view;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.core.lm.model.task.TaskNLSUtils;

public class PatchPlanVORowImpl extends EMViewRowImpl 
{
    // ********************************************************************************************************************************************
    // AttributesEnum Section - Do NOT modify this
    // ********************************************************************************************************************************************
    public enum AttributesEnum
    {
						      /**
						       * Each constant's get calls the typed getter, so reading
						       * DisplayStatus by index also triggers its fallback logic. Each put
						       * casts to the attribute's type and throws ClassCastException when
						       * the type does not match.
						       */
						      PlanGuid {
								        public Object get(PatchPlanVORowImpl obj) {
									        return obj.getPlanGuid();
								        }
								
								        public void put(PatchPlanVORowImpl obj, Object value) {
									        obj.setPlanGuid((Raw)value);
								        }
							      }
						      ,Name {
								        public Object get(PatchPlanVORowImpl obj) {
									        return obj.getName();
								        }
								
								        public void put(PatchPlanVORowImpl obj, Object value) {
									        obj.setName((String)value);
								        }
							      }
						      ,Description {
								        public Object get(PatchPlanVORowImpl obj) {
									        return obj.getDescription();
								        }
								
								        public void put(PatchPlanVORowImpl obj, Object value) {
									        obj.setDescription((String)value);
								        }
							      }
						      ,PlanStatus {
								        public Object get(PatchPlanVORowImpl obj) {
									        return obj.getPlanStatus();
								        }
								
								        public void put(PatchPlanVORowImpl obj, Object value) {
									        // Here the status is a String, and getDisplayStatus
									        // passes it to TaskNLSUtils without conversion.
									        obj.setPlanStatus((String)value);
								        }
							      }
						      ,Created {
								        public Object get(PatchPlanVORowImpl obj) {
									        return obj.getCreated();
								        }
								
								        public void put(PatchPlanVORowImpl obj, Object value) {
									        obj.setCreated((Date)value);
								        }
							      }
						      ,CreatedBy {
								        public Object get(PatchPlanVORowImpl obj) {
									        return obj.getCreatedBy();
								        }
								
								        public void put(PatchPlanVORowImpl obj, Object value) {
									        obj.setCreatedBy((String)value);
								        }
							      }
						      ,LastUpdated {
								        public Object get(PatchPlanVORowImpl obj) {
									        return obj.getLastUpdated();
								        }
								
								        public void put(PatchPlanVORowImpl obj, Object value) {
									        obj.setLastUpdated((Date)value);
								        }
							      }
						      ,DisplayStatus {
								        public Object get(PatchPlanVORowImpl obj) {
									        return obj.getDisplayStatus();
								        }
								
								        public void put(PatchPlanVORowImpl obj, Object value) {
									        obj.setDisplayStatus((String)value);
								        }
							      }						      ;
        /**
         * Each constant must implement both of these.
         */
        public abstract Object get(PatchPlanVORowImpl object);
        public abstract void put(PatchPlanVORowImpl object, Object value);

        public int index()
        {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static final int firstIndex()
        {
            // Always 0, so an attribute's index equals its ordinal.
            return 0;
        }

        public static int count()
        {
            // Exclusive upper bound of the enum's index range: 0 plus eight constants gives 8.
            return (AttributesEnum.firstIndex() + staticValues().length);
        }

        public static final AttributesEnum[] staticValues()
        {
            // values() returns a fresh copy on every call, so that copy is cached in vals.
            if (vals == null)
            {
                vals = AttributesEnum.values();
            }
            return vals;
        }

        static private AttributesEnum[] vals = null;
    };


    /**
     * These are computed from the ordinals when the class loads: PLANGUID is 0, NAME 1, and so on
     * up to DISPLAYSTATUS at 7.
     */
    public static final int PLANGUID = AttributesEnum.PlanGuid.index();
public static final int NAME = AttributesEnum.Name.index();
public static final int DESCRIPTION = AttributesEnum.Description.index();
public static final int PLANSTATUS = AttributesEnum.PlanStatus.index();
public static final int CREATED = AttributesEnum.Created.index();
public static final int CREATEDBY = AttributesEnum.CreatedBy.index();
public static final int LASTUPDATED = AttributesEnum.LastUpdated.index();
public static final int DISPLAYSTATUS = AttributesEnum.DisplayStatus.index();


    public Raw getPlanGuid()
    {
        return (Raw)getAttributeInternal(PLANGUID);
    }

    public void setPlanGuid(Raw value)
    {
        setAttributeInternal(PLANGUID, value);
    }

    public String getName()
    {
        return (String)getAttributeInternal(NAME);
    }

    public void setName(String value)
    {
        setAttributeInternal(NAME, value);
    }

    public String getDescription()
    {
        return (String)getAttributeInternal(DESCRIPTION);
    }

    public void setDescription(String value)
    {
        setAttributeInternal(DESCRIPTION, value);
    }

    public String getPlanStatus()
    {
        return (String)getAttributeInternal(PLANSTATUS);
    }

    public void setPlanStatus(String value)
    {
        setAttributeInternal(PLANSTATUS, value);
    }

    public Date getCreated()
    {
        return (Date)getAttributeInternal(CREATED);
    }

    public void setCreated(Date value)
    {
        setAttributeInternal(CREATED, value);
    }

    public String getCreatedBy()
    {
        return (String)getAttributeInternal(CREATEDBY);
    }

    public void setCreatedBy(String value)
    {
        setAttributeInternal(CREATEDBY, value);
    }

    public Date getLastUpdated()
    {
        return (Date)getAttributeInternal(LASTUPDATED);
    }

    public void setLastUpdated(Date value)
    {
        setAttributeInternal(LASTUPDATED, value);
    }
		
    /**
     * When the attribute is null and PlanStatus is set, it localises PlanStatus and stores the
     * result through setDisplayStatus. It then returns the attribute as re-read, not the local
     * variable, so the caller sees the stored value. When both are null, it returns null.
     */
    public String getDisplayStatus() 
    {
      String displayStatus = (String)getAttributeInternal(DISPLAYSTATUS);
      if(displayStatus == null)
      {
        String internalStatus = getPlanStatus();
        if(internalStatus != null)
        {
          // The status string is passed as is; no numeric conversion is done, unlike the job row.
          displayStatus = TaskNLSUtils.getNLSPatchPlanStatus(internalStatus);
          setDisplayStatus(displayStatus);
        }
      }
      return (String)getAttributeInternal(DISPLAYSTATUS);
    }

    public void setDisplayStatus(String value)
    {
        setAttributeInternal(DISPLAYSTATUS, value);
    }

    protected Object getAttrInvokeAccessor(int index, oracle.jbo.server.AttributeDefImpl attrDef) throws Exception
    {
        // Indexes 0 to 7 go to the enum. For example, index 2 selects Description and calls
        // getDescription. Any other index is passed to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    protected void setAttrInvokeAccessor(int index, Object value, oracle.jbo.server.AttributeDefImpl attrDef) throws Exception
    {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            // Returning here keeps the superclass from handling an index the enum has already set.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }


}
