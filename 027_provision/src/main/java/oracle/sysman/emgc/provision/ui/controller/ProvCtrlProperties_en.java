/*
 * English-locale subclass of ProvCtrlProperties that inherits all of its entries.
 */
package oracle.sysman.emgc.provision.ui.controller;

public class ProvCtrlProperties_en
  extends ProvCtrlProperties
{
  public ProvCtrlProperties_en()
  {
    super();
  }
}
