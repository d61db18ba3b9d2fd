/*
 * Names the kinds of patch search and, for each kind, gives the filter types its search offers and
 * the subset of those that stay fixed. Each constant carries a string id equal to its name;
 * toString returns it and getInstance matches it. getValidFilters and getStaticFilters pick one of
 * the static lists at the bottom by comparing this with the constants. RECOMMENDEDPATCH has no
 * branch in either method, so both return null for it. The lists are built once, after the
 * constants, when the enum class initializes, and are handed out as shared instances rather than
 * copies.
 */
package oracle.sysman.emmos.mos.patch.migration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Enum representing various Search Type.
 * 
 */
public enum SearchType
{
    /**
     * The ids spell the constant names exactly, so getInstance("BASIC") finds BASIC but
     * getInstance("basic") returns null.
     */
    BASIC("BASIC"),
    ADVANCED("ADVANCED"),
    RECOMMENDED("RECOMMENDED"),
    /**
     * Neither filter getter has a branch for this constant, so callers asking it for filters
     * receive null and must check for it.
     */
    RECOMMENDEDPATCH("RECOMMENDEDPATCH");

    private String _id;

    private SearchType( final String id )
    {
        _id = id;
    }

    /**
     * Chooses the filter list offered for this search type. BASIC gets seven filters, including
     * SUN_CR_NUMBER and DEFECT_SEARCH. ADVANCED gets the fifteen filters of _EBS_FILTERS,
     * including COMPATIBLE_CODELINE, FILE, NOT_INCL_IN_PATCHSET and UPDATED_IN_LAST. RECOMMENDED
     * gets the six recommended filters.
     */
    public List<PatchFilterType> getValidFilters()
    {
        // Starts as null, so a type matching none of the branches, such as RECOMMENDEDPATCH,
        // yields null.
        List<PatchFilterType> result = null;

        if ( this == BASIC )
        {
            result = _BASIC_FILTERS_INC_SUN;
        }
        else if ( this == ADVANCED )
        {
            // ADVANCED is served by _EBS_FILTERS.
            result = _EBS_FILTERS;
        }
        else if ( this == RECOMMENDED )
        {
            result = _RECOMMENDED_FILTERS;
        }

        return ( result );
    }

    /**
     * Chooses the filters that stay fixed for this search type. BASIC keeps only
     * EXCLUDE_SUPERSEDED. ADVANCED keeps PRODUCT_FAMILY, PRODUCT, RELEASE and EXCLUDE_SUPERSEDED.
     * Each of these also appears in the matching getValidFilters list, so for these two types the
     * static filters form a subset of the valid ones.
     */
    public List<PatchFilterType> getStaticFilters()
    {
        List<PatchFilterType> result = null;

        if ( this == BASIC )
        {
            result = _BASIC_STATIC_FILTERS;
        }
        else if ( this == ADVANCED )
        {
            result = _ADVANCED_STATIC_FILTERS;
        }
        else if ( this == RECOMMENDED )
        {
            // RECOMMENDED returns the same list instance as getValidFilters, so all six
            // recommended filters count as static, and a change made through either result shows
            // in both.
            result = _RECOMMENDED_FILTERS;
        }

        return ( result );
    }

    /**
     * Linear, case-sensitive lookup over all constants. It returns null for an unknown id, and
     * also for a null id because String.equals(null) is false.
     */
    public static SearchType getInstance( final String id )
    {
        for ( final SearchType searchType : SearchType.values() )
        {
            if ( searchType._id.equals( id ) )
            {
                return ( searchType );
            }
        }
        return ( null );
    }

    /**
     * The id equals the constant name, so toString output passed back to getInstance yields the
     * same constant.
     */
    @Override
    public String toString()
    {
        return ( _id );
    }

    // Static fields -------------------------------------------------------------------------------------

    private static final List<PatchFilterType> _BASIC_FILTERS_INC_SUN = new ArrayList<PatchFilterType>( Arrays
            .asList( PatchFilterType.PATCH_NUMBER, PatchFilterType.BUG,
                     PatchFilterType.SUN_CR_NUMBER, PatchFilterType.DEFECT_SEARCH, PatchFilterType.PLATFORM, PatchFilterType.LANGUAGE,
                     PatchFilterType.EXCLUDE_SUPERSEDED ) );

