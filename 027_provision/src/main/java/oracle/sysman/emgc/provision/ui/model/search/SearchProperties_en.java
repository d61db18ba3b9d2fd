package oracle.sysman.emgc.provision.ui.model.search;

/**
 * Defines requisite properties for this package
 */
public class SearchProperties_en
  extends SearchProperties
{
}
