/*
 * Maps the fixed prompt keys that page templates request to their localized resource keys. The map
 * is filled once in a static initializer with sixteen entries, and is read only through
 * getResourceKey. ComponentPageContext.selectValue tries this lookup before its own keys and
 * localizes any hit for the current locale.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import java.util.HashMap;

import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * A class to help with the label localization of ComponentPageContext. This is helpful for pages with prompted fields that are localized and whose value
 * are to be displayed on another part of the page.
 */
public class ComponentPageContextPrompts
{
  /**
   * A raw HashMap with String keys and ResourceKey values. It is never written after class
   * initialization.
   */
  private static HashMap promptMap = new HashMap();

  private final static String NAME_PROMPT_KEY = "namePrompt";
  private final static String NAME_TIP_KEY = "nameTip";
  private final static String DESC_PROMPT_KEY = "descPrompt";
  private final static String STATUS_PROMPT_KEY = "statusPrompt";
  private final static String MATURITY_PROMPT_KEY = "maturityPrompt";
  private final static String PRODUCT_NAME_PROMPT_KEY = "productPrompt";
  private final static String PRODUCT_VERSION_PROMPT_KEY = "productVersionPrompt";
  private final static String LAST_MODIFIED_PROMPT_KEY = "lastModifiedPrompt";
  private final static String LAST_MODIFIER_PROMPT_KEY = "lastModifierPrompt";
  private final static String VENDOR_PROMPT_KEY = "vendorPrompt";
  private final static String SUBTYPE_PROMPT_KEY = "subtypePrompt";
  private final static String FILENAME_PROMPT_KEY = "filenamePrompt";
  private final static String CURRENT_FILENAME_PROMPT_KEY = "currentFilenamePrompt";
  private final static String UPLOAD_MESG_TIP_KEY = "uploadMesgTip";
  private final static String DIRECTORY_KEY = "directoryLocation";
  private final static String SELECT_TARGET_LABEL = "selectTargetLabel";

  static
  {
    // The key strings are what templates pass to selectValue. Adding a prompt needs only a key
    // constant and one put here.
    promptMap.put(NAME_PROMPT_KEY, CompModelRsrc.LBL_NAME_PROMPT);
    promptMap.put(PRODUCT_NAME_PROMPT_KEY, CompModelRsrc.LBL_PRODUCT_NAME_PROMPT);
    promptMap.put(PRODUCT_VERSION_PROMPT_KEY, CompModelRsrc.LBL_PRODUCT_VERSION_PROMPT);
    promptMap.put(VENDOR_PROMPT_KEY, CompModelRsrc.LBL_VENDOR_PROMPT);
    promptMap.put(NAME_TIP_KEY, CompModelRsrc.LBL_NAME_TIP);
    promptMap.put(DESC_PROMPT_KEY, CompModelRsrc.LBL_DESC_PROMPT);
    promptMap.put(STATUS_PROMPT_KEY, CompModelRsrc.LBL_STATUS_PROMPT);
    promptMap.put(MATURITY_PROMPT_KEY, CompModelRsrc.LBL_MATURITY);
    promptMap.put(SUBTYPE_PROMPT_KEY, CompModelRsrc.LBL_TYPE_PROMPT);
    promptMap.put(FILENAME_PROMPT_KEY, CompModelRsrc.LBL_FILENAME_PROMPT);
    promptMap.put(CURRENT_FILENAME_PROMPT_KEY, CompModelRsrc.LBL_CURRENT_FILENAME_PROMPT);
    promptMap.put(UPLOAD_MESG_TIP_KEY, CompModelRsrc.LBL_UPLOAD_MESG_TIP);
    promptMap.put(SELECT_TARGET_LABEL, CompModelRsrc.LBL_SELECT_TARGET);
    promptMap.put(LAST_MODIFIED_PROMPT_KEY, CompModelRsrc.LBL_LAST_MOD_TIME);
    promptMap.put(LAST_MODIFIER_PROMPT_KEY, CompModelRsrc.LBL_LAST_MOD_BY);
    promptMap.put(DIRECTORY_KEY, CompModelRsrc.LBL_FOLDER_PROMPT);
  }

  /**
   * Returns null for any key that is not a registered prompt, including keys of other types. That
   * null tells selectValue to try its other keys.
   */
  public static ResourceKey getResourceKey(Object promptKey)
  {
    return (ResourceKey) promptMap.get(promptKey);
  }
}
