package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Row for the critical compliance standard trend query; attribute indexes come from AttributesEnum
 * order, so enum order and the view object's attribute order must agree.
 */
public class GroupTargetCriticalCSTrendVORowImpl extends EMViewRowImpl 
{
	/**
	 * Reassigned on every getCsName call, so it always reflects the session locale at that moment.
	 */
	private ResourceBundle complianceRscBundle = null;

	private static Logger logger = Logger.getLogger(GroupTargetCriticalCSTrendVORowImpl.class);
	
	/**
     * AttributesEnum: enum for identifying attributes and accessors. DO NOT MODIFY.
     */
    public enum AttributesEnum 
	{
        CsId 
		{
            public Object get(GroupTargetCriticalCSTrendVORowImpl obj) 
			{
                return obj.getCsId();
            }

            public void put(GroupTargetCriticalCSTrendVORowImpl obj, Object value) 
			{
                obj.setCsId((Number)value);
            }
        }
        ,CsName 
		{
            public Object get(GroupTargetCriticalCSTrendVORowImpl obj) 
			{
                return obj.getCsName();
            }

            public void put(GroupTargetCriticalCSTrendVORowImpl obj, Object value) 
			{
                obj.setCsName((String)value);
            }
        }
        ,SnapshotTs 
		{
            public Object get(GroupTargetCriticalCSTrendVORowImpl obj) 
			{
                return obj.getSnapshotTs();
            }

            public void put(GroupTargetCriticalCSTrendVORowImpl obj, Object value) 
			{
                obj.setSnapshotTs((Date)value);
            }
        }
        ,AvgComplianceScore 
		{
            public Object get(GroupTargetCriticalCSTrendVORowImpl obj) 
			{
                return obj.getAvgComplianceScore();
            }

            public void put(GroupTargetCriticalCSTrendVORowImpl obj, Object value) 
			{
                obj.setAvgComplianceScore((Number)value);
            }
        }
        ,AvgNumViolations 
		{
            public Object get(GroupTargetCriticalCSTrendVORowImpl obj) 
			{
                return obj.getAvgNumViolations();
            }

            public void put(GroupTargetCriticalCSTrendVORowImpl obj, Object value) 
			{
                obj.setAvgNumViolations((Number)value);
            }
        }
        ,CsDnameNlsid 
		{
            public Object get(GroupTargetCriticalCSTrendVORowImpl obj) 
			{
                return obj.getCsDnameNlsid();
            }

            public void put(GroupTargetCriticalCSTrendVORowImpl obj, Object value) 
			{
                obj.setCsDnameNlsid((String)value);
            }
        }
        ;
        /**
         * Cached copy of values() so the accessor dispatch does not allocate a new array on each
         * call.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Zero means attribute indexes start at the first enum constant; index() of CsId is 0 and
         * CsDnameNlsid is 5.
         */
        private static int firstIndex = 0;

        public int index() 
		{
            // Example: AvgComplianceScore has ordinal 3, so its index is 0 + 3 = 3.
            return AttributesEnum.firstIndex() + ordinal();
        }

        public abstract Object get(GroupTargetCriticalCSTrendVORowImpl object);
        public abstract void put(GroupTargetCriticalCSTrendVORowImpl object, Object value);
        public static int firstIndex() 
		{
            return firstIndex;
        }

