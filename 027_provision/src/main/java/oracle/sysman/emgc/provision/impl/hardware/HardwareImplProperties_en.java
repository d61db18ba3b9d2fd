package oracle.sysman.emgc.provision.impl.hardware;

/*
 * This class is English resource bundle.
 */
public class HardwareImplProperties_en extends HardwareImplProperties
{

}
