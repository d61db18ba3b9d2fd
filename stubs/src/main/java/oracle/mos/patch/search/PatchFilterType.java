// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.search;

public enum PatchFilterType {
    EXCLUDE_SUPERSEDED, LANGUAGE, PATCH_TYPE, PLATFORM, PRODUCT, PRODUCT_FAMILY, PRODUCT_RELEASE, RELEASE;
    public static final oracle.mos.patch.search.PatchFilterType PATCH_NUMBER = null;
    public static final oracle.mos.patch.search.PatchFilterType REQUEST_ID = null;
}
