/*
 * Backs one row of a view object that summarizes event counts per target type. The target type,
 * four counts and a category bitset are read and written as indexed row attributes, while the
 * target type label, category label and formatted category are computed when read. The nested enum
 * maps each attribute index to its typed getter and setter. The two overridden accessor hooks use
 * that enum, so framework reads and writes by index reach those Java methods. Reading the
 * formatted category also writes CategoryExcluded, so that attribute reflects the most recent call
 * to getCategoryFormatted.
 */
package oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.view;

import java.util.Iterator;
import java.util.List;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.core.common.events.metadata.EventCategory;
import oracle.sysman.core.common.events.metadata.EventMetadataManager;
import oracle.sysman.core.common.events.model.util.EventMessageUtil;
import oracle.sysman.core.common.events.model.util.EventUtility;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

/**
 * SummaryStatusCountsVORowImpl row implementation for the SummaryStatusCountsVO view object.
 */
public class SummaryStatusCountsVORowImpl extends EMViewRowImpl 
{
	/**
	 * Declaration order fixes each attribute's index, because index() is firstIndex plus ordinal;
	 * reordering constants changes every index constant below and which accessor an index reaches.
	 */
	public enum AttributesEnum {
        TargetType {
            public Object get( SummaryStatusCountsVORowImpl obj ) {
                return obj.getTargetType();
            }

            public void put( SummaryStatusCountsVORowImpl obj, Object o ) {
                obj.setTargetType( (String)o );
            }
        }
        ,
        FatalCount {
            public Object get( SummaryStatusCountsVORowImpl obj ) {
                return obj.getFatalCount();
            }

            public void put( SummaryStatusCountsVORowImpl obj, Object o ) {
                obj.setFatalCount( (Integer)o );
            }
        }
        ,
        CriticalCount {
            public Object get( SummaryStatusCountsVORowImpl obj ) {
                return obj.getCriticalCount();
            }

            public void put( SummaryStatusCountsVORowImpl obj, Object o ) {
                obj.setCriticalCount( (Integer)o );
            }
        }
        ,
        WarningCount {
            public Object get( SummaryStatusCountsVORowImpl obj ) {
                return obj.getWarningCount();
            }

            public void put( SummaryStatusCountsVORowImpl obj, Object o ) {
                obj.setWarningCount( (Integer)o );
            }
        }
        ,
        EscalatedCount {
            public Object get( SummaryStatusCountsVORowImpl obj ) {
                return obj.getEscalatedCount();
            }

            public void put( SummaryStatusCountsVORowImpl obj, Object o ) {
                obj.setEscalatedCount( (Integer)o );
            }
        }
        ,
        CategoryBitSet {
            public Object get( SummaryStatusCountsVORowImpl obj ) {
                return obj.getCategoryBitSet();
            }

            public void put( SummaryStatusCountsVORowImpl obj, Object o ) {
                obj.setCategoryBitSet( (Integer)o );
            }
        }
        ,
        TargetTypeLabel {
            public Object get( SummaryStatusCountsVORowImpl obj ) {
                return obj.getTargetTypeLabel();
            }

            public void put( SummaryStatusCountsVORowImpl obj, Object o ) {
                obj.setTargetTypeLabel( (String)o );
            }
        }
        ,
        CategoryLabel {
            public Object get( SummaryStatusCountsVORowImpl obj ) {
                return obj.getCategoryLabel();
            }

            public void put( SummaryStatusCountsVORowImpl obj, Object o ) {
                obj.setCategoryLabel( (String)o );
            }
        }
        ,
        CategoryFormatted {
            public Object get( SummaryStatusCountsVORowImpl obj ) {
                return obj.getCategoryFormatted();
            }

            public void put( SummaryStatusCountsVORowImpl obj, Object o ) {
                obj.setCategoryFormatted( (String)o );
            }
        }
        ,
        CategoryExcluded {
            public Object get( SummaryStatusCountsVORowImpl obj ) {
                return obj.getCategoryExcluded();
            }

            public void put( SummaryStatusCountsVORowImpl obj, Object o ) {
                obj.setCategoryExcluded( (String)o );
            }
        }
        ;
        /**
         * Lazily filled copy of values(), so the accessor hooks do not clone the array on every
         * attribute access.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(SummaryStatusCountsVORowImpl object);
        public abstract void put(SummaryStatusCountsVORowImpl object,  Object value);
        
        /**
         * With firstIndex 0, TargetType is 0 and CategoryExcluded is 9.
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
         * One past the last index this enum handles, 10 here; the accessor hooks treat indexes in
         * [firstIndex, count) as their own.
         */
        public static int count()
        {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }
       
