package oracle.sysman.vt.provisioning.ui.deployment.common;

/**
 * 
 * Value types a product property can have
 *
 */
public enum ProductPropertyType
{
  /**
   * Each constant maps to one or two kind flags in ProductPropertyModel.
   */
  STRING,
  BOOLEAN,
  LIST, 
  NUMBER, 
  PASSWORD
}
