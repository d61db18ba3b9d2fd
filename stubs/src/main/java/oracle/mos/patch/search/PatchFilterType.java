// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses: the filter kinds (as 029's migration PatchFilterType names them).
package oracle.mos.patch.search;

public enum PatchFilterType {
    EXCLUDE_SUPERSEDED, LANGUAGE, PATCH_TYPE, PLATFORM, PRODUCT, PRODUCT_FAMILY, PRODUCT_RELEASE, RELEASE, PATCH_NUMBER, REQUEST_ID;
}
