package oracle.sysman.emgc.provision.component;

/**
 *  This class defines the English resource keys and strings supported by the
 *  <tt>provisioning</tt> package.
 *
 * @deprecated 
 */
public class ComponentProperties_en
  extends ComponentProperties
{
}
