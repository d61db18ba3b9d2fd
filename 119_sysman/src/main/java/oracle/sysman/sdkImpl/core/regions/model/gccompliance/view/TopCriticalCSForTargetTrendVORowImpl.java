package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Row class for the per-target compliance standard trend view; CsName is returned localized when a
 * message key is present.
 */
public class TopCriticalCSForTargetTrendVORowImpl extends EMViewRowImpl
{
    /**
     * Reassigned on every getCsName call using the session locale, so it always reflects the
     * current session's locale.
     */
    private ResourceBundle complianceRscBundle    = null;

    private static Logger   logger       = Logger
                                                      .getLogger(TopCriticalCSForTargetTrendVORowImpl.class);

    /**
     * The constant order must match the view's attribute order; index() depends on ordinal(), so
     * moving a constant changes the index of every later one.
     */
    public enum AttributesEnum
    {
        CsId
        {
            public Object get(TopCriticalCSForTargetTrendVORowImpl object)
            {
                return object.getCsId();
            }

            public void put(TopCriticalCSForTargetTrendVORowImpl object, Object value)
            {
                object.setCsId((Number) value);
            }
        },
        CsName
        {
            public Object get(TopCriticalCSForTargetTrendVORowImpl object)
            {
                return object.getCsName();
            }

            public void put(TopCriticalCSForTargetTrendVORowImpl object, Object value)
            {
                object.setCsName((String) value);
            }
        },
        SnapshotTs
        {
            public Object get(TopCriticalCSForTargetTrendVORowImpl object)
            {
                return object.getSnapshotTs();
            }

            public void put(TopCriticalCSForTargetTrendVORowImpl object, Object value)
            {
                object.setSnapshotTs((Date) value);
            }
        },
        AvgComplianceScore
        {
            public Object get(TopCriticalCSForTargetTrendVORowImpl object)
            {
                return object.getAvgComplianceScore();
            }

            public void put(TopCriticalCSForTargetTrendVORowImpl object, Object value)
            {
                object.setAvgComplianceScore((Number) value);
            }
        },
        AvgNumViolations
        {
            public Object get(TopCriticalCSForTargetTrendVORowImpl object)
            {
                return object.getAvgNumViolations();
            }

            public void put(TopCriticalCSForTargetTrendVORowImpl object, Object value)
            {
                object.setAvgNumViolations((Number) value);
            }
        },
        CsDnameNlsid
        {
            public Object get(TopCriticalCSForTargetTrendVORowImpl object)
            {
                return object.getCsDnameNlsid();
            }

            public void put(TopCriticalCSForTargetTrendVORowImpl object, Object value)
            {
                object.setCsDnameNlsid((String) value);
            }
        };
        /**
         * Lazily cached values() array, shared by every row of this class.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(TopCriticalCSForTargetTrendVORowImpl object);

        public abstract void put(TopCriticalCSForTargetTrendVORowImpl object, Object value);

        public int index()
        {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex()
        {
            return firstIndex;
        }

        /**
         * With firstIndex 0 and six constants this returns 6, so indexes 0 to 5 are handled by
         * this enum.
         */
        public static int count()
        {
            return AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length);
        }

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
     * Computed at class load from the enum, e.g. CSDNAMENLSID is 5 with firstIndex 0.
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
    public TopCriticalCSForTargetTrendVORowImpl()
    {
    }

    /**
     * Gets the attribute value for CsId using the alias name CsId.
     * @return Compliance standard Id
     */
    public Number getCsId()
    {
        return (Number) getAttributeInternal(CSID);
    }

    /**
     * Sets <Code>value</code> as attribute value for CsId using the alias name CsId.
     * @param value value to set the CsId
     */
    public void setCsId(Number value)
    {
        setAttributeInternal(CSID, value);
    }