    private static final List<PatchFilterType> _BASIC_FILTERS = new ArrayList<PatchFilterType>( Arrays.asList(
                                                                                                              PatchFilterType.PATCH_NUMBER,
                                                                                                              PatchFilterType.BUG,
                                                                                                              PatchFilterType.PLATFORM,
                                                                                                              PatchFilterType.LANGUAGE,
                                                                                                              PatchFilterType.EXCLUDE_SUPERSEDED ) );

    private static final List<PatchFilterType> _ADVANCED_FILTERS = new ArrayList<PatchFilterType>( Arrays.asList(
                                                                                                                  PatchFilterType.PRODUCT,
                                                                                                                  PatchFilterType.RELEASE,
                                                                                                                  PatchFilterType.PRODUCT_FAMILY,
                                                                                                                  PatchFilterType.PLATFORM,
                                                                                                                  PatchFilterType.LANGUAGE,
                                                                                                                  PatchFilterType.PATCH_TYPE,
                                                                                                                  PatchFilterType.CLASSIFICATION,
                                                                                                                  PatchFilterType.DESCRIPTION,
                                                                                                                  PatchFilterType.PATCH_TARGET,
                                                                                                                  PatchFilterType.EXCLUDE_SUPERSEDED,
                                                                                                                  PatchFilterType.PEOPLESOFT ) );

    /**
     * Backs getValidFilters for ADVANCED, and callers see the filters in this order.
     */
    private static final List<PatchFilterType> _EBS_FILTERS = new ArrayList<PatchFilterType>( Arrays.asList(
                                                                                                            PatchFilterType.PRODUCT,
                                                                                                            PatchFilterType.RELEASE,
                                                                                                            PatchFilterType.PRODUCT_FAMILY,
                                                                                                            PatchFilterType.CLASSIFICATION,
                                                                                                            PatchFilterType.COMPATIBLE_CODELINE,
                                                                                                            PatchFilterType.DESCRIPTION,
                                                                                                            PatchFilterType.FILE,
                                                                                                            PatchFilterType.LANGUAGE,
                                                                                                            PatchFilterType.NOT_INCL_IN_PATCHSET,
                                                                                                            PatchFilterType.PATCH_TARGET,
                                                                                                            PatchFilterType.PLATFORM,
                                                                                                            PatchFilterType.PATCH_TYPE,
                                                                                                            PatchFilterType.UPDATED_IN_LAST,
                                                                                                            PatchFilterType.EXCLUDE_SUPERSEDED,
                                                                                                            PatchFilterType.PEOPLESOFT ) );

    /**
     * Two parallel groups of product, release and platform filters, suffixed 1 and 2. RECOMMENDED
     * uses this one list for both its valid and its static filters.
     */
    private static final List<PatchFilterType> _RECOMMENDED_FILTERS = new ArrayList<PatchFilterType>( Arrays.asList(
                                                                                                                    PatchFilterType.RECOMMENDED_PRODUCT_1,
                                                                                                                    PatchFilterType.RECOMMENDED_RELEASE_1,
                                                                                                                    PatchFilterType.RECOMMENDED_PLATFORM_1,
                                                                                                                    PatchFilterType.RECOMMENDED_PRODUCT_2,
                                                                                                                    PatchFilterType.RECOMMENDED_RELEASE_2,
                                                                                                                    PatchFilterType.RECOMMENDED_PLATFORM_2 ) );

    /**
     * Backs getStaticFilters for BASIC, and EXCLUDE_SUPERSEDED is its only entry.
     */
    private static List<PatchFilterType> _BASIC_STATIC_FILTERS = new ArrayList<PatchFilterType>( Arrays.asList(
                                                                                                                PatchFilterType.EXCLUDE_SUPERSEDED ) );

    /**
     * Backs getStaticFilters for ADVANCED. All four entries also appear in _EBS_FILTERS, though in
     * a different order.
     */
    private static List<PatchFilterType> _ADVANCED_STATIC_FILTERS = new ArrayList<PatchFilterType>( Arrays.asList(
                                                                                                                   PatchFilterType.PRODUCT_FAMILY,
                                                                                                                   PatchFilterType.PRODUCT,
                                                                                                                   PatchFilterType.RELEASE,
                                                                                                                   PatchFilterType.EXCLUDE_SUPERSEDED ) );
}
