package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.StackedCigar;

/**
 * Row for the group target overview query; attribute indexes follow AttributesEnum order, so that
 * order must match the view object's attribute order.
 */
public class GroupTargetOverviewVORowImpl extends EMViewRowImpl 
{
	/**
	 * Reassigned on each getCsDname call, so it always follows the current session locale.
	 */
	private ResourceBundle complianceRscBundle = null;

	private static Logger logger = Logger.getLogger(GroupTargetOverviewVORowImpl.class);
	
	/**
     * AttributesEnum: enum for identifying attributes and accessors. DO NOT MODIFY.
     */
    public enum AttributesEnum 
	{
        CsGuid 
		{
            public Object get(GroupTargetOverviewVORowImpl obj) 
			{
                return obj.getCsGuid();
            }

            public void put(GroupTargetOverviewVORowImpl obj, Object value) 
			{
                obj.setCsGuid((Raw)value);
            }
        }
        ,CsDname 
		{
            public Object get(GroupTargetOverviewVORowImpl obj) 
			{
                return obj.getCsDname();
            }

            public void put(GroupTargetOverviewVORowImpl obj, Object value) 
			{
                obj.setCsDname((String)value);
            }
        }
        ,CsIname 
		{
            public Object get(GroupTargetOverviewVORowImpl obj) 
			{
                return obj.getCsIname();
            }

            public void put(GroupTargetOverviewVORowImpl obj, Object value) 
			{
                obj.setCsIname((String)value);
            }
        }
        ,Author 
		{
            public Object get(GroupTargetOverviewVORowImpl obj) 
			{
                return obj.getAuthor();
            }

            public void put(GroupTargetOverviewVORowImpl obj, Object value) 
			{
                obj.setAuthor((String)value);
            }
        }
        ,Version 
		{
            public Object get(GroupTargetOverviewVORowImpl obj) 
			{
                return obj.getVersion();
            }

            public void put(GroupTargetOverviewVORowImpl obj, Object value) 
			{
                obj.setVersion((Number)value);
            }
        }
        ,CritViolartions 
		{
            public Object get(GroupTargetOverviewVORowImpl obj) 
			{
                return obj.getCritViolartions();
            }

            public void put(GroupTargetOverviewVORowImpl obj, Object value) 
			{
                obj.setCritViolartions((Number)value);
            }
        }
        ,WarnViolations 
		{
            public Object get(GroupTargetOverviewVORowImpl obj) 
			{
                return obj.getWarnViolations();
            }

            public void put(GroupTargetOverviewVORowImpl obj, Object value) 
			{
                obj.setWarnViolations((Number)value);
            }
        }
        ,MwarnViolations 
		{
            public Object get(GroupTargetOverviewVORowImpl obj) 
			{
                return obj.getMwarnViolations();
            }

            public void put(GroupTargetOverviewVORowImpl obj, Object value) 
			{
                obj.setMwarnViolations((Number)value);
            }
        }
        ,ComplianceScore 
		{
            public Object get(GroupTargetOverviewVORowImpl obj) 
			{
                return obj.getComplianceScore();
            }

            public void put(GroupTargetOverviewVORowImpl obj, Object value) 
			{
                obj.setComplianceScore((Number)value);
            }
        }
        ,TargetGuid 
		{
            public Object get(GroupTargetOverviewVORowImpl obj) 
			{
                return obj.getTargetGuid();
            }

            public void put(GroupTargetOverviewVORowImpl obj, Object value) 
			{
                obj.setTargetGuid((Raw)value);
            }
        }
        ,TargetType 
		{
            public Object get(GroupTargetOverviewVORowImpl obj) 
			{
                return obj.getTargetType();
            }

            public void put(GroupTargetOverviewVORowImpl obj, Object value) 
			{
                obj.setTargetType((String)value);
            }
        }
        ,TargetName 
		{
            public Object get(GroupTargetOverviewVORowImpl obj) 
			{
                return obj.getTargetName();
            }

            public void put(GroupTargetOverviewVORowImpl obj, Object value) 
			{
                obj.setTargetName((String)value);
            }
        }
        
