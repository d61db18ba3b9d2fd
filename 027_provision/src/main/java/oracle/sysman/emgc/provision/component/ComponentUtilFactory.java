package oracle.sysman.emgc.provision.component;

/**
 * A factory that returns the ComponentUtil implementation.
 * 
 */
/**
 * @deprecated
 */
public class ComponentUtilFactory
{
  private static final String COMPONENT_UTIL_IMPL_CLASSNAME = 
    "oracle.sysman.emgc.provision.impl.component.ComponentImplUtil";
  /**
   * Get the ComponentUtil implementation
   * 
   * @return ComponentUtil a new instance of the ComponentUtil implementation.
   * @throws ComponentException
   */
  public static ComponentUtil getComponentUtil()
    throws ComponentException
  {
    ComponentUtil compUtil = null;
    try
    {
      // The implementation class is loaded by name at runtime, and each call returns a new
      // instance.
      compUtil = (ComponentUtil)Class.forName (COMPONENT_UTIL_IMPL_CLASSNAME).newInstance();
    }
    catch (ClassNotFoundException cnfe)
    {
      // Each reflective failure is wrapped so callers only handle ComponentException.
      throw new ComponentException (cnfe);
    }
    catch (InstantiationException ie)
    {
      throw new ComponentException (ie);
    }
    catch (IllegalAccessException iae)
    {
      throw new ComponentException (iae);
    }
    
    return compUtil;
  } 
}
