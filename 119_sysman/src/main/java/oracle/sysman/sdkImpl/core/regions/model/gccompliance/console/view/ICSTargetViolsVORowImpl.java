/*
 * Holds one row of a view object whose attributes are read and written by integer index through
 * getAttributeInternal and setAttributeInternal. The nested AttributesEnum gives each attribute
 * its index from declaration order and ties that index to the typed getter and setter. The
 * generated getAttrInvokeAccessor and setAttrInvokeAccessor use the enum to route index-based
 * access back into those accessors. Most accessors pass values straight through, but getCsName
 * looks up a locale-specific display name in a resource bundle keyed by CsNameNlsid and falls back
 * to the stored CsName when no translation is found.
 */
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;

public class ICSTargetViolsVORowImpl extends EMViewRowImpl {
    /**
     * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
     */
    public static enum AttributesEnum {
        /**
         * Declaration order matters: index() adds ordinal() to firstIndex, so this first constant
         * gets index 0 and each later one the next number. The static index constants below are
         * derived from it, so moving a constant changes which slot its accessors read and write.
         */
        RootCsGuid
        {
            @Override
            public Object get(ICSTargetViolsVORowImpl obj)
            {
                return obj.getRootCsGuid();
            }

            // The cast makes a value of the wrong type fail with ClassCastException here, before
            // anything is stored; null passes the cast and is stored as null.
            @Override
            public void put(ICSTargetViolsVORowImpl obj, Object value)
            {
                obj.setRootCsGuid((oracle.jbo.domain.Raw)value);
            }

        }
        ,
        CsGuid
        {
            @Override
            public Object get(ICSTargetViolsVORowImpl obj)
            {
                return obj.getCsGuid();
            }

            @Override
            public void put(ICSTargetViolsVORowImpl obj, Object value)
            {
                obj.setCsGuid((oracle.jbo.domain.Raw)value);
            }

        }
        ,
        RqsGuid
        {
            @Override
            public Object get(ICSTargetViolsVORowImpl obj)
            {
                return obj.getRqsGuid();
            }

            @Override
            public void put(ICSTargetViolsVORowImpl obj, Object value)
            {
                obj.setRqsGuid((oracle.jbo.domain.Raw)value);
            }

        }
        ,
        RootTargetGuid
        {
            @Override
            public Object get(ICSTargetViolsVORowImpl obj)
            {
                return obj.getRootTargetGuid();
            }

            @Override
            public void put(ICSTargetViolsVORowImpl obj, Object value)
            {
                obj.setRootTargetGuid((oracle.jbo.domain.Raw)value);
            }

        }
        ,
        TargetGuid
        {
            @Override
            public Object get(ICSTargetViolsVORowImpl obj)
            {
                return obj.getTargetGuid();
            }

            @Override
            public void put(ICSTargetViolsVORowImpl obj, Object value)
            {
                obj.setTargetGuid((oracle.jbo.domain.Raw)value);
            }

        }
        ,
        /**
         * Unlike the Raw-typed GUID attributes above, ParentGuid and the two parent attributes
         * after it are held and cast as String.
         */
        ParentGuid
        {
            @Override
            public Object get(ICSTargetViolsVORowImpl obj)
            {
                return obj.getParentGuid();
            }

            @Override
            public void put(ICSTargetViolsVORowImpl obj, Object value)
            {
                obj.setParentGuid((String)value);
            }

        }
        ,
        ParentRqsGuid
        {
            @Override
            public Object get(ICSTargetViolsVORowImpl obj)
            {
                return obj.getParentRqsGuid();
            }

            @Override
            public void put(ICSTargetViolsVORowImpl obj, Object value)
            {
                obj.setParentRqsGuid((String)value);
            }

        }
        ,
        ParentTargetGuid
        {
            @Override
            public Object get(ICSTargetViolsVORowImpl obj)
            {
                return obj.getParentTargetGuid();
            }

            @Override
            public void put(ICSTargetViolsVORowImpl obj, Object value)
            {
                obj.setParentTargetGuid((String)value);
            }

        }
        ,
        /**
         * Because get calls getCsName, any index-based read of attribute 8 returns the translated
         * name when one exists rather than only the stored value, while put stores the value
         * unchanged.
         */
        CsName
        {
            @Override
            public Object get(ICSTargetViolsVORowImpl obj)
            {
                return obj.getCsName();
            }

            @Override
            public void put(ICSTargetViolsVORowImpl obj, Object value)
            {
                obj.setCsName((String)value);
            }

        }
        ,
        TargetName
        {
            @Override
            public Object get(ICSTargetViolsVORowImpl obj)
            {
                return obj.getTargetName();
            }

            @Override
            public void put(ICSTargetViolsVORowImpl obj, Object value)
            {
                obj.setTargetName((String)value);
            }

        }
        ,
        RootTargetName
        {
            @Override
            public Object get(ICSTargetViolsVORowImpl obj)
            {
                return obj.getRootTargetName();
            }

            @Override
            public void put(ICSTargetViolsVORowImpl obj, Object value)
            {
                obj.setRootTargetName((String)value);
            }

        }
        ,
        RootTargetType
        {
            @Override
            public Object get(ICSTargetViolsVORowImpl obj)
            {
                return obj.getRootTargetType();
            }

            @Override
            public void put(ICSTargetViolsVORowImpl obj, Object value)
            {
                obj.setRootTargetType((String)value);
            }

        }
        ,
        SumSTotalViolations
        {
            @Override
            public Object get(ICSTargetViolsVORowImpl obj)
            {
                return obj.getSumSTotalViolations();
            }

            @Override
            public void put(ICSTargetViolsVORowImpl obj, Object value)
            {
                obj.setSumSTotalViolations((oracle.jbo.domain.Number)value);
            }

        }
        ,
        Severity
        {
            @Override
            public Object get(ICSTargetViolsVORowImpl obj)
            {
                return obj.getSeverity();
            }

            @Override
            public void put(ICSTargetViolsVORowImpl obj, Object value)
            {
                obj.setSeverity((oracle.jbo.domain.Number)value);
            }

        }
        ,
        /**
         * Last constant, ordinal 14, so count() returns 15 and valid indexes run from 0 to 14.
         */
        CsNameNlsid
        {
            @Override
            public Object get(ICSTargetViolsVORowImpl obj)
            {
                return obj.getCsNameNlsid();
            }

            @Override
            public void put(ICSTargetViolsVORowImpl obj, Object value)
            {
                obj.setCsNameNlsid((String)value);
            }

        }
        ;
        /**
         * Cache of values(), filled on the first staticValues() call and returned as the same
         * array afterwards.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Offset added to every ordinal; with 0, an attribute's index equals its ordinal.
         */
        private static int firstIndex = 0;
        
