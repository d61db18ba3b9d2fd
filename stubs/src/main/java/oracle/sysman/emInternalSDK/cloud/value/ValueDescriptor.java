// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cloud.value;

public class ValueDescriptor<T extends java.io.Serializable> implements java.io.Serializable, oracle.sysman.emInternalSDK.cloud.Displayable {
    private java.io.Serializable id;
    private oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString displayName = new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString();
    private oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString description = new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString();
    private boolean required;
    private boolean secret;
    private oracle.sysman.emInternalSDK.cloud.value.ValueValidator valueValidator = new oracle.sysman.emInternalSDK.cloud.value.ValueValidator();
    private boolean rendered;
    private boolean disabled;
    protected oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.Selector selector;
    private java.io.Serializable defaultValue;
    public ValueDescriptor() {}
    public ValueDescriptor(oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor<T> descriptor) {
        this.id = descriptor.id; this.displayName = descriptor.displayName; this.description = descriptor.description; this.required = descriptor.required;
        this.secret = descriptor.secret; this.valueValidator = descriptor.valueValidator; this.rendered = descriptor.rendered;
        this.disabled = descriptor.disabled; this.selector = descriptor.selector; this.defaultValue = descriptor.defaultValue;
    }
    public ValueDescriptor(java.io.Serializable id, oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString displayName, oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString description, java.io.Serializable defaultValue, java.util.Set possibleValuesVD, oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.Selector selector, java.lang.Object required, java.lang.Object secret, oracle.sysman.emInternalSDK.cloud.value.ValueValidator a8, int[] a9) { this.id = id; this.displayName = displayName; this.description = description; this.defaultValue = defaultValue; this.selector = selector; this.required = java.lang.Boolean.TRUE.equals(required); this.secret = java.lang.Boolean.TRUE.equals(secret); }
    public ValueDescriptor(java.io.Serializable purposeId, oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString name, oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString desc, java.lang.String defaultVal, java.util.Set<oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.SelectableValue<java.lang.String>> selValues, oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.Selector selector, boolean required, boolean secret, oracle.sysman.emInternalSDK.cloud.value.ValueValidator valueValidator, boolean rendered, boolean disabled, int[] limits) { this.id = purposeId; this.displayName = name; this.description = desc; this.defaultValue = defaultVal; this.selector = selector; this.required = required; this.secret = secret; this.valueValidator = valueValidator; this.rendered = rendered; this.disabled = disabled; }
    public ValueDescriptor(java.lang.String id, oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString displayName, oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString description, java.io.Serializable defaultValue, java.lang.Object a4, java.lang.Object a5, boolean required, boolean secret, java.lang.Object a8) { this.id = id; this.displayName = displayName; this.description = description; this.defaultValue = defaultValue; this.required = required; this.secret = secret; }
    public int getColumns() { return 0; }
    @SuppressWarnings("unchecked")
    public T getDefaultValue() { return (T) defaultValue; }
    public oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getDescription() { return description; }
    public oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getDisplayName() { return displayName; }
    public java.io.Serializable getId() { return id; }
    public java.util.Set<oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.SelectableValue<T>> getListOfValues() { return new java.util.HashSet<>(); }
    public int getMaximumLength() { return 0; }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.Selector getSelector() { return selector; }
    public java.lang.String getValueAsString(java.lang.Object a0) { return null; }
    public java.lang.String getValueAsString(java.lang.String value) { return null; }
    public java.lang.String getValueAsString(oracle.sysman.ssa.xaas.model.executable.CdpServiceExecutable executable) { return null; }
    public oracle.sysman.emInternalSDK.cloud.value.ValueType getValueType() { return null; }
    public oracle.sysman.emInternalSDK.cloud.value.ValueValidator getValueValidator() { return valueValidator; }
    public java.util.Set<oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.SelectableValue<java.lang.String>> getValues() { return new java.util.HashSet<>(); }
    public boolean isDisabled() { return disabled; }
    public boolean isRendered() { return rendered; }
    public java.lang.Object isRequired() { return required; }
    public boolean isRequiredValue() { return false; }
    public java.lang.Object isSecret() { return secret; }
    public boolean isSecretValue() { return false; }
    public void setSelector(oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.Selector cloneSelector) { this.selector = cloneSelector; }
    public static class SelectableValue<T> {
        private java.lang.String caption;
        private java.lang.Object value;
        public SelectableValue() {}
        public SelectableValue(java.lang.String valueDisplay, java.lang.String value) { this.caption = valueDisplay; this.value = value; }
        public java.lang.String getCaption() { return caption; }
        @SuppressWarnings("unchecked")
        public T getValue() { return (T) value; }
    }
    public static class SelectableValueComparator implements java.util.Collection {
        public SelectableValueComparator() {}
        public boolean add(java.lang.Object a0) { return false; }
        public boolean addAll(java.util.Collection a0) { return false; }
        public boolean contains(java.lang.Object a0) { return false; }
        public boolean containsAll(java.util.Collection a0) { return false; }
        public boolean isEmpty() { return false; }
        public boolean remove(java.lang.Object a0) { return false; }
        public boolean removeAll(java.util.Collection a0) { return false; }
        public boolean retainAll(java.util.Collection a0) { return false; }
        public int size() { return 0; }
        public java.lang.Object[] toArray() { return new java.lang.Object[0]; }
        public java.lang.Object[] toArray(java.lang.Object[] a0) { return new java.lang.Object[0]; }
        public java.util.Iterator iterator() { return java.util.Collections.emptyIterator(); }
        public void clear() {}
    }
    public interface Selector<T> {
        default java.lang.String getServiceFamily() { return null; }
        default java.lang.String getServiceType() { return null; }
        default java.lang.String getTaskflowRef() { return null; }
        default T selectorClosed(java.util.Map map) { return null; }
        default void selectorOpening(java.util.Map map) {}
    }
}
