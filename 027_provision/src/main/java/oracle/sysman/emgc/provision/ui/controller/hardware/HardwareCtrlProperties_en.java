package oracle.sysman.emgc.provision.ui.controller.hardware;

/**
 * Localized messages for the hardware controller (english).
 *
 */
public class HardwareCtrlProperties_en
  extends    HardwareCtrlProperties
{
}
