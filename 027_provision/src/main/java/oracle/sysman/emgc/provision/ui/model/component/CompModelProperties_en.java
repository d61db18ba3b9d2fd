/*
 * English-locale bundle that inherits every key and string from CompModelProperties unchanged.
 */
package oracle.sysman.emgc.provision.ui.model.component;

public class CompModelProperties_en extends CompModelProperties
{
}
