package oracle.sysman.pp.common.config.rscmgmt.rsc;

/**
 * Properties class implementation for English message resource bundle.
 */

public class ConfigurationTemplateProperties_en extends ConfigurationTemplateProperties
{

}
