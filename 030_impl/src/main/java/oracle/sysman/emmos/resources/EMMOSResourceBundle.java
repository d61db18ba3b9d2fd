package oracle.sysman.emmos.resources;

import java.util.ListResourceBundle;

/**
 * Default messages read by RFMPlugIn_Certifications and RFMPlugIn_PatchAdvice.
 */
public class EMMOSResourceBundle extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ARU_CERTIFICATION_DETAILS", "Aru certification details" },
        { "ARU_CERTIFICATION_PRODUCTS", "Aru certification products" },
        { "ARU_PATCH_RECOM", "Aru patch recom" },
      };
}
