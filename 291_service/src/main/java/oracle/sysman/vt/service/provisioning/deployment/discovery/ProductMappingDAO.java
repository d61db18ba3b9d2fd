/*
 * Looks up which target type and target metadata version a product class and optional product
 * version map to, by searching the software library for components of type Virtualization and
 * subtype Product Mapping. getProductMappingDTO builds an AND filter from the subtype, the
 * PRODUCT_CLASS property and, when given, the PRODUCT_VERSION property, then picks one matching
 * component and hands it to populateProductMappingDTOFromSWLIBComp. That method reads the lock
 * flag, the internal path and the two target properties into a ProductMappingDTO. A mapping that
 * lacks either target property is reported as no mapping, that is null.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

class ProductMappingDAO {

    private static final String INSERT_PRODUCT_MAPPING = "INSERT INTO VT_PRODUCT_SWLIB_MAPPINGS VALUES (VT_PRODUCT_SWLIB_MAPPINGS_SEQ.nextval, ?, ?, ?, ?, ?, ?, ?)";
    private static final String GET_PRODUCT_MAPPING_BY_PROD_DETAILS = "SELECT * FROM VT_PRODUCT_SWLIB_MAPPINGS WHERE PRODUCT_CLASS=? AND PRODUCT_VERSION=?";
    private static final String GET_PRODUCT_MAPPING_BY_MAPPING_ID = "SELECT * FROM VT_PRODUCT_SWLIB_MAPPINGS WHERE MAPPING_ID=?";
    private static final String UPDATE_PRODUCT_MAPPING = "UPDATE VT_PRODUCT_SWLIB_MAPPINGS SET TARGET_TYPE=?, TYPE_META_VER=?, SWLIB_COMP_PATH=?, SWLIB_COMP_REV=? WHERE PRODUCT_CLASS=? AND PRODUCT_VERSION=?";
    private static final String DELET_PRODUCT_MAPPING_BY_PROD_DETAILS = "DELETE FROM VT_PRODUCT_SWLIB_MAPPINGS WHERE PRODUCT_CLASS=? AND PRODUCT_VERSION=?";

    private static final String COMP_TYPE =  "Virtualization";
    private static final String COMP_SUB_TYPE = "Product Mapping";
    /**
     * These property names serve twice: as search properties when filtering components, and as
     * keys into a component's entity property dictionary when reading values.
     */
    private static final String PROP_PRODUCT_CLASS = "PRODUCT_CLASS";
    private static final String PROP_PRODUCT_VERSION = "PRODUCT_VERSION";
    private static final String PROP_TARGET_TYPE = "TARGET_TYPE";
    private static final String PROP_TARGET_META_VER = "TARGET_META_VER";

    /**
     * Returns null when nothing matches or when the chosen component lacks a target type or
     * metadata version. When a version is given but finds nothing, the method calls itself once
     * with a null version, so the match then rests on the product class alone and the returned DTO
     * carries a null product version; e.g. class X with version 2, where no version-2 component
     * exists but one class-X component does, yields that component's mapping with version null.
     */
    public static ProductMappingDTO getProductMappingDTO(String productClass, String productVersion) throws Exception {
        ProductMappingDTO rtnObj = null;

        try {
            VtServiceUtil.setSwLibContext();
            SearchManager sm  = ComponentManagerFactory.getInstance().getSearchManager();
            ANDFilter andFilter = sm.createANDFilter();

            //Create a filter which includes 'Virtualization' type components
            List<ComponentType> types = new ArrayList<ComponentType>() ;
            types.add(ComponentType.fromInternalName(COMP_TYPE));
            sm.createTypeFilter(types);

            //Create a filter which includes 'Product Mapping' subtypes only
            List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>() ;
            // The subtype is resolved through the Virtualization type, so this filter admits only
            // Product Mapping components of that type.
            subtypesList.add(ComponentType.fromInternalName(COMP_TYPE).getSubtypeFromInternalName(COMP_SUB_TYPE));
            Filter subtypeFilter = sm.createSubTypeFilter(subtypesList);
            andFilter.addFilter(subtypeFilter);

            // Create a filter for interested PRODUCT_CLASS property value
            SearchProperty prodClassProp = sm.createEntityPropertySearchProperty(PROP_PRODUCT_CLASS);
            SearchProperty prodVersionProp = sm.createEntityPropertySearchProperty(PROP_PRODUCT_VERSION);
            Filter prodClassFilter = sm.createEqualsFilter(prodClassProp, productClass);
            andFilter.addFilter(prodClassFilter);

            // Create a filter for interested PRODUCT_VERSION property value
            if (productVersion != null) {
            // Without a version, only the subtype and product class constrain the search, so
            // several components may match and the most recently modified one is chosen below.
            Filter prodVersionFilter = sm.createEqualsFilter(prodVersionProp, productVersion);
            andFilter.addFilter(prodVersionFilter);
            }
            //Execute search based on the filters
            boolean includeExcluded = true;
            ComponentSummary[] summ =  sm.search(andFilter, includeExcluded);

            // A null or empty result falls back to a class-only search when a version was given;
            // with no version it ends with null.
            if (summ == null || summ.length == 0) {
                if (productVersion != null) {
                    // no match found for the specified Product Version (if any)
                    // attempt for the mapping based only on Product Class
                    return getProductMappingDTO(productClass, null);
                }
                return rtnObj;
            }

            // A single hit is used as it is, with no ordering needed.
            if (summ.length == 1) {
                // exact match found, return the same
                ComponentSummary compSummary = summ[0];
                rtnObj = new ProductMappingDTO();
                rtnObj.setProductClass(productClass);
                rtnObj.setProductVersion(productVersion);
                populateProductMappingDTOFromSWLIBComp(compSummary, rtnObj);
                if (rtnObj.getTargetType() == null || rtnObj.getTargetMetaVer() == null) {
                    rtnObj = null;
                }
                return rtnObj;
            }

            // multiple matches found
            SortedSet<ComponentSummary> set = new TreeSet<ComponentSummary>(new Comparator <ComponentSummary>(){
                // Orders by last-modified time, oldest first; summaries with equal times compare
                // as equal, so the TreeSet keeps only the first of them added.
                public int compare(ComponentSummary firstObj, ComponentSummary secondObj){
                    return (firstObj.getLastModifiedTime().compareTo(secondObj.getLastModifiedTime()));
                }});

            for (int i=0; i<summ.length; i++) {
                set.add(summ[i]);
            }

            //get the 'last modified' swlib component
            ComponentSummary compSummary = set.last();
            rtnObj = new ProductMappingDTO();
            rtnObj.setProductClass(productClass);
            rtnObj.setProductVersion(productVersion);
            populateProductMappingDTOFromSWLIBComp(compSummary, rtnObj);
            // The same completeness check as the single-match case: both target fields must be
            // present or the result is null.
            if (rtnObj.getTargetType() == null || rtnObj.getTargetMetaVer() == null) {
                rtnObj = null;
            }
            return rtnObj;

        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Fills the DTO from one component: the lock flag from the summary's isOracleOwned flag, the
     * path from the component manager, and the two target fields from the initial values of the
     * matching entity property types; a property missing from the dictionary leaves its field
     * null, which the caller then treats as no mapping.
     */
    private static void populateProductMappingDTOFromSWLIBComp(ComponentSummary compSummary, ProductMappingDTO prodMappingDTO) throws Exception {
        // lock
        prodMappingDTO.setLocked(compSummary.isOracleOwned());
        // init manager
        ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
        prodMappingDTO.setSwlibInternalPath(compMgr.getComponentInternalPath(compSummary.getUrn()));
        // The revision is always cleared here, so callers get no revision from this lookup.
        prodMappingDTO.setSwlibCompRevision(null);
        // init entity property dictionary
        Component comp = compMgr.getComponent(compSummary.getUrn()) ;
        EntityPropertyDictionary epd = comp.getEntityPropertyDictionary();
        // get type and typeMetaVer
        String targetType = epd.getType(PROP_TARGET_TYPE) != null ? (String)epd.getType(PROP_TARGET_TYPE).getInitialValue() : null;
        String targetVersion = epd.getType(PROP_TARGET_META_VER) != null ? (String)epd.getType(PROP_TARGET_META_VER).getInitialValue() : null;
        prodMappingDTO.setTargetType(targetType);
        prodMappingDTO.setTargetMetaVer(targetVersion);
    }


}
