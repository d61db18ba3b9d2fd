/*
 * Enumerates the patch search filters, each tied to a lowercase string id that serves as its
 * string form, its lookup key and the middle part of its resource bundle keys. getInstance maps an
 * id back to a constant, the label methods build bundle keys from the id, and three static lists
 * group related filters.
 */
package oracle.sysman.emmos.mos.patch.migration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

public enum PatchFilterType
{
  PATCH_NUMBER("patch_number"),
  REQUEST_ID("request_id"),
  SUN_CR_NUMBER("sun_cr_number"),

  PLATFORM("platform"),
  LANGUAGE("language"),
  PRODUCT("product"),
  RELEASE("release"),
  PATCH_TYPE("patch_type"),
  CLASSIFICATION("classification"),
  DESCRIPTION("description"),
  PATCH_TARGET("patch_target"),
  PRODUCT_FAMILY("product_family"),
  EXCLUDE_SUPERSEDED("exclude_superseded"),
  FILE("file"),
  VERSION("version"),
  UPDATED_IN_LAST("updated_in_last"),
  BEGIN_TIME("begin_time"),
  END_TIME("end_time"),
  TIMEFRAME("timeframe"),
  NOT_INCL_IN_PATCHSET("not_incl_in_patchset"),
  COMPATIBLE_CODELINE("compatible_codeline"),
  /**
   * The _1 and _2 suffixes map to the recommended and the recommended used-with ids respectively.
   */
  RECOMMENDED_PRODUCT_1("recommended_product"),
  RECOMMENDED_RELEASE_1("recommended_release"),
  RECOMMENDED_PLATFORM_1("recommended_platform"),
  RECOMMENDED_PRODUCT_2("recommended_product_used_with"),
  RECOMMENDED_RELEASE_2("recommended_release_used_with"),
  RECOMMENDED_PLATFORM_2("recommended_platform_used_with"),
  PEOPLESOFT("peoplesoft"),
  DEFECT_SEARCH("defect_search"),
  USED_WITH_PRODUCT("used_with_product"),
  USED_WITH_RELEASE("used_with_release"),
  USED_WITH_PLATFORM("used_with_platform"),
  BUG("bug");

  // id used in bundle keys and as string form
  private String _id;

  PatchFilterType(String id)
  {
    this._id = id;
  }

  /**
   * Each list is created once and its getter returns that same mutable instance, so any change a
   * caller makes is seen by every later caller.
   */
  private static  List<PatchFilterType> _BASIC_NUMBER_FILTERS = new ArrayList<PatchFilterType>(Arrays.asList(PATCH_NUMBER, SUN_CR_NUMBER));
  private static  List<PatchFilterType> _PLATLANG_FILTERS = new ArrayList<PatchFilterType>(Arrays.asList(PLATFORM, LANGUAGE));
  private static  List<PatchFilterType> _UPDATED_TYPE_FILTERS = new ArrayList<PatchFilterType>(Arrays.asList(UPDATED_IN_LAST, BEGIN_TIME));

  public static List<PatchFilterType> getBasicNumberFilters()
  {
    return _BASIC_NUMBER_FILTERS;
  }
  
  public static List<PatchFilterType> getPlatLangFilters()
  {
    return _PLATLANG_FILTERS;
  }
  
  public static List<PatchFilterType> getUpdatedTypeFilters()
  {
    return _UPDATED_TYPE_FILTERS;
  }

  public static PatchFilterType getInstance(String id)
  {
    // Linear search by exact, case-sensitive id; e.g. "release" gives RELEASE, while "Release",
    // null or an unknown id gives null.
    for (PatchFilterType filterType : PatchFilterType.values())
    {
      if (filterType._id.equals(id))
      {
        return filterType;
      }
    }
    return null;
  }

  /**
   * Get Human Readable version of this PatchFilterType's name. Note that this is NOT the same as {@code toString}.
   * 
   * @param nlsBundle
   *          bundle containing strings
   * @return Human readable version of this PatchFilterType
   */
  public String getLabel(ResourceBundle nlsBundle)
  {
    // Builds a key such as patch.search.filter.product.label; ResourceBundle.getObject throws
    // MissingResourceException if the key is absent.
    return (String) nlsBundle.getObject("patch.search.filter." + this._id + ".label");
  }

  /**
   * Get Human Readable version of this PatchFilterType's name, with a release specific suffix for some filters.
   * 
   * @param nlsBundle
   *          bundle containing strings
   * @return Verbose human readable version of this PatchFilterType
   */
  public String getVerboseLabel(ResourceBundle nlsBundle)
  {
    return getVerboseNLSLabel("patch.search.filter.", nlsBundle);
  }

  private String getVerboseNLSLabel(String prefix, ResourceBundle nlsBundle)
  {
      String labelStr = (String) nlsBundle.getObject(prefix + this._id + ".label");
    
      // Only compatible_codeline, file, not_incl_in_patchset and peoplesoft get a release-specific
      // suffix appended after a space; every other filter returns the plain label.
      if (_id == PatchFilterType.COMPATIBLE_CODELINE.toString())
      {
        // Unlike the branches below, this key is built from the passed prefix; when called through
        // getVerboseLabel both forms give the same key.
        labelStr += " " + (String) nlsBundle.getObject(prefix + "compatible_codeline_release_specific.label");
      }
      else if (_id == PatchFilterType.FILE.toString())
      {
        labelStr += " " + (String) nlsBundle.getObject("patch.search.filter.file_release_specific.label");
      }
      else if (_id == PatchFilterType.NOT_INCL_IN_PATCHSET.toString())
      {
        labelStr += " " + (String) nlsBundle.getObject("patch.search.filter.not_incl_in_patchset_release_specific.label");
      }
      else if (_id == PatchFilterType.PEOPLESOFT.toString())
      {
        labelStr += " " + (String) nlsBundle.getObject("patch.search.filter.peoplesoft_release_specific.label");
      }

    return labelStr;
  }

  /**
   * Returns the filter id.
   */
  @Override
  public String toString()
  {
    // Returns the lowercase id rather than the constant name, so valueOf cannot reverse it;
    // getInstance does.
    return this._id;
  }

}
