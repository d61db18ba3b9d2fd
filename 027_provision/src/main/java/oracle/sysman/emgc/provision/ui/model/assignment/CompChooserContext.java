/*
 * Component chooser context that remembers the wizard context it was opened from, keeps that
 * reference when cloned, and uses that wizard's step title as its own title.
 */
package oracle.sysman.emgc.provision.ui.model.assignment;

import java.util.Locale;

import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.ui.model.AbstractWizardContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.component.ChooserContext;

public class CompChooserContext extends ChooserContext
{
  /**
   * Copy constructors share this reference rather than copying the wizard context; getTitle calls
   * a method on it, so it must be non-null.
   */
  private AbstractWizardContext _parentContext;

  public CompChooserContext(CallingPage callingPage, ComponentType type, ComponentSubtype subtype,
      AbstractWizardContext parentContext) throws ComponentException
  {
    super(callingPage, type, subtype);
    _parentContext = parentContext;
  }

  public CompChooserContext(CompChooserContext other)
  {
    super(other);
    _parentContext = other._parentContext;
  }

  @Override
  public Object clone()
  {
    return new CompChooserContext(this);
  }

  @Override
  public String getTitle(Locale locale)
  {
    // Title comes from the parent wizard's step title in the given locale.
    return _parentContext.getStepTitle(locale);
  }
}
