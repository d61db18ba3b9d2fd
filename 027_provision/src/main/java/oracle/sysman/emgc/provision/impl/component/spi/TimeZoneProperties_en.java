package oracle.sysman.emgc.provision.impl.component.spi;

/**
 * <p>English timezone properties.</p>
 */
@Deprecated
public class TimeZoneProperties_en extends TimeZoneProperties
{

}
