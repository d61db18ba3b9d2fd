package oracle.sysman.emgc.provision.impl.component;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentUtil;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.ReferenceState;

/**
 * The ComponentUtil that ComponentUtilFactory loads: the software library's name checks, and the
 * reference names an edit changed to names that are not valid.
 */
public class ComponentImplUtil implements ComponentUtil
{
  public boolean isValidName(String name)
  {
    return SoftwareLibraryImpl.isValidName(name);
  }

  public boolean isValidEntityName(String name)
  {
    return SoftwareLibraryImpl.isValidEntityName(name);
  }

  public boolean isValidDirectoryName(String name)
  {
    return SoftwareLibraryImpl.isValidDirectoryName(name);
  }

  public boolean isValidReferenceName(String name)
  {
    return SoftwareLibraryImpl.isValidReferenceName(name);
  }

  /**
   * The names of the references of the edited state whose name differs from the stored
   * component's reference of that id (or that the component does not have) and is not a valid
   * reference name.
   */
  public List getInvalidChangedRefNames(Component component, ComponentState componentState)
    throws ComponentException
  {
    final Locale locale = Locale.getDefault();
    final Reference[] stored = component.getReferences();
    final List<String> invalid = new ArrayList<String>();
    for (ReferenceState ref : componentState.getReferences())
    {
      final String name = ref.getReferenceName(locale);
      String storedName = null;
      for (int i = 0; stored != null && i < stored.length; i++)
      {
        if (stored[i].getReferenceId() != null && stored[i].getReferenceId().equals(ref.getReferenceId()))
          storedName = stored[i].getReferenceName(locale);
      }
      if (name != null && !name.equals(storedName) && !isValidReferenceName(name))
        invalid.add(name);
    }
    return invalid;
  }
}
