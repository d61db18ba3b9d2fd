// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name, description, required and secret flags, default value and value type it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.value;

public class ValueDescriptor<T> {
    private java.lang.String name;
    private java.lang.Object required;
    private java.lang.Object secret;
    private oracle.sysman.emInternalSDK.cfw.core.value.DisplayName description;
    private oracle.sysman.emInternalSDK.cfw.core.value.ValueType valueType;
    private java.lang.Object defaultValue;
    public ValueDescriptor() {}
    public ValueDescriptor(java.lang.String name, java.lang.String description, boolean required, boolean secret, java.lang.String a4) { this.name = name; this.description = describe(description); this.required = required; this.secret = secret; }
    public ValueDescriptor(java.lang.String name, java.lang.String description, boolean required, boolean secret, java.lang.Object defaultValue, java.lang.Object valueType) { this.name = name; this.description = describe(description); this.required = required; this.secret = secret; this.defaultValue = defaultValue; this.valueType = (oracle.sysman.emInternalSDK.cfw.core.value.ValueType) valueType; }
    public ValueDescriptor(java.lang.String name, oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString a1, oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString a2, java.lang.Object required, boolean secret, java.lang.Object a5) { this.name = name; this.required = required; this.secret = secret; }
    public ValueDescriptor(java.lang.String name, java.lang.Object description, java.lang.Object required, boolean secret, java.util.List<oracle.sysman.emas.mwc.wlaas.model.util.DataSourceInfo> defaultValue, java.lang.Object valueType, java.lang.Object a6) { this.name = name; this.description = describe(description); this.required = required; this.secret = secret; this.defaultValue = defaultValue; this.valueType = (oracle.sysman.emInternalSDK.cfw.core.value.ValueType) valueType; }
    private static oracle.sysman.emInternalSDK.cfw.core.value.DisplayName describe(java.lang.Object text) { return text == null ? null : new oracle.sysman.emInternalSDK.cfw.core.value.DisplayName(text.toString()); }
    public java.lang.Object getDefaultValue() { return defaultValue; }
    public oracle.sysman.emInternalSDK.cfw.core.value.DisplayName getDescription() { return description; }
    public oracle.sysman.emInternalSDK.cfw.core.value.DisplayName getDisplayName() { return new oracle.sysman.emInternalSDK.cfw.core.value.DisplayName(); }
    public java.lang.Object getElementType() { return null; }
    public java.lang.String getInternalName() { return null; }
    public java.lang.String getName() { return name; }
    public oracle.sysman.emInternalSDK.cfw.core.value.ValueType getValueType() { return valueType; }
    public java.lang.Object isRequired() { return required; }
    public java.lang.Object isSecret() { return secret; }
}
