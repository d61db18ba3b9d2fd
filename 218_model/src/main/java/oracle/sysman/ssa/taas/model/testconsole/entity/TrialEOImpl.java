package oracle.sysman.ssa.taas.model.testconsole.entity;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

/**
 * Entity row for TrialEO; attributes are read and written by index through AttributesEnum, in the
 * order of the TrialEO definition.
 */
public class TrialEOImpl extends EMEntityImpl
{

    /**
     * Each constant's position is its attribute index, so reordering, inserting or removing a
     * constant shifts all later indexes and the public constants built from them.
     */
    public static enum AttributesEnum
    {
        TrialId()
        {
            public Object get(TrialEOImpl obj)
            {
                return obj.getTrialId();
            }

            public void put(TrialEOImpl obj, Object value)
            {
                obj.setTrialId((DBSequence) value);
            }
        }
        ,
        TrialGuid()
        {
            public Object get(TrialEOImpl obj)
            {
                return obj.getTrialGuid();
            }

            public void put(TrialEOImpl obj, Object value)
            {
                // TrialGuid has no public setter, so writes go straight to setAttributeInternal at
                // this constant's index.
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        Name()
        {
            public Object get(TrialEOImpl obj)
            {
                return obj.getName();
            }

            public void put(TrialEOImpl obj, Object value)
            {
                obj.setName((String) value);
            }
        }
        ,
        Description()
        {
            public Object get(TrialEOImpl obj)
            {
                return obj.getDescription();
            }

            public void put(TrialEOImpl obj, Object value)
            {
                obj.setDescription((String) value);
            }
        }
        ,
        Status()
        {
            public Object get(TrialEOImpl obj)
            {
                return obj.getStatus();
            }

            public void put(TrialEOImpl obj, Object value)
            {
                obj.setStatus((Number) value);
            }
        }
        ,
        IsDeleted()
        {
            public Object get(TrialEOImpl obj)
            {
                return obj.getIsDeleted();
            }

            public void put(TrialEOImpl obj, Object value)
            {
                obj.setIsDeleted((Number) value);
            }
        }
        ,
        Owner()
        {
            public Object get(TrialEOImpl obj)
            {
                return obj.getOwner();
            }

            public void put(TrialEOImpl obj, Object value)
            {
                obj.setOwner((String) value);
            }
        }
        ,
        CreationDate()
        {
            public Object get(TrialEOImpl obj)
            {
                return obj.getCreationDate();
            }

            public void put(TrialEOImpl obj, Object value)
            {
                // CreationDate has no public setter, so writes go straight to setAttributeInternal
                // at this constant's index.
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        TestId()
        {
            public Object get(TrialEOImpl obj)
            {
                return obj.getTestId();
            }

            public void put(TrialEOImpl obj, Object value)
            {
                obj.setTestId((Number) value);
            }
        }
        ,
        TrialProps()
        {
            public Object get(TrialEOImpl obj)
            {
                return obj.getTrialProps();
            }

            public void put(TrialEOImpl obj, Object value)
            {
                // TrialProps is an accessor returning a RowIterator with no setter; a put stores
                // the value directly at this index.
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        TrialMetrics()
        {
            public Object get(TrialEOImpl obj)
            {
                return obj.getTrialMetrics();
            }

            public void put(TrialEOImpl obj, Object value)
            {
                // TrialMetrics is an accessor returning a RowIterator with no setter; a put stores
                // the value directly at this index.
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        Test()
        {
            public Object get(TrialEOImpl obj)
            {
                return obj.getTest();
            }

            public void put(TrialEOImpl obj, Object value)
            {
                // Test is an association accessor; its put casts to TestEOImpl and throws
                // ClassCastException for any other type.
                obj.setTest((TestEOImpl) value);
            }
        };

        public abstract Object get(TrialEOImpl object);

        public abstract void put(TrialEOImpl object, Object value);

        public int index()
        {
            // With firstIndex 0, the index equals the ordinal: for example TestId, the ninth
            // constant, gets index 8.
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex()
        {
            return firstIndex;
        }

        public static int count()
        {
            // One past the last valid index: 0 plus 12 constants gives 12, so valid indexes are 0
            // through 11.
            return (AttributesEnum.firstIndex() + AttributesEnum.staticValues().length);
        }

        public static AttributesEnum[] staticValues()
        {
            // The values() array is cached to avoid a copy per dispatch; the check is not
            // synchronized, so two threads may each build an equal array.
            if(vals == null)
            {
                vals = AttributesEnum.values();
            }
            return vals;
        }

        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
    }

    /**
     * These constants are computed from enum ordinals when the class loads and follow the enum
     * order, not the order of the getters below.
     */
    public static final int TRIALID = AttributesEnum.TrialId.index();
    public static final int TRIALGUID = AttributesEnum.TrialGuid.index();
    public static final int NAME = AttributesEnum.Name.index();
    public static final int DESCRIPTION = AttributesEnum.Description.index();
    public static final int STATUS = AttributesEnum.Status.index();
    public static final int ISDELETED = AttributesEnum.IsDeleted.index();
    public static final int OWNER = AttributesEnum.Owner.index();
    public static final int CREATIONDATE = AttributesEnum.CreationDate.index();
    public static final int TESTID = AttributesEnum.TestId.index();
    public static final int TRIALPROPS = AttributesEnum.TrialProps.index();
    public static final int TRIALMETRICS = AttributesEnum.TrialMetrics.index();
    public static final int TEST = AttributesEnum.Test.index();

    /**
     * This is the default constructor.
     */
    public TrialEOImpl()
    {
    }

    /**
     * Gets defAccessor instance for TrialEO entity object.
     */
    public static synchronized EntityDefImpl getDefinitionObject()
    {
        // The definition is looked up once by its full name and cached; synchronization keeps
        // concurrent first calls to a single lookup.
        if (mDefinitionObject == null)
        {
            mDefinitionObject =
                    (EMEntityDefImpl) EntityDefImpl.findDefObject("oracle.sysman.ssa.taas.model.testconsole.entity.TrialEO");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for the DBSequence using the alias name TrialId.
     */
    public DBSequence getTrialId()
    {
        return (DBSequence) getAttributeInternal(TRIALID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the DBSequence using the alias name TrialId.
     */
    public void setTrialId(DBSequence value)
    {
        setAttributeInternal(TRIALID, value);
    }

    /**
     * Gets the attribute value for the Raw using the alias name TrialGuid.
     */
    public Raw getTrialGuid()
    {
        return (Raw) getAttributeInternal(TRIALGUID);
    }

    /**
     * Gets the attribute value for the String using the alias name Name.
     */
    public String getName()
    {
        return (String) getAttributeInternal(NAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for the String using the alias name Name.
     */
    public void setName(String value)
    {
        setAttributeInternal(NAME, value);
    }

    /**
     * Gets the attribute value for the String using the alias name Description.
     */
    public String getDescription()
    {
        return (String) getAttributeInternal(DESCRIPTION);
    }

    /**
     * Sets <code>value</code> as the attribute value for the String using the alias name Description.
     */
    public void setDescription(String value)
    {
        setAttributeInternal(DESCRIPTION, value);
    }

    /**
     * Gets the attribute value for the Number using the alias name Status.
     */
    public Number getStatus()
    {
        return (Number) getAttributeInternal(STATUS);
    }

    /**
     * Sets <code>value</code> as the attribute value for the Number using the alias name Status.
     */
    public void setStatus(Number value)
    {
        setAttributeInternal(STATUS, value);
    }

    /**
     * Gets the attribute value for the String using the alias name Owner.
     */
    public String getOwner()
    {
        return (String) getAttributeInternal(OWNER);
    }

    /**
     * Sets <code>value</code> as the attribute value for the String using the alias name Owner.
     */
    public void setOwner(String value)
    {
        setAttributeInternal(OWNER, value);
    }

    /**
     * Gets the attribute value for the EMDate using the alias name CreationDate.
     */
    public EMDate getCreationDate()
    {
        return (EMDate) getAttributeInternal(CREATIONDATE);
    }

    /**
     * Gets the attribute value for the Number using the alias name TestId.
     */
    public Number getTestId()
    {
        return (Number) getAttributeInternal(TESTID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the Number using the alias name TestId.
     */
    public void setTestId(Number value)
    {
        setAttributeInternal(TESTID, value);
    }

    /**
     * Gets the attribute value for the Number using the alias name IsDeleted.
     */
    public Number getIsDeleted()
    {
        return (Number) getAttributeInternal(ISDELETED);
    }

    /**
     * Sets <code>value</code> as the attribute value for the Number using the alias name IsDeleted.
     */
    public void setIsDeleted(Number value)
    {
        setAttributeInternal(ISDELETED, value);
    }

    /**
     * getAttrInvokeAccessor: dispatches reads of known attributes to their typed getters.
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
    {
        // Indexes outside [firstIndex, count) are not handled by this enum and go to the
        // superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            // The offset is subtracted so that index firstIndex maps to array slot 0.
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }

        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: dispatches writes of known attributes to their typed setters.
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
    {
        // Same range check as the read path; other indexes go to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Return here so the superclass does not set the attribute a second time.
            return;
        }

        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * Gets the accessor <code>RowIterator</code> TrialProps.
     */
    public RowIterator getTrialProps()
    {
        return (RowIterator) getAttributeInternal(TRIALPROPS);
    }

    /**
     * Gets the accessor <code>RowIterator</code> TrialMetrics.
     */
    public RowIterator getTrialMetrics()
    {
        return (RowIterator) getAttributeInternal(TRIALMETRICS);
    }

    /**
     * Gets the association accessor <code>TestEOImpl</code> Test.
     */
    public TestEOImpl getTest()
    {
        return (TestEOImpl) getAttributeInternal(TEST);
    }

    /**
     * Sets <code>value</code> as the association accessor <code>TestEOImpl</code> Test.
     */
    public void setTest(TestEOImpl value)
    {
        setAttributeInternal(TEST, value);
    }

    /**
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(DBSequence trialId)
    {
        // The key holds only trialId; TestId is an ordinary attribute and is not part of the key.
        return new Key(new Object[] { trialId });
    }

    private static EMEntityDefImpl mDefinitionObject;
}
