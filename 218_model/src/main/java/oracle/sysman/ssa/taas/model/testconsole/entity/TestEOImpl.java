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
 * Entity row for TestEO, with attributes read and written by index through AttributesEnum; the
 * index order must match the attribute order of the TestEO definition.
 */
public class TestEOImpl extends EMEntityImpl
{

    /**
     * Each constant maps one attribute to its typed getter and setter; its position gives the
     * attribute index, so reordering, inserting or removing a constant shifts every index after
     * it.
     */
    public static enum AttributesEnum
    {
        TestId()
        {
            public Object get(TestEOImpl obj)
            {
                return obj.getTestId();
            }

            public void put(TestEOImpl obj, Object value)
            {
                obj.setTestId((DBSequence) value);
            }
        }
        ,
        TestGuid()
        {
            public Object get(TestEOImpl obj)
            {
                return obj.getTestGuid();
            }

            // TestGuid has no public setter, so writes go straight to setAttributeInternal at this
            // constant's index.
            public void put(TestEOImpl obj, Object value)
            {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        Name()
        {
            public Object get(TestEOImpl obj)
            {
                return obj.getName();
            }

            public void put(TestEOImpl obj, Object value)
            {
                obj.setName((String) value);
            }
        }
        ,
        TestDrvTypeId()
        {
            public Object get(TestEOImpl obj)
            {
                return obj.getTestDrvTypeId();
            }

            public void put(TestEOImpl obj, Object value)
            {
                obj.setTestDrvTypeId((Number) value);
            }
        }
        ,
        AssetId()
        {
            public Object get(TestEOImpl obj)
            {
                return obj.getAssetId();
            }

            public void put(TestEOImpl obj, Object value)
            {
                obj.setAssetId((Number) value);
            }
        }
        ,
        Description()
        {
            public Object get(TestEOImpl obj)
            {
                return obj.getDescription();
            }

            public void put(TestEOImpl obj, Object value)
            {
                obj.setDescription((String) value);
            }
        }
        ,
        Status()
        {
            public Object get(TestEOImpl obj)
            {
                return obj.getStatus();
            }

            public void put(TestEOImpl obj, Object value)
            {
                obj.setStatus((Number) value);
            }
        }
        ,
        Owner()
        {
            public Object get(TestEOImpl obj)
            {
                return obj.getOwner();
            }

            public void put(TestEOImpl obj, Object value)
            {
                obj.setOwner((String) value);
            }
        }
        ,
        CreationDate()
        {
            public Object get(TestEOImpl obj)
            {
                return obj.getCreationDate();
            }

            public void put(TestEOImpl obj, Object value)
            {
                // CreationDate has no public setter, so writes go straight to setAttributeInternal
                // at this constant's index.
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        TestProps()
        {
            public Object get(TestEOImpl obj)
            {
                return obj.getTestProps();
            }

            public void put(TestEOImpl obj, Object value)
            {
                // TestProps is an accessor returning a RowIterator with no setter; a put stores
                // the value directly at this index.
                obj.setAttributeInternal(index(), value);
            }
        };

        public abstract Object get(TestEOImpl object);

        public abstract void put(TestEOImpl object, Object value);

        public int index()
        {
            // With firstIndex 0, the index equals the ordinal: for example Status, the seventh
            // constant, gets index 6.
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex()
        {
            return firstIndex;
        }

        public static int count()
        {
            // One past the last valid index: 0 plus 10 constants gives 10, so valid indexes are 0
            // through 9.
            return (AttributesEnum.firstIndex() + AttributesEnum.staticValues().length);
        }

        public static AttributesEnum[] staticValues()
        {
            // values() returns a new array on each call, so the first result is kept and reused;
            // the check is not synchronized, so two threads may each build an equal array.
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
     * These constants are computed from enum ordinals when the class loads, so they change
     * whenever the enum order changes.
     */
    public static final int TESTID = AttributesEnum.TestId.index();
    public static final int TESTGUID = AttributesEnum.TestGuid.index();
    public static final int NAME = AttributesEnum.Name.index();
    public static final int TESTDRVTYPEID = AttributesEnum.TestDrvTypeId.index();
    public static final int ASSETID = AttributesEnum.AssetId.index();
    public static final int DESCRIPTION = AttributesEnum.Description.index();
    public static final int STATUS = AttributesEnum.Status.index();
    public static final int OWNER = AttributesEnum.Owner.index();
    public static final int CREATIONDATE = AttributesEnum.CreationDate.index();
    public static final int TESTPROPS = AttributesEnum.TestProps.index();

    /**
     * This is the default constructor.
     */
    public TestEOImpl()
    {
    }

    /**
     * Gets defAccessor instance for TestEO entity object.
     */
    public static synchronized EntityDefImpl getDefinitionObject()
    {
        // The definition is looked up once by its full name and cached; the method is synchronized
        // so that concurrent first calls do a single lookup.
        if (mDefinitionObject == null)
        {
            mDefinitionObject =
                    (EMEntityDefImpl) EntityDefImpl.findDefObject("oracle.sysman.ssa.taas.model.testconsole.entity.TestEO");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for the DBSequence using the alias name TestId.
     */
    public DBSequence getTestId()
    {
        return (DBSequence) getAttributeInternal(TESTID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the DBSequence using the alias name TestId.
     */
    public void setTestId(DBSequence value)
    {
        setAttributeInternal(TESTID, value);
    }

    /**
     * Gets the attribute value for the Raw using the alias name TestGuid.
     */
    public Raw getTestGuid()
    {
        return (Raw) getAttributeInternal(TESTGUID);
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
     * Gets the attribute value for the Number using the alias name TestDrvTypeId.
     */
    public Number getTestDrvTypeId()
    {
        return (Number) getAttributeInternal(TESTDRVTYPEID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the Number using the alias name TestDrvTypeId.
     */
    public void setTestDrvTypeId(Number value)
    {
        setAttributeInternal(TESTDRVTYPEID, value);
    }

    /**
     * Gets the attribute value for the Number using the alias name AssetId.
     */
    public Number getAssetId()
    {
        return (Number) getAttributeInternal(ASSETID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the Number using the alias name AssetId.
     */
    public void setAssetId(Number value)
    {
        setAttributeInternal(ASSETID, value);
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
     * getAttrInvokeAccessor: dispatches reads of known attributes to their typed getters.
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
    {
        // Only indexes in [firstIndex, count) belong to this enum; any other index, such as one
        // added by a subclass or the framework, is passed to the superclass.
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
        // Same range check as the read path: indexes outside this enum's range go to the
        // superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
        {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Return here so the superclass does not set the same attribute a second time.
            return;
        }

        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * Gets the accessor <code>RowIterator</code> TestProps.
     */
    public RowIterator getTestProps()
    {
        return (RowIterator) getAttributeInternal(TESTPROPS);
    }

    /**
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(DBSequence testId)
    {
        // The key holds only testId, in the same order as the entity's primary key attributes.
        return new Key(new Object[] { testId });
    }

    private static EMEntityDefImpl mDefinitionObject;
}
