/*
 * A DiscoveredTarget subtype that adds nothing of its own and only forwards its two constructor
 * forms to the superclass: an agent URL plus a TargetInstance, or a target name plus a type.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.util.Locale;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;

/*
 POJO for passing information about Exadata target instances.
 */
public class DiscoveredSimpleTarget extends DiscoveredTarget
{
  public DiscoveredSimpleTarget(String emdUrl, TargetInstance tgtInst, Locale locale)
  {
    super(emdUrl, tgtInst, locale);
  }

  public DiscoveredSimpleTarget(String targetName, String targetType, Locale locale)
  {
    super(targetName, targetType, locale);
  }

}