        /**
         * The null check is not synchronized, so concurrent first calls may each fill vals, each
         * with an equal array.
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
	 * These constants are computed from the enum, so they always agree with the dispatch in the
	 * accessor hooks.
	 */
	public static final int TARGETTYPE = AttributesEnum.TargetType.index();
	public static final int FATALCOUNT = AttributesEnum.FatalCount.index();
	public static final int CRITICALCOUNT = AttributesEnum.CriticalCount.index();
	public static final int WARNINGCOUNT = AttributesEnum.WarningCount.index();
	public static final int ESCALATEDCOUNT = AttributesEnum.EscalatedCount.index();
	public static final int CATEGORYBITSET = AttributesEnum.CategoryBitSet.index();
	public static final int TARGETTYPELABEL = AttributesEnum.TargetTypeLabel.index();
	public static final int CATEGORYLABEL = AttributesEnum.CategoryLabel.index();
	public static final int CATEGORYFORMATTED = AttributesEnum.CategoryFormatted.index();
	public static final int CATEGORYEXCLUDED = AttributesEnum.CategoryExcluded.index();
	/**
     * This is the default constructor (do not remove).
     */
	public SummaryStatusCountsVORowImpl(){
		super();
	}		
	
	/**
	 * Gets the attribute value for TargetType - calls getAttributeInternal.
	 * 
	 * @return String
	 */
	public String getTargetType() {
		// The cast assumes the attribute holds a String, as setTargetType stores.
		return (String) getAttributeInternal(TARGETTYPE);
	}

	/**
	 * Sets the value for attribute TargetType - calls setAttributeInternal .
	 * @param value
	 **/
	public void setTargetType(String value) {
		setAttributeInternal(TARGETTYPE, value);
	}

	/**
	 * Get the attribute value for FatalCount using the column name FATALCOUNT.
	 * 
	 * @return Integer
	 */
	public Integer getFatalCount() {
		return (Integer) getAttributeInternal(FATALCOUNT);
	}
	
	/**
	 * Sets the value for attribute FatalCount to value.
	 * @param value
	 */
	public void setFatalCount(Integer value) {
		setAttributeInternal(FATALCOUNT, value);
	}
	public Integer getCriticalCount() {
		return (Integer) getAttributeInternal(CRITICALCOUNT);
	}
	public void setCriticalCount(Integer value) {
		setAttributeInternal(CRITICALCOUNT, value);
	}
	public Integer getWarningCount() {
		return (Integer) getAttributeInternal(WARNINGCOUNT);
	}
	public void setWarningCount(Integer value) {
		setAttributeInternal(WARNINGCOUNT, value);
	}
	public Integer getEscalatedCount() {
		return (Integer) getAttributeInternal(ESCALATEDCOUNT);
	}
	public void setEscalatedCount(Integer value) {
		setAttributeInternal(ESCALATEDCOUNT, value);
	}
	public Integer getCategoryBitSet() {
		return (Integer) getAttributeInternal(CATEGORYBITSET);
	}
	public void setCategoryBitSet(Integer value) {
		setAttributeInternal(CATEGORYBITSET, value);
	}

	/**
	 * Gets the localized label for the target type of this row.
	 * 
	 * @return String
	 */
	
	public String getTargetTypeLabel() {
		// Derived on each call from TargetType through TargetMetricUtil rather than read from the
		// stored TargetTypeLabel attribute; with no target type it returns null.
		if( getTargetType() != null )
			return TargetMetricUtil.getLocalizedTargetTypeLabel( getTargetType() );   
		return null;		
	}

	/**
	 * Sets the value for attribute TargetTypeLabel to value.
	 * @param value
	 */
	public void setTargetTypeLabel(String value) {
		setAttributeInternal(TARGETTYPELABEL, value);
	}

	/**
	 * Gets the localized label for the category bitset, or "Others" when no category is set.
	 * 
	 * @return String
	 */
	public String getCategoryLabel() {
		// The comparison unboxes CategoryBitSet, so the attribute must be non-null; zero and
		// negative values both take the "Others" branch.
		if( getCategoryBitSet() > 0 )
		{   
		    // The label is localized for the locale of the current execution context.
		    return EventUtility.getCategoryLabel(getCategoryBitSet(), EMExecutionContext.getExecutionContext().getLocale()) ;
		}else{ 
			// EVT_OTHERS is looked up in the named message bundle, with "Others" as the fallback
			// text.
			return EventMessageUtil.getLocalizedLabel(EMExecutionContext.getExecutionContext().getLocale(),"EVT_OTHERS", "oracle.sysman.sdkImpl.core.regions.view.SdkcoreRegionsPublicUiMsg", "Others");
		}
	}

	/**
	 * Sets the value for attribute CategoryLabel to value.
	 * @param value
	 */
	public void setCategoryLabel(String value) {
		setAttributeInternal(CATEGORYLABEL, value);
	}


