// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.characteristic;

public class CharacteristicManager {
    public CharacteristicManager() {}
    public oracle.sysman.emInternalSDK.cfw.core.characteristic.type.CharacteristicType getCharacteristicType(java.lang.String keyConverted) { return new oracle.sysman.emInternalSDK.cfw.core.characteristic.type.CharacteristicType(); }
}
