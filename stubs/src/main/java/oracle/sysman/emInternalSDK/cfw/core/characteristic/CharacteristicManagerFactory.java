// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.characteristic;

public class CharacteristicManagerFactory {
    public CharacteristicManagerFactory() {}
    public oracle.sysman.emInternalSDK.cfw.core.characteristic.CharacteristicManager getCharacteristicManager() { return new oracle.sysman.emInternalSDK.cfw.core.characteristic.CharacteristicManager(); }
    public static oracle.sysman.emInternalSDK.cfw.core.characteristic.CharacteristicManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.cfw.core.characteristic.CharacteristicManagerFactory(); }
}
