package oracle.sysman.emgc.provision.hardware;

/**
 * English bundle of resources for the hardware package.
 *
 */
public class HardwareProperties_en extends HardwareProperties
{
    /* Uses the contents of the default bundle. */
}
