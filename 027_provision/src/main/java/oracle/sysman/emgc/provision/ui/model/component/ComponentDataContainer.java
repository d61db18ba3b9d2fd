/*
 * Declares what a component-data holder must provide: the ComponentData itself, plus CallingPage
 * objects for setting a named reference or editing properties, chosen by UUID strings.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.ui.model.CallingPage;

public interface ComponentDataContainer
{
  public ComponentData getComponentData();

  public CallingPage getReferenceSetter(String compUUID, String refName, ComponentType refCompType);

  public CallingPage getPropEditorCallingPage(String parentUUID,
                                 String refUUID);

}
