package oracle.sysman.sdkImpl.core.regions.model.services.sla.view;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * 
 * Row Class for SloInfoVO
 */
public class SloInfoVORowImpl extends EMViewRowImpl
{
    /**
     * Each constant's position in this enum is its attribute index (firstIndex plus ordinal), so
     * the order must match the attribute order of the view definition; inserting or reordering a
     * constant shifts every index after it.
     */
    public enum AttributesEnum
    {
        SloName
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getSloName();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setSloName((String) value);
            }
        }
        ,
        SloType
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getSloType();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setSloType((String) value);
            }
        }
        ,
        SlaId
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getSlaId();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setSlaId((Number) value);
            }
        }
        ,
        SloId
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getSloId();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setSloId((Number) value);
            }
        }
        ,
        CriticalThreshold
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getCriticalThreshold();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setCriticalThreshold((Number) value);
            }
        }
        ,
        WarningThreshold
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getWarningThreshold();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setWarningThreshold((Number) value);
            }
        }
        ,
        Up
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getUp();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setUp((Number) value);
            }
        }
        ,
        Active
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getActive();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setActive((Number) value);
            }
        }
        ,
        Upratio
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getUpratio();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setUpratio((Number) value);
            }
        }
        ,
        OverallActiveTime
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getOverallActiveTime();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setOverallActiveTime((Number) value);
            }
        }
        ,
        PeriodBeginDate
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getPeriodBeginDate();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setPeriodBeginDate((Date) value);
            }
        }
        ,
        PeriodEndDate
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getPeriodEndDate();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setPeriodEndDate((Date) value);
            }
        }
        ,
        CurrentStatus
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getCurrentStatus();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setCurrentStatus((Number) value);
            }
        }
        ,
        ServiceLevel
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getServiceLevel();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setServiceLevel((Number) value);
            }
        }
        ,
        /**
         * LocalSloType is read from SloType, not from its own slot, so a value stored through
         * setLocalSloType is never returned by the getter.
         */
        LocalSloType
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getLocalSloType();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setLocalSloType((String) value);
            }
        }
        ,
        /**
         * IntCurrentStatus is derived from CurrentStatus on every read; a value stored through
         * setIntCurrentStatus is never returned by the getter.
         */
        IntCurrentStatus
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getIntCurrentStatus();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setIntCurrentStatus((Integer) value);
            }
        }
        ,
        /**
         * RemainingViolation is computed from Up, Active, CriticalThreshold and OverallActiveTime
         * on every read, so its setter has no effect on what get returns.
         */
        RemainingViolation
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getRemainingViolation();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setRemainingViolation((String) value);
            }
        }
        ,
        IntSloId
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getIntSloId();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setIntSloId((String) value);
            }
        }
        ,
        /**
         * The accessor attributes below have no typed setter, so put writes straight to the
         * attribute slot at this constant's index.
         */
        SliChartData1
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getSliChartData1();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        SliMetricData
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getSliMetricData();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        SliAvailData
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getSliAvailData();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        SloStatusData
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getSloStatusData();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        SliViolations
        {
            public Object get(SloInfoVORowImpl obj)
            {
                return obj.getSliViolations();
            }

            public void put(SloInfoVORowImpl obj, Object value)
            {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        ;
        public abstract Object get(SloInfoVORowImpl object);

        public abstract void put(SloInfoVORowImpl object, Object value);

        public int index()
        {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex()
        {
            return firstIndex;
        }

        public static int count()
        {
            return AttributesEnum.firstIndex() + staticValues().length;
        }

        /**
         * The values array is cached on first use so each index lookup avoids the copy that
         * values() makes on every call.
         */
        public static final AttributesEnum[] staticValues()
        {
            if (vals == null)
            {
                vals = AttributesEnum.values();
            }
            return vals;
        }

        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
    }

    /**
     * These indexes are fixed when the class loads, so they follow the enum order as it stands at
     * that time.
     */
    public static final int SLONAME = AttributesEnum.SloName.index();
    public static final int SLOTYPE = AttributesEnum.SloType.index();
    public static final int SLAID = AttributesEnum.SlaId.index();
    public static final int SLOID = AttributesEnum.SloId.index();
    public static final int CRITICALTHRESHOLD = AttributesEnum.CriticalThreshold.index();
    public static final int WARNINGTHRESHOLD = AttributesEnum.WarningThreshold.index();
    public static final int UP = AttributesEnum.Up.index();
    public static final int ACTIVE = AttributesEnum.Active.index();
    public static final int UPRATIO = AttributesEnum.Upratio.index();
    public static final int OVERALLACTIVETIME = AttributesEnum.OverallActiveTime.index();
    public static final int PERIODBEGINDATE = AttributesEnum.PeriodBeginDate.index();
    public static final int PERIODENDDATE = AttributesEnum.PeriodEndDate.index();
    public static final int CURRENTSTATUS = AttributesEnum.CurrentStatus.index();
    public static final int SERVICELEVEL = AttributesEnum.ServiceLevel.index();
    public static final int LOCALSLOTYPE = AttributesEnum.LocalSloType.index();
    public static final int INTCURRENTSTATUS = AttributesEnum.IntCurrentStatus.index();
    public static final int REMAININGVIOLATION = AttributesEnum.RemainingViolation.index();
    public static final int INTSLOID = AttributesEnum.IntSloId.index();
    public static final int SLICHARTDATA1 = AttributesEnum.SliChartData1.index();
    public static final int SLIMETRICDATA = AttributesEnum.SliMetricData.index();
    public static final int SLIAVAILDATA = AttributesEnum.SliAvailData.index();
    public static final int SLOSTATUSDATA = AttributesEnum.SloStatusData.index();
    public static final int SLIVIOLATIONS = AttributesEnum.SliViolations.index();

    /**
     * This is the default constructor (do not remove).
     */
    public SloInfoVORowImpl()
    {
    }

    /**
     * Gets the attribute value for SloName using the alias name SloName.
     * @return the SloName
     */
    public String getSloName()
    {
        return (String) getAttributeInternal(SLONAME);
    }

    /**
     * Sets <code>value</code> as attribute value for SloName using the alias name SloName.
     * @param value value to set the  SloName
     */
    public void setSloName(String value)
    {
        setAttributeInternal(SLONAME, value);
    }

    /**
     * Gets the attribute value for SloType using the alias name SloType.
     * @return the SloType
     */
    public String getSloType()
    {
        return (String) getAttributeInternal(SLOTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for SloType using the alias name SloType.
     * @param value value to set the  SloType
     */
    public void setSloType(String value)
    {
        setAttributeInternal(SLOTYPE, value);
    }

    /**
     * Gets the attribute value for SlaId using the alias name SlaId.
     * @return the SlaId
     */
    public Number getSlaId()
    {
        return (Number) getAttributeInternal(SLAID);
    }

    /**
     * Sets <code>value</code> as attribute value for SlaId using the alias name SlaId.
     * @param value value to set the  SlaId
     */
    public void setSlaId(Number value)
    {
        setAttributeInternal(SLAID, value);
    }

    /**
     * Gets the attribute value for SloId using the alias name SloId.
     * @return the SloId
     */
    public Number getSloId()
    {
        return (Number) getAttributeInternal(SLOID);
    }

    /**
     * Sets <code>value</code> as attribute value for SloId using the alias name SloId.
     * @param value value to set the  SloId
     */
    public void setSloId(Number value)
    {
        setAttributeInternal(SLOID, value);
    }

    /**
     * Gets the attribute value for CriticalThreshold using the alias name CriticalThreshold.
     * @return the CriticalThreshold
     */
    public Number getCriticalThreshold()
    {
        return (Number) getAttributeInternal(CRITICALTHRESHOLD);
    }

    /**
     * Sets <code>value</code> as attribute value for CriticalThreshold using the alias name CriticalThreshold.
     * @param value value to set the  CriticalThreshold
     */
    public void setCriticalThreshold(Number value)
    {
        setAttributeInternal(CRITICALTHRESHOLD, value);
    }

    /**
     * Gets the attribute value for WarningThreshold using the alias name WarningThreshold.
     * @return the WarningThreshold
     */
    public Number getWarningThreshold()
    {
        return (Number) getAttributeInternal(WARNINGTHRESHOLD);
    }

    /**
     * Sets <code>value</code> as attribute value for WarningThreshold using the alias name WarningThreshold.
     * @param value value to set the  WarningThreshold
     */
    public void setWarningThreshold(Number value)
    {
        setAttributeInternal(WARNINGTHRESHOLD, value);
    }

    /**
     * Gets the attribute value for Up using the alias name Up.
     * @return the Up
     */
    public Number getUp()
    {
        return (Number) getAttributeInternal(UP);
    }

    /**
     * Sets <code>value</code> as attribute value for Up using the alias name Up.
     * @param value value to set the  Up
     */
    public void setUp(Number value)
    {
        setAttributeInternal(UP, value);
    }

    /**
     * Gets the attribute value for Active using the alias name Active.
     * @return the Active
     */
    public Number getActive()
    {
        return (Number) getAttributeInternal(ACTIVE);
    }

    /**
     * Sets <code>value</code> as attribute value for Active using the alias name Active.
     * @param value value to set the  Active
     */
    public void setActive(Number value)
    {
        setAttributeInternal(ACTIVE, value);
    }

    /**
     * Gets the attribute value for Upratio using the alias name Upratio.
     * @return the Upratio
     */
    public Number getUpratio()
    {
        return (Number) getAttributeInternal(UPRATIO);
    }

    /**
     * Sets <code>value</code> as attribute value for Upratio using the alias name Upratio.
     * @param value value to set the  Upratio
     */
    public void setUpratio(Number value)
    {
        setAttributeInternal(UPRATIO, value);
    }

    /**
     * Gets the attribute value for OverallActiveTime using the alias name OverallActiveTime.
     * @return the OverallActiveTime
     */
    public Number getOverallActiveTime()
    {
        return (Number) getAttributeInternal(OVERALLACTIVETIME);
    }

    /**
     * Sets <code>value</code> as attribute value for OverallActiveTime using the alias name OverallActiveTime.
     * @param value value to set the  OverallActiveTime
     */
    public void setOverallActiveTime(Number value)
    {
        setAttributeInternal(OVERALLACTIVETIME, value);
    }

    /**
     * Gets the attribute value for PeriodBeginDate using the alias name PeriodBeginDate.
     * @return the PeriodBeginDate
     */
    public Date getPeriodBeginDate()
    {
        return (Date) getAttributeInternal(PERIODBEGINDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for PeriodBeginDate using the alias name PeriodBeginDate.
     * @param value value to set the  PeriodBeginDate
     */
    public void setPeriodBeginDate(Date value)
    {
        setAttributeInternal(PERIODBEGINDATE, value);
    }

    /**
     * Gets the attribute value for PeriodEndDate using the alias name PeriodEndDate.
     * @return the PeriodEndDate
     */
    public Date getPeriodEndDate()
    {
        return (Date) getAttributeInternal(PERIODENDDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for PeriodEndDate using the alias name PeriodEndDate.
     * @param value value to set the  PeriodEndDate
     */
    public void setPeriodEndDate(Date value)
    {
        setAttributeInternal(PERIODENDDATE, value);
    }

    /**
     * Gets the attribute value for CurrentStatus using the alias name CurrentStatus.
     * @return the CurrentStatus
     */
    public Number getCurrentStatus()
    {
        return (Number) getAttributeInternal(CURRENTSTATUS);
    }

    /**
     * Sets <code>value</code> as attribute value for CurrentStatus using the alias name CurrentStatus.
     * @param value value to set the  CurrentStatus
     */
    public void setCurrentStatus(Number value)
    {
        setAttributeInternal(CURRENTSTATUS, value);
    }

    /**
     * Gets the attribute value for ServiceLevel using the alias name ServiceLevel.
     * @return the ServiceLevel
     */
    public Number getServiceLevel()
    {
        return (Number) getAttributeInternal(SERVICELEVEL);
    }

    /**
     * Sets <code>value</code> as attribute value for ServiceLevel using the alias name ServiceLevel.
     * @param value value to set the  ServiceLevel
     */
    public void setServiceLevel(Number value)
    {
        setAttributeInternal(SERVICELEVEL, value);
    }

    /**
     * Gets the SloType translated through the resource bundle.
     * @return the localized SloType
     */
    public String getLocalSloType()
    {
        // The lookup key is the raw SloType value; a type with no bundle entry makes the lookup
        // fail instead of returning a fallback.
        String type = (String) getAttributeInternal(SLOTYPE);
        return getLocalizedString(type);
    }

    /**
     * Sets <code>value</code> as attribute value for LocalSloType using the alias name LocalSloType.
     * @param value value to set the  LocalSloType
     */
    public void setLocalSloType(String value)
    {
        setAttributeInternal(LOCALSLOTYPE, value);
    }

    /**
     * Gets the CurrentStatus as an Integer.
     * @return the IntCurrentStatus
     */
    public Integer getIntCurrentStatus()
    {
        // Throws NullPointerException when CurrentStatus is null.
        return getCurrentStatus().intValue();
    }

    /**
     * Sets <code>value</code> as attribute value for IntCurrentStatus using the alias name IntCurrentStatus.
     * @param value value to set the  IntCurrentStatus
     */
    public void setIntCurrentStatus(Integer value)
    {
        setAttributeInternal(INTCURRENTSTATUS, value);
    }

    /**
     * Computes the downtime still allowed before the critical threshold is violated,
     * formatted for the session locale.
     * @return the RemainingViolation
     */
    public String getRemainingViolation()
    {
    	// All four inputs must be non-null; a null Active, Up, CriticalThreshold or
    	// OverallActiveTime throws NullPointerException.
    	double activeTime = getActive().doubleValue();
    	double upTime = getUp().doubleValue();
    	double slaThreshold = getCriticalThreshold().doubleValue();
    	double totalTimeBudget = getOverallActiveTime().doubleValue();
    	
    	// The threshold is a percentage, so the allowance is the share of the time budget that may
    	// be down. For example, a threshold of 99 and a budget of 30 give 0.01 * 30 = 0.3.
    	double totalAllowance = ((1.0 - (slaThreshold/100.0)) * totalTimeBudget);
    	// Downtime is the active time that was not up time.
    	double downTime = activeTime - upTime;
    	// Used allowance is capped at the total allowance, so the remaining value never goes below
    	// zero. For example, with an allowance of 0.3 and downtime of 0.5, the used allowance is
    	// 0.3 and the remainder is 0.
    	double usedAllowance = (downTime > totalAllowance)? totalAllowance:downTime;
    	double remainingViolation = totalAllowance - usedAllowance;
    	
    	// The cast requires this row to belong to a SloInfoVOImpl, because the session locale is
    	// read through its transaction.
    	SloInfoVOImpl vo = (SloInfoVOImpl)getViewObject();
    	Locale locale = vo.getDBTransaction().getSession().getLocale();
    	
    	String remViolation = formatTimeLength(locale,remainingViolation);
        
        return remViolation;
    }

    /**
     * Sets <code>value</code> as attribute value for RemainingViolation using the alias name RemainingViolation.
     * @param value value to set the  RemainingViolation
     */
    public void setRemainingViolation(String value)
    {
        setAttributeInternal(REMAININGVIOLATION, value);
    }

    /**
     * Gets the attribute value for IntSloId using the alias name IntSloId.
     * @return the IntSloId
     */
    public String getIntSloId()
    {
        return (String) getAttributeInternal(INTSLOID);
    }

    /**
     * Sets <code>value</code> as attribute value for IntSloId using the alias name IntSloId.
     * @param value value to set the  IntSloId
     */
    public void setIntSloId(String value)
    {
        setAttributeInternal(INTSLOID, value);
    }

    /**
     * Gets the view accessor <code>RowIterator</code> SliChartData1.
     */
    public RowIterator getSliChartData1()
    {
        return (RowIterator) getAttributeInternal(SLICHARTDATA1);
    }

    /**
     * Gets the view accessor <code>RowIterator</code> SliMetricData.
     */
    public RowIterator getSliMetricData()
    {
        return (RowIterator) getAttributeInternal(SLIMETRICDATA);
    }

    /**
     * Gets the view accessor <code>RowIterator</code> SliAvailData.
     */
    public RowIterator getSliAvailData()
    {
        return (RowIterator) getAttributeInternal(SLIAVAILDATA);
    }

    /**
     * Gets the view accessor <code>RowIterator</code> SloStatusData.
     */
    public RowIterator getSloStatusData()
    {
        return (RowIterator) getAttributeInternal(SLOSTATUSDATA);
    }

    /**
     * Gets the view accessor <code>RowIterator</code> SliViolations.
     */
    public RowIterator getSliViolations()
    {
        return (RowIterator) getAttributeInternal(SLIVIOLATIONS);
    }

    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     * @param index
     * @param attrDef
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
    {
        // Indexes outside the range covered by the enum are passed to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: generated method. Do not modify.
     * @param index
     * @param value
     * @param attrDef
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
    {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * Looks up the given key in the resource bundle for the session locale.
     * @return the localized text
     */
    public String getLocalizedString(String key)
    {
    	SloInfoVOImpl vo = (SloInfoVOImpl)getViewObject();
    	Locale locale = vo.getDBTransaction().getSession().getLocale();
        ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.sdkImpl.core.regions.model.SdkcoreRegionsUiModelMsg",locale);
        // ResourceBundle.getString throws MissingResourceException for an absent key and never
        // returns null, so the empty-string branch is not reached through a missing key.
        if(rb.getString(key) != null)
        {
        	return rb.getString(key);
        }
        else
        {
        	return "";
        }
    }
    
    
    /**
	 * Formats the given time in days as hours, minutes and seconds using the
	 * localized SEC, MIN_SEC or HOUR_MIN_SEC pattern.
	 *
	 * @param timeInDays
	 * @return the formatted time
	 */
    static public String formatTimeLength(Locale locale, double timeInDays) {
        // Extract hrs, min and sec
        int[] comps = getTimeComponents(timeInDays);
        int iHr = comps[0];
        int iMin = comps[1];
        int iSec = comps[2];

        // Carry rounded seconds
        if(iSec==60) {
            iSec = 0;
            iMin++;
        }
        // Handle minutes
        if(iMin==60) {
            iMin = 0;
            iHr++;
        }

        // Two-digit padding is used only for the minutes and seconds that follow a larger unit, so
        // 5 seconds after a minute shows as 05.
        NumberFormat formatter = NumberFormat.getIntegerInstance();
        formatter.setMinimumIntegerDigits(2);

        ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.sdkImpl.core.regions.model.SdkcoreRegionsUiModelMsg",locale);

        String timeStr = "";

        // The seconds-only pattern gets an unpadded value because no larger unit comes before it.
        if(iHr==0)
        {
            if(iMin==0)
            {
                timeStr = MessageFormat.format(rb.getString("SEC"), new Object[]{Integer.toString(iSec)});
            }
            else
            {
            	
                timeStr = MessageFormat.format(rb.getString("MIN_SEC"), new Object[]
                          {Integer.toString(iMin),formatter.format(iSec)});                
            }
        }
        else
        {
            timeStr = MessageFormat.format(rb.getString("HOUR_MIN_SEC"), new Object[]{Integer.toString(iHr),formatter.format(iMin),formatter.format(iSec)});
        }

        return timeStr;
    }
	
    /**
	 * Extracts the hr/min/sec components from the given time in days
	 * @param timeInDays
	 * @return
	 */    
    static public int[] getTimeComponents(double timeInDays) {
        // The time is truncated to whole hours and minutes, and only the seconds are rounded. For
        // example, 0.1 day gives 2.4 hours, which becomes 2 hours, 24 minutes and 0 seconds.
        double dHr = timeInDays * 24d;
        // The cast truncates toward zero, so a negative input yields negative or zero components
        // instead of borrowing from a larger unit.
        int iHr = (int)dHr;
        double dMin = (dHr-iHr)*60d;
        int iMin = (int)dMin;
        double dSec = (dMin-iMin)*60d;
        int iSec = (int)Math.round(dSec);

        return new int[] {iHr, iMin, iSec};
    }
}
