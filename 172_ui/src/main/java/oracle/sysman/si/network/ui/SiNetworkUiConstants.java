/*
 * Builds, once at class load, lookup tables that turn network port, interface and datalink values
 * (port types, states, datalink media) into localized labels, icon paths and colors for the UI.
 * Label tables map a raw value to a message key and are wrapped in LabelMap, which resolves the
 * key from the message bundle in the caller's locale at each lookup and falls back to the raw
 * value. Icon tables are wrapped in IconMap, which falls back to the "other" icon. The instance
 * getters return the same static maps, so all instances share them.
 */
package oracle.sysman.si.network.ui;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.util.maps.FunctorMap;
import oracle.sysman.si.extension.model.network.XNetworkInterface;
import oracle.sysman.si.uifwk.GaugeConstants;
import oracle.sysman.si.uifwk.IconsAndImages;
import oracle.sysman.si.uifwk.color.SiColorPalette;

/**
 * Constants for the SI Network UI.
 */

public class SiNetworkUiConstants
{
    private static final Map<String, String> portTypeMsgMap;

    private static final Map<String, String> portStateMsgMap;

    private static final Map<String, String> portStateIconMap;

    private static final Map<String, Color> portTypeColorMap;

    private static final Map<String, Color> portStateColorMap;

    private static final Map<String, String> ifcStateMsgMap;

    private static final Map<String, String> ifcStateIconMap;

    private static final Map<String, String> dlStateMsgMap;

    private static final Map<String, String> dlStateIconMap;

    private static final Map<String, String> dlTagByMediaMsgMap;

    static
    {
        // Keys are the raw port type codes; values are message keys in the network UI bundle, not
        // display text.
        final Map<String, String> portTypeLabelMap = new HashMap<String, String>();
        portTypeLabelMap.put("Sw", "PORT_TYPE_SWITCH_LABEL");
        portTypeLabelMap.put("GW", "PORT_TYPE_GATEWAY_LABEL");
        portTypeLabelMap.put("Ca", "PORT_TYPE_HCA_LABEL");
        portTypeLabelMap.put("Mgmt", "PORT_TYPE_MGMT_LABEL");
        // Wrapping defers translation to each lookup, so labels follow the locale of the current
        // execution context rather than the locale at class load.
        portTypeMsgMap = new LabelMap(portTypeLabelMap);

        final Map<String, String> portStateLabelMap = new HashMap<String, String>();
        portStateLabelMap.put("Active", "PORT_ACTIVE_LABEL");
        portStateLabelMap.put("Available", "PORT_AVAIL_LABEL");
        portStateLabelMap.put("Error", "PORT_ERROR_LABEL");
        portStateLabelMap.put("Down", "PORT_DOWN_LABEL");
        portStateLabelMap.put("Disabled", "PORT_DISABLED_LABEL");
        portStateLabelMap.put("Enabled", "PORT_ENABLED_LABEL");
        portStateMsgMap = new LabelMap(portStateLabelMap);

        // Each color map gets its own palette, so port types and port states draw colors
        // independently, one next call per key in the order shown.
        final SiColorPalette portTypePalette = new SiColorPalette();
        portTypeColorMap = new HashMap<String, Color>();
        portTypeColorMap.put("Ca", portTypePalette.next("Ca"));
        portTypeColorMap.put("Sw", portTypePalette.next("Sw"));
        portTypeColorMap.put("GW", portTypePalette.next("GW"));
        portTypeColorMap.put("Mgmt", portTypePalette.next("Mgmt"));

        final SiColorPalette portStatePalette = new SiColorPalette();
        portStateColorMap = new HashMap<String, Color>();
        portStateColorMap.put("Active", portStatePalette.next("Active"));
        portStateColorMap.put("Available", portStatePalette.next("Available"));
        portStateColorMap.put("Down", portStatePalette.next("Down"));
        // Error takes the gauge critical threshold color instead of a palette color, so port
        // errors match critical gauge readings; the other states still come from the palette.
        portStateColorMap.put("Error", (Color) GaugeConstants.getConstants().get("CRITICAL_THRESHOLD_COLOR"));
        portStateColorMap.put("Disabled", portStatePalette.next("Disabled"));
        portStateColorMap.put("Enabled", portStatePalette.next("Enabled"));

        // The icon constants must hold a networkPortStatus map; if it is absent, the next line
        // throws and class initialization fails.
        Map<String, Object> icons = (Map)IconsAndImages.getConstants().get("networkPortStatus");
        String defIcon = (String)icons.get("other");
        
        // Enabled has no entry, so IconMap answers it with the "other" default icon; Available,
        // Disabled and Down share the down icon.
        final Map<String, String> portStateIcons = new HashMap<String, String>();
        portStateIcons.put("Active", (String)icons.get("up"));
        portStateIcons.put("Available", (String)icons.get("down"));
        portStateIcons.put("Error", (String)icons.get("error"));
        portStateIcons.put("Disabled", (String)icons.get("down"));
        portStateIcons.put("Down",(String) icons.get("down"));
        portStateIconMap = new IconMap(portStateIcons, defIcon);

        final Map<String, String> ifcStateLabelMap = new HashMap<String, String>();
        // Interface states are keyed by the model's own state constants, while the datalink states
        // below use literal upper-case strings.
        ifcStateLabelMap.put(XNetworkInterface.IFC_STATE_UP, "IFC_UP_LABEL");
        ifcStateLabelMap.put(XNetworkInterface.IFC_STATE_DOWN, "IFC_DOWN_LABEL");
        ifcStateLabelMap.put(XNetworkInterface.IFC_STATE_ERROR, "IFC_ERROR_LABEL");
        ifcStateMsgMap = new LabelMap(ifcStateLabelMap);

        Map<String, String> ifcStateIcons = new HashMap<String, String>();
        ifcStateIcons.put(XNetworkInterface.IFC_STATE_UP, (String)icons.get("up"));
        ifcStateIcons.put(XNetworkInterface.IFC_STATE_DOWN, (String)icons.get("down"));
        ifcStateIcons.put(XNetworkInterface.IFC_STATE_ERROR, (String)icons.get("error"));
        ifcStateIconMap = new IconMap(ifcStateIcons, defIcon);

        final Map<String, String> dlStateLabelMap = new HashMap<String, String>();
        dlStateLabelMap.put("UP", "DL_UP_LABEL");
        dlStateLabelMap.put("DOWN", "DL_DOWN_LABEL");
        dlStateLabelMap.put("ERROR", "DL_ERROR_LABEL");
        dlStateMsgMap = new LabelMap(dlStateLabelMap);

        final Map<String, String> dlStateIcons = new HashMap<String, String>();
        dlStateIcons.put("UP", (String)icons.get("up"));
        dlStateIcons.put("DOWN", (String)icons.get("down"));
        dlStateIcons.put("ERROR", (String)icons.get("error"));
        dlStateIconMap = new IconMap(dlStateIcons, defIcon);
        // Picks the label for a datalink's tag by media: an InfiniBand link gets a partition
        // label, an Ethernet link a VLAN ID label, and any other media name is shown as given.
        final Map<String, String> dlTagByMediaLabelMap = new HashMap<String, String>();
        dlTagByMediaLabelMap.put("InfiniBand", "DL_IB_PARTITION_LABEL");
        dlTagByMediaLabelMap.put("Ethernet", "DL_VLAN_ID_LABEL");
        dlTagByMediaMsgMap = new LabelMap(dlTagByMediaLabelMap);
    }