        public abstract Object get(ICSTargetViolsVORowImpl object);
        public abstract void put(ICSTargetViolsVORowImpl object, Object value);
        
        /**
         * Example: CsName has ordinal 8, so index() returns 0 + 8 = 8, the value CSNAME holds.
         */
        public int index()
        {
            return AttributesEnum.firstIndex() + ordinal();
        }
        
        public static int firstIndex()
        {
            return firstIndex;
        }
        
        /**
         * One past the last valid index; the two accessor dispatch methods use it as the exclusive
         * upper bound.
         */
        public static int count()
        {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }
        
        /**
         * values() builds a new array on each call, so the result is kept in vals and reused by
         * later calls, and all callers share that one array.
         */
        public static AttributesEnum[] staticValues()
        {
            if (vals == null)
            {
                vals = AttributesEnum.values();
            }
            return vals;
        } 
    }
   
   /**
    * Shared by all rows of this class and used only by getCsName, to report a missing translation
    * key.
    */
   private static Logger logger = Logger.getLogger(ICSTargetViolsVORowImpl.class);
   
   /**
    * Overwritten by every getCsName call and only read within that same call, so it holds the
    * bundle for the locale of the latest lookup.
    */
   private ResourceBundle complianceRscBundle = null;
   
	/**
     * This is the default constructor (do not remove).
     */
    public ICSTargetViolsVORowImpl() {
    }
	/**
	 * These indexes are computed from the enum when the class initializes, so they always match
	 * the enum's declaration order.
	 */
	public static final int ROOTCSGUID = AttributesEnum.RootCsGuid.index();
    public static final int CSGUID = AttributesEnum.CsGuid.index();
    public static final int RQSGUID = AttributesEnum.RqsGuid.index();
    public static final int ROOTTARGETGUID = AttributesEnum.RootTargetGuid.index();
    public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
    public static final int PARENTGUID = AttributesEnum.ParentGuid.index();
    public static final int PARENTRQSGUID = AttributesEnum.ParentRqsGuid.index();
    public static final int PARENTTARGETGUID = AttributesEnum.ParentTargetGuid.index();
    public static final int CSNAME = AttributesEnum.CsName.index();
    public static final int TARGETNAME = AttributesEnum.TargetName.index();
    public static final int ROOTTARGETNAME = AttributesEnum.RootTargetName.index();
    public static final int ROOTTARGETTYPE = AttributesEnum.RootTargetType.index();
    public static final int SUMSTOTALVIOLATIONS = AttributesEnum.SumSTotalViolations.index();
    public static final int SEVERITY = AttributesEnum.Severity.index();
    public static final int CSNAMENLSID = AttributesEnum.CsNameNlsid.index();

    /**
     * Reads the RootCsGuid slot by index and casts it to Raw; the other plain getters below follow
     * the same pattern with their own index and type.
     */
    public oracle.jbo.domain.Raw getRootCsGuid() {
        return (oracle.jbo.domain.Raw)getAttributeInternal(ROOTCSGUID);
    }

    public void setRootCsGuid(oracle.jbo.domain.Raw value) {
        setAttributeInternal(ROOTCSGUID, value);
    }

    public oracle.jbo.domain.Raw getCsGuid() {
        return (oracle.jbo.domain.Raw)getAttributeInternal(CSGUID);
    }

    public void setCsGuid(oracle.jbo.domain.Raw value) {
        setAttributeInternal(CSGUID, value);
    }

