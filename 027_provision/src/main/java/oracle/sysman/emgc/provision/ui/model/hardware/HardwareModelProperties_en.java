/*
 * Lets English-locale lookups find a bundle, with every entry inherited from the default class.
 */
package oracle.sysman.emgc.provision.ui.model.hardware;

public class HardwareModelProperties_en extends HardwareModelProperties
{
}
