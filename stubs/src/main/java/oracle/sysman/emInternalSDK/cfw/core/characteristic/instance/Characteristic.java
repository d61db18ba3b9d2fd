// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.characteristic.instance;

public class Characteristic {
    private java.util.Map<oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages, java.lang.Boolean> m_usages;
    private oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue m_simpleValue = new oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue();
    public Characteristic() {}
    private oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo summary = new oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo();
    public Characteristic(oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo summary, oracle.sysman.emInternalSDK.cfw.core.characteristic.type.CharacteristicType charType, oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue characteristicValue) { this.summary = summary; this.m_simpleValue = characteristicValue; }
    public oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue getSimpleValue() { return m_simpleValue; }
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo getSummary() { return summary; }

    public java.util.Map<oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages, java.lang.Boolean> getUsages() { return m_usages; }
    public java.lang.Object getValueType() { return null; }
    public boolean isEditable() { return false; }
    public boolean isMandatory() { return false; }
    public void setSimpleValue(oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue simpleValue) { this.m_simpleValue = simpleValue; }
    public void setUsages(java.util.Map<oracle.sysman.emInternalSDK.cfw.core.characteristic.type.Usages, java.lang.Boolean> usages) { this.m_usages = usages; }
}
