package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row class for the top critical targets trend view; each attribute is reached by an index derived
 * from its position in AttributesEnum.
 */
public class TopCritcalTargetsTrendVORowImpl extends EMViewRowImpl
{


    /**
     * The constant order here must match the attribute order of the view definition, because
     * index() is built from ordinal(); reordering or inserting a constant shifts every index after
     * it.
     */
    public enum AttributesEnum
    {
        RootTargetGuid
        {
            public Object get(TopCritcalTargetsTrendVORowImpl object)
            {
                return object.getRootTargetGuid();
            }

            public void put(TopCritcalTargetsTrendVORowImpl object, Object value)
            {
                object.setRootTargetGuid((Raw) value);
            }
        },
        TargetId
        {
            public Object get(TopCritcalTargetsTrendVORowImpl object)
            {
                return object.getTargetId();
            }

            public void put(TopCritcalTargetsTrendVORowImpl object, Object value)
            {
                object.setTargetId((Number) value);
            }
        },
        TargetName
        {
            public Object get(TopCritcalTargetsTrendVORowImpl object)
            {
                return object.getTargetName();
            }

            public void put(TopCritcalTargetsTrendVORowImpl object, Object value)
            {
                object.setTargetName((String) value);
            }
        },
        SnapshotTs
        {
            public Object get(TopCritcalTargetsTrendVORowImpl object)
            {
                return object.getSnapshotTs();
            }

            public void put(TopCritcalTargetsTrendVORowImpl object, Object value)
            {
                object.setSnapshotTs((Date) value);
            }
        },
        AvgComplianceScore
        {
            public Object get(TopCritcalTargetsTrendVORowImpl object)
            {
                return object.getAvgComplianceScore();
            }

            public void put(TopCritcalTargetsTrendVORowImpl object, Object value)
            {
                object.setAvgComplianceScore((Number) value);
            }
        },
        AvgNumViolations
        {
            public Object get(TopCritcalTargetsTrendVORowImpl object)
            {
                return object.getAvgNumViolations();
            }

            public void put(TopCritcalTargetsTrendVORowImpl object, Object value)
            {
                object.setAvgNumViolations((Number) value);
            }
        };
        /**
         * Cached copy of values(), filled lazily so repeated index lookups do not allocate a new
         * array each time.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Zero means the first constant maps to attribute index 0; all indexes are offset by this
         * value.
         */
        private static int firstIndex = 0;

        public abstract Object get(TopCritcalTargetsTrendVORowImpl object);

        public abstract void put(TopCritcalTargetsTrendVORowImpl object, Object value);

        /**
         * Worked example: with firstIndex 0, SnapshotTs has ordinal 3 and so index 3.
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
         * One past the last handled index: with firstIndex 0 and six constants this is 6, so
         * indexes 0 to 5 are handled here.
         */
        public static int count()
        {
            return AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length);
        }

        public static AttributesEnum[] staticValues()
        {
            // The check and assignment are not synchronized; concurrent first calls may each store
            // values(), which yields equal arrays.
            if (vals == null)
            {
                vals = AttributesEnum.values();
            }
            return vals;
        }

    }

    /**
     * These constants are computed once at class load from the enum, so they always agree with the
     * enum order.
     */
    public static final int ROOTTARGETGUID = AttributesEnum.RootTargetGuid.index();

    public static final int TARGETID = AttributesEnum.TargetId.index();

    public static final int TARGETNAME = AttributesEnum.TargetName.index();

    public static final int SNAPSHOTTS = AttributesEnum.SnapshotTs.index();

    public static final int AVGCOMPLIANCESCORE = AttributesEnum.AvgComplianceScore.index();

    public static final int AVGNUMVIOLATIONS = AttributesEnum.AvgNumViolations.index();

    /**
     * This is the default constructor (do not remove).
     */
    public TopCritcalTargetsTrendVORowImpl()
    {
    }

    /**
     * Gets the attribute value for RootTargetGuid using the alias name RootTargetGuid.
     * @return the guid of the target for which require complaince score
     */
    public Raw getRootTargetGuid()
    {
        return (Raw) getAttributeInternal(ROOTTARGETGUID);
    }

    /**
     * Sets <Code>value</code> as attribute value for RootTargetGuid using the alias name RootTargetGuid.
     * @param value value to set the RootTargetGuid
     */
    public void setRootTargetGuid(Raw value)
    {
        setAttributeInternal(ROOTTARGETGUID, value);
    }

    /**
     * Gets the attribute value for TargetId using the alias name TargetId.
     * @return topK target_id
     */
    public Number getTargetId()
    {
        return (Number) getAttributeInternal(TARGETID);
    }

    /**
     * Sets <Code>value</code> as attribute value for TargetId using the alias name TargetId.
     * @param value value to set the TargetId
     */
    public void setTargetId(Number value)
    {
        setAttributeInternal(TARGETID, value);
    }

    /**
     * Gets the attribute value for TargetName using the alias name TargetName.
     * @return topK target_name
     */
    public String getTargetName()
    {
        return (String) getAttributeInternal(TARGETNAME);
    }

    /**
     * Sets <Code>value</code> as attribute value for TargetName using the alias name TargetName.
     * @param value value to set the TargetName
     */
    public void setTargetName(String value)
    {
        setAttributeInternal(TARGETNAME, value);
    }

    /**
     * Gets the attribute value for SnapshotTs using the alias name SnapshotTs.
     * @return snapshot timestamp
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
     * @return average compliance score for given start and end date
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
     * @return Average number of violations for given start and end date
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
     * @param index index of the desired attribute
     * @param attrDef the AttributeDefImpl object
     * @return the attribute value for the provided attribute index.
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
    {
        // Indexes in [firstIndex, count) are dispatched to the enum's typed accessor; anything
        // outside falls through to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            // Subtracting firstIndex turns the attribute index back into an array position, e.g.
            // index 4 gives AvgComplianceScore.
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
            // The enum put casts to the attribute's type, so a value of the wrong type raises
            // ClassCastException here.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Return early so the superclass does not set the same attribute a second time.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

}
