package oracle.sysman.ssa.taas.model.environment.applicationModule;

import oracle.jbo.server.ViewLinkImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * Application module for environments. Each getter looks up a view object or view link by its
 * instance name, so a name that differs from the module definition returns null rather than
 * failing here.
 */
public class EnvironmentAMImpl extends EMApplicationModuleImpl {
  /**default constructor
   */
  public EnvironmentAMImpl() {
  }

  /**Container's getter for EnvironmentPropertyVO
   */
  public EMViewObjectImpl getEnvironmentPropertyVO() {
    // The cast assumes the instance is configured with an EMViewObjectImpl subclass; any other
    // class raises ClassCastException at this line.
    return (EMViewObjectImpl) findViewObject("EnvironmentPropertyVO");
  }

  /**Container's getter for EnvironmentVO
   */
  public EMViewObjectImpl getEnvironmentVO() {
    return (EMViewObjectImpl) findViewObject("EnvironmentVO");
  }

  /**Container's getter for EnvironmentVO_EnvToProp
   */
  public EMViewObjectImpl getEnvironmentVO_EnvToProp() {
    // The names with an underscore suffix are detail instances reached through a view link, so
    // their rows follow the current row of the master instance.
    return (EMViewObjectImpl) findViewObject("EnvironmentVO_EnvToProp");
  }

  /**Container's getter for EnvironmentProperty_EnvToProp
   */
  public EMViewObjectImpl getEnvironmentProperty_EnvToProp() {
    return (EMViewObjectImpl) findViewObject("EnvironmentProperty_EnvToProp");
  }

  /**Container's getter for EnvironmentVOToEnvironmentPropertyVO
   */
  public ViewLinkImpl getEnvironmentVOToEnvironmentPropertyVO() {
    // View links are looked up with findViewLink, a separate namespace from view objects, so the
    // cast here is to ViewLinkImpl.
    return (ViewLinkImpl)findViewLink("EnvironmentVOToEnvironmentPropertyVO");
  }

  /**Container's getter for EnvironmentVOPropQuery
   */
  public EMViewObjectImpl getEnvironmentVOPropQuery() {
    return (EMViewObjectImpl) findViewObject("EnvironmentVOPropQuery");
  }

  /**Container's getter for EnvironmentProperty_EnvPropQueryToProp
   */
  public EMViewObjectImpl getEnvironmentProperty_EnvPropQueryToProp() {
    return (EMViewObjectImpl) findViewObject("EnvironmentProperty_EnvPropQueryToProp");
  }

  /**Container's getter for EnvironmentVOPropQueryToEnvironmentPropertyVO
   */
  public ViewLinkImpl getEnvironmentVOPropQueryToEnvironmentPropertyVO() {
    // This link ties the property query instance to the properties, apart from the link used by
    // EnvironmentVO, so each master keeps its own detail rowset.
    return (ViewLinkImpl)findViewLink("EnvironmentVOPropQueryToEnvironmentPropertyVO");
  }

  /**Container's getter for EnvInstance_InsToProp
   */
  public EMViewObjectImpl getEnvInstance_InsToProp() {
    return (EMViewObjectImpl) findViewObject("EnvInstance_InsToProp");
  }

  /**Container's getter for EnvInstanceVOToEnvironmentPropertyVO
   */
  public ViewLinkImpl getEnvInstanceVOToEnvironmentPropertyVO() {
    return (ViewLinkImpl)findViewLink("EnvInstanceVOToEnvironmentPropertyVO");
  }

  /**Container's getter for EnvInsProperty_InsToProp
   */
  public EMViewObjectImpl getEnvInsProperty_InsToProp() {
    return (EMViewObjectImpl) findViewObject("EnvInsProperty_InsToProp");
  }

  /**Container's getter for EnvInstanceVOToEnvInsPropertyVO
   */
  public ViewLinkImpl getEnvInstanceVOToEnvInsPropertyVO() {
    // EnvInstanceVO has two property links, this one to the instance-level properties and the one
    // above to environment properties.
    return (ViewLinkImpl)findViewLink("EnvInstanceVOToEnvInsPropertyVO");
  }

  /**Container's getter for EnvInstanceVO
   */
  public EMViewObjectImpl getEnvInstanceVO() {
    return (EMViewObjectImpl) findViewObject("EnvInstanceVO");
  }

  /**Container's getter for EnvSourceTypeVO
   */
  public EMViewObjectImpl getEnvSourceTypeVO() {
    return (EMViewObjectImpl) findViewObject("EnvSourceTypeVO");
  }
}