        public static int count() 
		{
            // With six constants and firstIndex 0 this is 6, the exclusive upper bound checked by
            // the accessor dispatch.
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() 
		{
            // The check is not synchronized; concurrent first calls may each call values(), which
            // yields equal arrays, so the result is the same.
            if (vals == null) 
			{
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * These constants are computed from enum ordinals, so adding or reordering enum constants
     * shifts every index after the change.
     */
    public static final int CSID = AttributesEnum.CsId.index();
    public static final int CSNAME = AttributesEnum.CsName.index();
    public static final int SNAPSHOTTS = AttributesEnum.SnapshotTs.index();
    public static final int AVGCOMPLIANCESCORE = AttributesEnum.AvgComplianceScore.index();
    public static final int AVGNUMVIOLATIONS = AttributesEnum.AvgNumViolations.index();
    public static final int CSDNAMENLSID = AttributesEnum.CsDnameNlsid.index();

    /**
     * This is the default constructor (do not remove).
     */
    public GroupTargetCriticalCSTrendVORowImpl() 
	{
    }

    /**
     * Gets the attribute value for CsId using the alias name CsId
     * @return  the attribute value for CSID
     */
    public Number getCsId() 
	{
        return (Number)getAttributeInternal(CSID);
    }

    /**
     * Sets the <code>value</code> for the attribute CsId using the alias name CsId.
     * @param value value for CSID
     */
    public void setCsId(Number value) 
	{
        setAttributeInternal(CSID, value);
    }

    /**
     * Gets the attribute value for CsName using the alias name CsName.
     * The localized name from the compliance bundle is preferred; the stored value is the fallback.
     * @return  the attribute value for CSNAME
     */
    public String getCsName() 
	{
		// The bundle is looked up with the current session locale, so the same row can return
		// different names for sessions with different locales.
		complianceRscBundle = ResourceBundle.getBundle("oracle.sysman.core.gccompliance.rsc.ComplianceProxyMsg", this.getApplicationModule().getSession().getLocale());
		String nlsNameStr = null;
		
		// Without a message id there is nothing to look up and the stored name is returned.
		if(this.getCsDnameNlsid()!=null)
		{
			try
			{
				nlsNameStr=complianceRscBundle.getString((this.getCsDnameNlsid()));
			} 
			catch(MissingResourceException mre) 
			{
				// A missing key is logged and not rethrown, leaving nlsNameStr null so the stored
				// name is used instead.
				logger.severe("MissingResourceException for NLSID : " + this.getCsDnameNlsid(), new Object[0]);
			}
		} 
	  
		if(nlsNameStr != null) 
		{
			return nlsNameStr;
		} 
		else 
		{
			// Fallback when no id is set or the key is missing; may itself be null.
			return (String)getAttributeInternal(CSNAME);
		}
    }

    /**
     * Sets the <code>value</code> for the attribute CsName using the alias name CsName.
     * @param value value for CSNAME
     */
    public void setCsName(String value) 
	{
        setAttributeInternal(CSNAME, value);
    }

    /**
     * Gets the attribute value for SnapshotTs using the alias name SnapshotTs
     * @return  the attribute value for SNAPSHOTTS
     */
    public Date getSnapshotTs() 
	{
        return (Date)getAttributeInternal(SNAPSHOTTS);
    }

    /**
     * Sets the <code>value</code> for the attribute SnapshotTs using the alias name SnapshotTs.
     * @param value value for SNAPSHOTTS
     */
    public void setSnapshotTs(Date value) 
	{
        setAttributeInternal(SNAPSHOTTS, value);
    }

    /**
     * Gets the attribute value for AvgComplianceScore using the alias name AvgComplianceScore
     * @return  the attribute value for AVGCOMPLIANCESCORE
     */
    public Number getAvgComplianceScore() 
	{
        return (Number)getAttributeInternal(AVGCOMPLIANCESCORE);
    }

    /**
     * Sets the <code>value</code> for the attribute AvgComplianceScore using the alias name AvgComplianceScore.
     * @param value value for AVGCOMPLIANCESCORE
     */
    public void setAvgComplianceScore(Number value) 
	{
        setAttributeInternal(AVGCOMPLIANCESCORE, value);
    }

    /**
     * Gets the attribute value for AvgNumViolations using the alias name AvgNumViolations
     * @return  the attribute value for AVGNUMVIOLATIONS
     */
    public Number getAvgNumViolations() 
	{
        return (Number)getAttributeInternal(AVGNUMVIOLATIONS);
    }

    /**
     * Sets the <code>value</code> for the attribute AvgNumViolations using the alias name AvgNumViolations.
     * @param value value for AVGNUMVIOLATIONS
     */
    public void setAvgNumViolations(Number value) 
	{
        setAttributeInternal(AVGNUMVIOLATIONS, value);
    }

    /**
     * Gets the attribute value for CsDnameNlsid using the alias name CsDnameNlsid
     * @return  the attribute value for CSDNAMENLSID
     */
    public String getCsDnameNlsid() 
	{
        return (String)getAttributeInternal(CSDNAMENLSID);
    }

    /**
     * Sets the <code>value</code> for the attribute CsDnameNlsid using the alias name CsDnameNlsid.
     * @param value value for CSDNAMENLSID
     */
    public void setCsDnameNlsid(String value) 
	{
        setAttributeInternal(CSDNAMENLSID, value);
    }

    /**
     * getAttrInvokeAccessor: DO NOT MODIFY.
     * @param index index: The index of the attribute to get with the accessor
     * @param attrDef attribute attrDef
     * @return the value of the attribute
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception 
	{
        // Indexes outside this enum's range go to the superclass, so only the six listed
        // attributes use the typed accessors here.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) 
		{
            // Subtracting firstIndex turns the attribute index back into the enum array position.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: DO NOT MODIFY
     * @param index The index of the attribute to set with the accessor
     * @param value value to set the attribute to
     * @param attrDef attrDef
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception 
	{
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) 
		{
            // Routes the generic set through the typed setter, whose cast throws
            // ClassCastException for a value of the wrong type.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