	/**
	 * Builds the formatted category value and sets CategoryExcluded accordingly.
	 * 
	 * @return String
	 */
	public String getCategoryFormatted() {

		// Zero means no specific category for this row; any other value is returned as its decimal
		// string below.
		int intCat = getCategoryBitSet().intValue();
		String catFormatted = "";

		EventMetadataManager evtMetaMgr = EventMetadataManager.getInstance();
		
		List<EventCategory> categList = evtMetaMgr.getCategories();
	

		StringBuffer sbCateg = new StringBuffer();

		// Zero bitset: the result lists categories instead of a bitset, and CategoryExcluded
		// becomes "1".
		if (intCat == 0) {

			// The SelectedCategories bind parameter of the owning view object decides which
			// category list is built; when set it must be a comma-separated String of category
			// internal names.
			Object oCat = this.getViewObject().getNamedWhereClauseParam("SelectedCategories");

			if (oCat == null) {

				// Without a selection, only the Availability, Security and Performance categories
				// are used, and their bitmaps are written as numbers.
				Iterator<EventCategory> iter = categList.iterator();
				while (iter.hasNext()) {
					EventCategory metaCateg = iter.next();
					if (metaCateg.getInternalName().equals("Availability")
							|| (metaCateg.getInternalName().equals("Security")) || (metaCateg.getInternalName().equals("Performance"))) {
						// Each bitmap is followed by a comma, so the result has one trailing comma
						// to strip; bitmaps 1, 2 and 4 give "1,2,4," and then "1,2,4".
						sbCateg.append("" + metaCateg.getBitmap() + ",");
					}
				}
				catFormatted = sbCateg.toString();
				// An empty builder, when none of the three categories is in the metadata, leaves
				// catFormatted as "" with nothing to strip.
				if (catFormatted != null && catFormatted.length() > 0) {
					catFormatted = catFormatted.substring(0, catFormatted.length() - 1);
				}
			} else {
				String chosenCat = (String) oCat;
				// Tokens are not trimmed, so "Security, Performance" only matches Security; the
				// space makes " Performance" differ.
				String[] splitCat = chosenCat.split(",");
				Iterator<EventCategory> iter = categList.iterator();
				while (iter.hasNext()) {
					EventCategory metaCateg = iter.next();
					boolean isChosen = false;
					String catName = metaCateg.getInternalName();
					// Names are emitted in metadata list order, not selection order, and the loop
					// stops at the first match, so a name repeated in the selection is written
					// once; tokens unknown to the metadata are dropped.
					for (int i = 0; i < splitCat.length && !isChosen; i++) {
						if (catName.equals(splitCat[i])) {
							isChosen = true;
							sbCateg.append("" + catName + ",");
						}
					}
				}
				// With Availability and Security selected, the result is "Availability,Security"
				// once the trailing comma is removed.
				catFormatted = sbCateg.toString();

				if (catFormatted != null && catFormatted.length() > 0) {
					catFormatted = catFormatted.substring(0, catFormatted.length() - 1);
				}

			}
			// "1" marks that the row carries a category list rather than a bitset of its own.
			this.setCategoryExcluded("1");

		} else {

			// Nonzero bitset: for example 6 becomes "6", and CategoryExcluded is set to "0".
			catFormatted = intCat + ""; // the bitset of the chosen categories
			this.setCategoryExcluded("0");

		}

		return catFormatted;
	}

	/**
	 * Sets the value for attribute CATEGORYFORMATTED to value.
	 * @param value
	 */
	public void setCategoryFormatted(String value) {
		setAttributeInternal(CATEGORYFORMATTED, value);
	}


	/**
	 * Gets the attribute value for  CATEGORYEXCLUDED using the column name  CATEGORYEXCLUDED.
	 * 
	 * @return String
	 */
	public String getCategoryExcluded() {
		return (String) getAttributeInternal(CATEGORYEXCLUDED);
	}

	/**
	 * Sets the value for attribute  CATEGORYEXCLUDED to value.
	 * @param value
	 */
	public void setCategoryExcluded(String value) {
		setAttributeInternal(CATEGORYEXCLUDED, value);
	}

	/**
	 * Indexes this row defines are routed to the enum's getter, so computed attributes such as the
	 * labels are what the framework sees; any other index goes to the superclass.
	 */
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
	{   
	    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
	        return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
	    }
	    return super.getAttrInvokeAccessor(index, attrDef);
	}
	
	/**
	 * Writes by index go through the typed setters, whose casts fail on a value of the wrong type;
	 * the return keeps the superclass from handling the same index as well.
	 */
	protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
	{
	    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
	        AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value); return;
	    }
	    super.setAttrInvokeAccessor(index, value, attrDef);
	}

	
}
