/*
 * Empty English variant that inherits everything from TimeZoneProperties.
 */
package oracle.sysman.emgc.provision.impl.component.metadata.copy;

public class TimeZoneProperties_en extends TimeZoneProperties {

}