        ,CsDnameNlsid 
		{
            public Object get(GroupTargetOverviewVORowImpl obj) 
			{
                return obj.getCsDnameNlsid();
            }

            public void put(GroupTargetOverviewVORowImpl obj, Object value) 
			{
                obj.setCsDnameNlsid((String)value);
            }
        }
        ,CS 
		{
            public Object get(GroupTargetOverviewVORowImpl obj) 
			{
                return obj.getCS();
            }

            public void put(GroupTargetOverviewVORowImpl obj, Object value) 
			{
                obj.setCS(value);
            }
        }
        
        
        ;
        /**
         * Cached values() array reused by the accessor dispatch.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Zero means CsGuid has index 0 and CS, the fourteenth constant, has index 13.
         */
        private static int firstIndex = 0;

        public int index() 
		{
            return AttributesEnum.firstIndex() + ordinal();
        }

        public abstract Object get(GroupTargetOverviewVORowImpl object);
        public abstract void put(GroupTargetOverviewVORowImpl object, Object value);
        public static int firstIndex() 
		{
            return firstIndex;
        }

        public static int count() 
		{
            // With fourteen constants and firstIndex 0 this is 14, the exclusive upper bound for
            // the dispatch range.
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() 
		{
            // Unsynchronized lazy init; a race only causes values() to be called more than once
            // with equal results.
            if (vals == null) 
			{
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * Derived from enum ordinals; inserting a constant mid-enum shifts every later index, CS
     * included.
     */
    public static final int CSGUID = AttributesEnum.CsGuid.index();
    public static final int CSDNAME = AttributesEnum.CsDname.index();
    public static final int CSINAME = AttributesEnum.CsIname.index();
    public static final int AUTHOR = AttributesEnum.Author.index();
    public static final int VERSION = AttributesEnum.Version.index();
    public static final int CRITVIOLARTIONS = AttributesEnum.CritViolartions.index();
    public static final int WARNVIOLATIONS = AttributesEnum.WarnViolations.index();
    public static final int MWARNVIOLATIONS = AttributesEnum.MwarnViolations.index();
    public static final int COMPLIANCESCORE = AttributesEnum.ComplianceScore.index();
    
    public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
    public static final int TARGETTYPE = AttributesEnum.TargetType.index();
    public static final int TARGETNAME = AttributesEnum.TargetName.index();
   
    public static final int CSDNAMENLSID = AttributesEnum.CsDnameNlsid.index();
    public static final int CS = AttributesEnum.CS.index();
    /**
     * This is the default constructor (do not remove).
     */
    public GroupTargetOverviewVORowImpl() 
	{
    }

    /**
     * Gets the attribute value for CsGuid using the alias name CsGuid
     * @return  the attribute value for CsGuid
     */
    public Raw getCsGuid() 
	{
        return (Raw)getAttributeInternal(CSGUID);
    }

    /**
     * Sets the <code>value</code> for the attribute CsGuid using the alias name CsGuid.
     * @param value value for CsGuid
     */
    public void setCsGuid(Raw value) 
	{
        setAttributeInternal(CSGUID, value);
    }

    /**
     * Gets the attribute value for CsDname using the alias name CsDname.
     * The localized name from the compliance bundle is preferred; the stored value is the fallback.
     * @return  the attribute value for CsDname
     */
    public String getCsDname() 
	{
		// Uses the session locale, so two sessions may see different names for the same row.
		complianceRscBundle = ResourceBundle.getBundle("oracle.sysman.core.gccompliance.rsc.ComplianceProxyMsg", this.getApplicationModule().getSession().getLocale());
		String nlsNameStr=null;
		
		// With no message id the stored display name is returned directly.
		if(this.getCsDnameNlsid()!=null)
		{
			try
			{
				nlsNameStr=complianceRscBundle.getString((this.getCsDnameNlsid()));
			} 
			catch(MissingResourceException mre) 
			{
				// A missing key is only logged; nlsNameStr stays null and the stored name is the
				// fallback.
				logger.severe("MissingResourceException for NLSID : " + this.getCsDnameNlsid(), new Object[0]);
			}
		} 
	  
		if(nlsNameStr != null) 
		{
			return nlsNameStr;
		} 
		else 
		{
			// Returned when no id is set or the lookup failed; may be null.
			return (String)getAttributeInternal(CSDNAME);
		}
    }

    /**
     * Sets the <code>value</code> for the attribute CsDname using the alias name CsDname.
     * @param value value for CsDname
     */
    public void setCsDname(String value) 
	{
        setAttributeInternal(CSDNAME, value);
    }

    /**
     * Gets the attribute value for CsIname using the alias name CsIname
     * @return  the attribute value for CsIname
     */
    public String getCsIname() 
	{
        return (String)getAttributeInternal(CSINAME);
    }

    /**
     * Sets the <code>value</code> for the attribute CsIname using the alias name CsIname.
     * @param value value for CsIname
     */
    public void setCsIname(String value) 
	{
        setAttributeInternal(CSINAME, value);
    }

    /**
     * Gets the attribute value for Author using the alias name Author
     * @return  the attribute value for Author
     */
    public String getAuthor() 
	{
        return (String)getAttributeInternal(AUTHOR);
    }

    /**
     * Sets the <code>value</code> for the attribute Author using the alias name Author.
     * @param value value for Author
     */
    public void setAuthor(String value) 
	{
        setAttributeInternal(AUTHOR, value);
    }

    /**
     * Gets the attribute value for Version using the alias name Version
     * @return  the attribute value for Version
     */
    public Number getVersion() 
	{
        return (Number)getAttributeInternal(VERSION);
    }

    /**
     * Sets the <code>value</code> for the attribute Version using the alias name Version.
     * @param value value for Version
     */
    public void setVersion(Number value) 
	{
        setAttributeInternal(VERSION, value);
    }

    /**
     * Gets the attribute value for CritViolartions using the alias name CritViolartions
     * @return  the attribute value for CritViolartions
     */
    public Number getCritViolartions() 
	{
        return (Number)getAttributeInternal(CRITVIOLARTIONS);
    }

    /**
     * Sets the <code>value</code> for the attribute CritViolartions using the alias name CritViolartions.
     * @param value value for CritViolartions
     */
    public void setCritViolartions(Number value) 
	{
        setAttributeInternal(CRITVIOLARTIONS, value);
    }

    /**
     * Gets the attribute value for WarnViolations using the alias name WarnViolations
     * @return  the attribute value for WarnViolations
     */
    public Number getWarnViolations() 
	{
        return (Number)getAttributeInternal(WARNVIOLATIONS);
    }

    /**
     * Sets the <code>value</code> for the attribute WarnViolations using the alias name WarnViolations.
     * @param value value for WarnViolations
     */
    public void setWarnViolations(Number value) 
	{
        setAttributeInternal(WARNVIOLATIONS, value);
    }

    /**
     * Gets the attribute value for MwarnViolations using the alias name MwarnViolations
     * @return  the attribute value for MwarnViolations
     */
    public Number getMwarnViolations() 
	{
        return (Number)getAttributeInternal(MWARNVIOLATIONS);
    }

    /**
     * Sets the <code>value</code> for the attribute MwarnViolations using the alias name MwarnViolations.
     * @param value value for MwarnViolations
     */
    public void setMwarnViolations(Number value) 
	{
        setAttributeInternal(MWARNVIOLATIONS, value);
    }

    /**
     * Gets the attribute value for ComplianceScore using the alias name ComplianceScore
     * @return  the attribute value for ComplianceScore
     */
    public Number getComplianceScore() 
	{
        return (Number)getAttributeInternal(COMPLIANCESCORE);
    }

    /**
     * Sets the <code>value</code> for the attribute ComplianceScore using the alias name ComplianceScore.
     * @param value value for ComplianceScore
     */
    public void setComplianceScore(Number value) 
	{
        setAttributeInternal(COMPLIANCESCORE, value);
    }

    /**
     * Gets the attribute value for TargetGuid using the alias name TargetGuid
     * @return  the attribute value for TargetGuid
     */
    public Raw getTargetGuid() 
	{
        return (Raw)getAttributeInternal(TARGETGUID);
    }

    /**
     * Sets the <code>value</code> for the attribute TargetGuid using the alias name TargetGuid.
     * @param value value for TargetGuid
     */
    public void setTargetGuid(Raw value) 
	{
        setAttributeInternal(TARGETGUID, value);
    }

    /**
     * Gets the attribute value for TargetType using the alias name TargetType
     * @return  the attribute value for TargetType
     */
    public String getTargetType() 
	{
        return (String)getAttributeInternal(TARGETTYPE);
    }

    /**
     * Sets the <code>value</code> for the attribute TargetType using the alias name TargetType.
     * @param value value for TargetType
     */
    public void setTargetType(String value) 
	{
        setAttributeInternal(TARGETTYPE, value);
    }

    /**
     * Gets the attribute value for TargetName using the alias name TargetName
     * @return  the attribute value for TargetName
     */
    public String getTargetName() 
	{
        return (String)getAttributeInternal(TARGETNAME);
    }

    /**
     * Sets the <code>value</code> for the attribute TargetName using the alias name TargetName.
     * @param value value for TargetName
     */
    public void setTargetName(String value) 
	{
        setAttributeInternal(TARGETNAME, value);
    }

    /**
     * Gets the attribute value for CsDnameNlsid using the alias name CsDnameNlsid
     * @return  the attribute value for CsDnameNlsid
     */
    public String getCsDnameNlsid() 
	{
        return (String)getAttributeInternal(CSDNAMENLSID);
    }

    /**
     * Sets the <code>value</code> for the attribute CsDnameNlsid using the alias name CsDnameNlsid.
     * @param value value for CsDnameNlsid
     */
    public void setCsDnameNlsid(String value) 
	{
        setAttributeInternal(CSDNAMENLSID, value);
    }

    /**
     * Gets the attribute value for CS using the alias name CS.
     * Builds a compliance score cigar chart and returns its chart data.
     * @return  the attribute value for CS
     */
    public Object getCS() 
	{
        // Built fresh on every call, so the getter never returns a value stored through setCS.
        StackedCigar cs = null;
    
          cs = new StackedCigar();
          // A 100 pixel width with segments summing to 100 lets the score map one-to-one onto
          // pixels when it lies in 0..100.
          cs.setWidthInPixel(100);
          cs.setHeight (10);
          cs.setUseBorder(true);
          // Throws NullPointerException if ComplianceScore is null; intValue truncates, so 87.9
          // draws as 87.
          cs.addElement(new StackedCigar.CigarElement(StackedCigar.IMAGE_NEUTRAL_BORDER, "Compliance Score", this.getComplianceScore().intValue()));
          // The empty segment fills the rest of the bar: a score of 87 gives segments of 87 and
          // 13. A score above 100 makes this width negative.
          cs.addElement(new StackedCigar.CigarElement(StackedCigar.IMAGE_EMPTY_BORDER,"empty",  100 - this.getComplianceScore().intValue()));
    
     
        return cs.getChartData();
	  
    }

    /**
     * Sets the <code>value</code> for the attribute CS using the alias name CS.
     * @param value value for CS
     */
    public void setCS(Object value) 
	{
        // The stored value is never read back, because getCS always recomputes.
        setAttributeInternal(CS, value);
    }

    /**
     * getAttrInvokeAccessor: DO NOT MODIFY.
     * @param index index: The index of the attribute to get with the accessor
     * @param attrDef attribute attrDef
     * @return the value of the attribute
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception 
	{
        // Only indexes 0 through 13 go to the typed getters; anything else is left to the
        // superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) 
		{
            // For CS this runs the chart build in getCS, not a plain attribute read.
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
            // Each put casts to the attribute's declared type, so a value of the wrong type throws
            // ClassCastException.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