    /**
     * Gets the attribute value for CsName using the alias name CsName.
     * @return Compliance standard name
     */
    public String getCsName()
    {
        //----------------------------------------------------|
        // Look up the localized Compliance Standard name in the
        // resource bundle when an NLSID is present; otherwise
        // the stored name is used.
        //----------------------------------------------------|
        complianceRscBundle = ResourceBundle.getBundle("oracle.sysman.core.gccompliance.rsc.ComplianceProxyMsg",
                this.getApplicationModule().getSession().getLocale());
        // Stays null unless a localized string is found, which selects the fallback below.
        String csName = null;
        // Without a message key there is nothing to look up, so the stored name is used.
        if (this.getCsDnameNlsid() != null)
        {
            try
            {
                csName = complianceRscBundle.getString(this.getCsDnameNlsid());
            }
            catch (MissingResourceException e)
            {
                // A missing key is only logged, not rethrown, so the caller still receives the
                // stored name.
                logger.severe("MissingResourceException for NLSID : " + this.getCsDnameNlsid());
            }
        }
        //----------------------------------------------------|
        // Return the actual CS name when no localized value
        // was found.
        //----------------------------------------------------|
        if (csName != null)
        {
            return csName;
        }
        else
        {
            // Fallback when the key is null or not found in the bundle; the stored value itself
            // may also be null.
            return (String) getAttributeInternal(CSNAME);
        }
    }

    /**
     * Sets <Code>value</code> as attribute value for CsName using the alias name CsName.
     * @param value value to set the CsName
     */
    public void setCsName(String value)
    {
        setAttributeInternal(CSNAME, value);
    }

    /**
     * Gets the attribute value for SnapshotTs using the alias name SnapshotTs.
     * @return Timestamp corresponding to Compliance evaluation
     */
    public Date getSnapshotTs()
    {
        return (Date) getAttributeInternal(SNAPSHOTTS);
    }

    /**
     * Sets <Code>value</code> as attribute value for SnapshotTs using the alias name SnapshotTs.
     * @param value value to set the SnapshotTs
     */
    public void setSnapshotTs(Date value)
    {
        setAttributeInternal(SNAPSHOTTS, value);
    }

    /**
     * Gets the attribute value for AvgComplianceScore using the alias name AvgComplianceScore.
     * @return Compliance score value
     */
    public Number getAvgComplianceScore()
    {
        return (Number) getAttributeInternal(AVGCOMPLIANCESCORE);
    }

    /**
     * Sets <Code>value</code> as attribute value for AvgComplianceScore using the alias name AvgComplianceScore.
     * @param value value to set the AvgComplianceScore
     */
    public void setAvgComplianceScore(Number value)
    {
        setAttributeInternal(AVGCOMPLIANCESCORE, value);
    }

    /**
     * Gets the attribute value for AvgNumViolations using the alias name AvgNumViolations.
     * @return Number of compliance violations value.
     */
    public Number getAvgNumViolations()
    {
        return (Number) getAttributeInternal(AVGNUMVIOLATIONS);
    }

    /**
     * Sets <Code>value</code> as attribute value for AvgNumViolations using the alias name AvgNumViolations.
     * @param value value to set the AvgNumViolations
     */
    public void setAvgNumViolations(Number value)
    {
        setAttributeInternal(AVGNUMVIOLATIONS, value);
    }

    /**
     * Gets the attribute value for CsDnameNlsid using the alias name CsDnameNlsid.
     * @return Nls id corresponding to each xompliance standard names
     */
    public String getCsDnameNlsid()
    {
        return (String) getAttributeInternal(CSDNAMENLSID);
    }

    /**
     * Sets <Code>value</code> as attribute value for CsDnameNlsid using the alias name CsDnameNlsid.
     * @param value value to set the CsDnameNlsid
     */
    public void setCsDnameNlsid(String value)
    {
        setAttributeInternal(CSDNAMENLSID, value);
    }

    /**
     * @param index index of the desired attribute
     * @param attrDef the AttributeDefImpl object
     * @return the attribute value for the provided attribute index.
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
    {
        // Indexes in [firstIndex, count) go to the enum accessor; note that the CsName entry
        // returns the localized name, not the raw stored value.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            // Subtracting firstIndex maps the attribute index to an array position, e.g. index 1
            // gives CsName.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * @param index index of the desired attribute
     * @param value the value to assign to the provided attribute index.
     * @param attrDef the AttributeDefImpl object
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
    {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            // A value of the wrong type for the attribute fails with ClassCastException in the
            // enum put.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Return early so the superclass does not set the attribute again.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

}
