// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. It reads a verb's options by its option spec ("name=s" required, "name:s" optional; s text, sm text given as one string, i integer; "name!" a flag, true when given): required options must be given, integers must parse, other names are refused unless unrecognized options are allowed; messages are plain text.
package oracle.sysman.emSDK.emCLI;

public class CommandOptions {
    private final java.util.Map<java.lang.String, java.lang.String> types = new java.util.LinkedHashMap<>();
    private final java.util.Set<java.lang.String> required = new java.util.LinkedHashSet<>();
    private final java.util.Map defaults;
    private final java.util.Map<java.lang.String, java.lang.Object> values = new java.util.HashMap<>();
    private final java.util.Map<java.lang.String, java.lang.String> unrecognized = new java.util.LinkedHashMap<>();
    private final java.lang.StringBuilder messages = new java.lang.StringBuilder();
    private boolean allowUnrecognized;
    public CommandOptions() { this(null, null); }
    public CommandOptions(java.lang.String optionSpec) { this(optionSpec, null); }
    public CommandOptions(java.lang.String optionSpec, java.util.HashMap defaultArgs) {
        this.defaults = defaultArgs == null ? new java.util.HashMap() : defaultArgs;
        if (optionSpec == null) return;
        for (java.lang.String entry : optionSpec.split(",")) {
            int eq = entry.indexOf('='), colon = entry.indexOf(':');
            int at = eq >= 0 && (colon < 0 || eq < colon) ? eq : colon;
            boolean flag = at < 0 && entry.trim().endsWith("!");
            if (flag) at = entry.lastIndexOf('!');
            if (at < 0) continue;
            java.lang.String name = entry.substring(0, at).trim();
            types.put(name, flag ? "!" : entry.substring(at + 1).trim());
            if (at == eq) required.add(name);
        }
    }
    public void allowSeparators(java.lang.String a0) {}
    public void allowUnrecognizedArgs() { allowUnrecognized = true; }
    public boolean getBooleanArg(java.lang.String key) { return java.lang.Boolean.parseBoolean(getStringArg(key)); }
    public java.lang.Integer getIntegerArg(java.lang.String key) {
        java.lang.Object v = values.containsKey(key) ? values.get(key) : defaults.get(key);
        return v == null ? null : v instanceof java.lang.Integer ? (java.lang.Integer) v : java.lang.Integer.valueOf(v.toString());
    }
    public java.lang.String getMultipleStringArg(java.lang.String key) { return getStringArg(key); }
    public java.lang.String getOptionMessages() { return messages.length() == 0 ? null : messages.toString(); }
    public java.lang.String getStringArg(java.lang.String key) {
        java.lang.Object v = values.containsKey(key) ? values.get(key) : defaults.get(key);
        return v == null ? null : v.toString();
    }
    public java.util.Map getUnrecognizedArgs() { return unrecognized; }
    /** Reads the options (option name to value); answers 0, or 1 with the reasons in the option messages. */
    public int readOptions(java.lang.Object a0, java.util.Locale locale) {
        int errCode = 0;
        java.util.Map<?, ?> given = a0 instanceof java.util.Map ? (java.util.Map<?, ?>) a0 : java.util.Collections.emptyMap();
        for (java.util.Map.Entry<?, ?> e : given.entrySet()) {
            java.lang.String name = java.lang.String.valueOf(e.getKey());
            java.lang.String value = e.getValue() == null ? null : e.getValue().toString();
            java.lang.String type = types.get(name);
            if (type == null) {
                if (allowUnrecognized) {
                    unrecognized.put(name, value);
                } else {
                    messages.append("Unrecognized option: -").append(name).append('\n');
                    errCode = 1;
                }
            } else if ("!".equals(type)) {
                values.put(name, java.lang.Boolean.TRUE);
            } else if ("i".equals(type)) {
                try {
                    values.put(name, java.lang.Integer.valueOf(value.trim()));
                } catch (java.lang.RuntimeException nfe) {
                    messages.append("Option -").append(name).append(" takes an integer: ").append(value).append('\n');
                    errCode = 1;
                }
            } else {
                values.put(name, value);
            }
        }
        for (java.lang.String name : required) {
            if (!values.containsKey(name)) {
                messages.append("Option -").append(name).append(" is required.\n");
                errCode = 1;
            }
        }
        return errCode;
    }
    public void setClientNewline(java.lang.Object a0) {}
}
