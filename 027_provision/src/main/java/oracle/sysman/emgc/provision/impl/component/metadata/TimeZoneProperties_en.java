/*
 * English-locale subclass that adds nothing and inherits all behaviour from TimeZoneProperties.
 */
package oracle.sysman.emgc.provision.impl.component.metadata;

public class TimeZoneProperties_en extends TimeZoneProperties {
}
