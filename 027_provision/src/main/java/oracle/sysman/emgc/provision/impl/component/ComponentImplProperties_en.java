package oracle.sysman.emgc.provision.impl.component;

/**
 * The default english properties
 */
@Deprecated()
public class ComponentImplProperties_en extends ComponentImplProperties
{
}