    public oracle.jbo.domain.Raw getRqsGuid() {
        return (oracle.jbo.domain.Raw)getAttributeInternal(RQSGUID);
    }

    public void setRqsGuid(oracle.jbo.domain.Raw value) {
        setAttributeInternal(RQSGUID, value);
    }

    public oracle.jbo.domain.Raw getRootTargetGuid() {
        return (oracle.jbo.domain.Raw)getAttributeInternal(ROOTTARGETGUID);
    }

    public void setRootTargetGuid(oracle.jbo.domain.Raw value) {
        setAttributeInternal(ROOTTARGETGUID, value);
    }

    public oracle.jbo.domain.Raw getTargetGuid() {
        return (oracle.jbo.domain.Raw)getAttributeInternal(TARGETGUID);
    }

    public void setTargetGuid(oracle.jbo.domain.Raw value) {
        setAttributeInternal(TARGETGUID, value);
    }

    public String getParentGuid() {
        return (String)getAttributeInternal(PARENTGUID);
    }

    public void setParentGuid(String value) {
        setAttributeInternal(PARENTGUID, value);
    }

    public String getParentRqsGuid() {
        return (String)getAttributeInternal(PARENTRQSGUID);
    }

    public void setParentRqsGuid(String value) {
        setAttributeInternal(PARENTRQSGUID, value);
    }

    public String getParentTargetGuid() {
        return (String)getAttributeInternal(PARENTTARGETGUID);
    }

    public void setParentTargetGuid(String value) {
        setAttributeInternal(PARENTTARGETGUID, value);
    }

    /**
     * Returns the translated name when CsNameNlsid is set and the bundle has that key; otherwise
     * it returns the stored CsName value, which may be null.
     */
    public String getCsName() {
    	String csNameTranslated = null;
    	// The bundle is loaded for the locale of the current application module session on each
    	// call, so a change of session locale shows up on the next read. If the bundle itself
    	// can't be found, getBundle throws MissingResourceException here, outside the try below.
    	complianceRscBundle = ResourceBundle.getBundle("oracle.sysman.core.gccompliance.rsc.ComplianceProxyMsg", getApplicationModule().getSession().getLocale());
    	// Rows without a key skip the lookup and return the stored name.
    	if (getCsNameNlsid() != null) {
             // NLSID exists so csname will need to be translated
        	 try {
        		 // The NLSID value is the bundle key: a row whose CsNameNlsid matches a bundle
        		 // entry returns that entry's text for the session locale instead of the stored
        		 // name.
        		 csNameTranslated = complianceRscBundle.getString((getCsNameNlsid()));
			 } catch (MissingResourceException e) {
				// A missing key is logged and swallowed, which leaves csNameTranslated null so the
				// stored name is returned below.
				logger.severe("MissingResourceException for NLSID : " + getCsNameNlsid());
		     }
        }
       if (csNameTranslated != null) {
         return csNameTranslated;
       }
        // Fallback when there is no key or no matching bundle entry.
        return (String)getAttributeInternal(CSNAME);
    }

    public void setCsName(String value) {
        setAttributeInternal(CSNAME, value);
    }

    public String getTargetName() {
        return (String)getAttributeInternal(TARGETNAME);
    }

    public void setTargetName(String value) {
        setAttributeInternal(TARGETNAME, value);
    }

    public String getRootTargetName() {
        return (String)getAttributeInternal(ROOTTARGETNAME);
    }

    public void setRootTargetName(String value) {
        setAttributeInternal(ROOTTARGETNAME, value);
    }

    public String getRootTargetType() {
        return (String)getAttributeInternal(ROOTTARGETTYPE);
    }

    public void setRootTargetType(String value) {
        setAttributeInternal(ROOTTARGETTYPE, value);
    }

    public oracle.jbo.domain.Number getSumSTotalViolations() {
        return (oracle.jbo.domain.Number)getAttributeInternal(SUMSTOTALVIOLATIONS);
    }

    public void setSumSTotalViolations(oracle.jbo.domain.Number value) {
        setAttributeInternal(SUMSTOTALVIOLATIONS, value);
    }

    public oracle.jbo.domain.Number getSeverity() {
        return (oracle.jbo.domain.Number)getAttributeInternal(SEVERITY);
    }

    public void setSeverity(oracle.jbo.domain.Number value) {
        setAttributeInternal(SEVERITY, value);
    }

    /**
     * Key that getCsName uses for the translation lookup; it is returned as stored, without
     * translation.
     */
    public String getCsNameNlsid() {
        return (String)getAttributeInternal(CSNAMENLSID);
    }

    public void setCsNameNlsid(String value) {
        setAttributeInternal(CSNAMENLSID, value);
    }

    /**
     * getAttrInvokeAccessor: generated method. DO NOT MODIFY.
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Only indexes 0 through 14 belong to this class. For example, index 14 maps to
        // staticValues()[14], which is CsNameNlsid, and its get calls getCsNameNlsid().
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        // Indexes outside this class's range go to the superclass handling.
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: generated method. DO NOT MODIFY.
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // Same range check as the getter. For example, index 8 runs CsName.put, which casts the
        // value to String and calls setCsName.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Return so the superclass setter does not also handle an index already applied here.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