    /**
     * Returns the shared static map, so a caller that writes to it changes it for every instance.
     */
    public Map<String, String> getPortTypeLabel()
    {
        return portTypeMsgMap;
    }

    public Map<String, String> getPortStateLabel()
    {
        return portStateMsgMap;
    }

    /**
     * Plain hash map with no fallback: an unknown port type gives null rather than a default
     * color.
     */
    public Map<String, Color> getPortTypeColor()
    {
        return portTypeColorMap;
    }

    public Map<String, Color> getPortStateColor()
    {
        return portStateColorMap;
    }

    public Map<String, String> getPortStateIcon()
    {
        return portStateIconMap;
    }

    public Map<String, String> getIfcStateLabel()
    {
        return ifcStateMsgMap;
    }

    public Map<String, String> getIfcStateIcon()
    {
        return ifcStateIconMap;
    }

    public Map<String, String> getDlStateLabel()
    {
        return dlStateMsgMap;
    }

    public Map<String, String> getDlStateIcon()
    {
        return dlStateIconMap;
    }

    public Map<String, String> getDlTagByMediaLabel()
    {
        return dlTagByMediaMsgMap;
    }

    /**
     * Translates a raw value into display text at lookup time; for example, get("Sw") finds
     * PORT_TYPE_SWITCH_LABEL and returns its bundle text, while get("Foo") returns "Foo"
     * unchanged.
     */
    static class LabelMap
        extends FunctorMap<String, String>
    {

        final Map<String, String> labelKeys;

        public LabelMap(final Map<String, String> _labelKeys)
        {
            labelKeys = _labelKeys;
        }

        @Override
        public String get(final Object o)
        {
            if (o == null)
            {
                return null;
            }
            final String key = labelKeys.get((String) o);
            if (key == null)
            {
                // An unmapped value is shown as is, so new states still display, just
                // untranslated.
                return (String) o;
            }

            // The bundle is fetched on every lookup with the current context's locale; a key
            // missing from the bundle makes getString throw MissingResourceException.
            final ResourceBundle MSG_BUNDLE = ResourceBundle.getBundle("oracle.sysman.si.network.ui.SiNetworkUiMsg",
                    EMExecutionContext.getExecutionContext().getLocale());

            return MSG_BUNDLE.getString(key);
        }
    }

    /**
     * Gives the mapped icon path, or the default icon for any value not in the table.
     */
    static class IconMap
        extends FunctorMap<String, String>
    {

        final Map<String, String> icons;

        final String def;

        public IconMap(final Map<String, String> _icons, final String _def)
        {
            icons = _icons;
            def = _def;
        }

        @Override
        public String get(final Object o)
        {
            if (o == null)
            {
                // Null input yields null, not the default icon.
                return null;
            }
            final String icon = icons.get(o);
            return (icon == null) ? def : icon;
        }
    }
}
