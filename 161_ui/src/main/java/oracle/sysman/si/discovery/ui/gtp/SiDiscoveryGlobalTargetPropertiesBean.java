/*
 * Presents the global properties of a list of discovered targets to a JSF page as editable rows,
 * taking the property definitions from the first target in the list. Setting the targets rebuilds
 * the row list. Each row wraps one property of that first target and builds its choice list once,
 * as select items whose labels come from a resource bundle. When a row's value changes, the value
 * goes to the wrapped property and, by property name, to every target in the bean's current list.
 * Until setTargets is called, getGlobalProperties returns an empty list.
 */
package oracle.sysman.si.discovery.ui.gtp;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetProperty;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetPropertyEnumItem;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;

public class SiDiscoveryGlobalTargetPropertiesBean {

    private DiscoveredTargetList targets;
    /**
     * Starts as an immutable empty list so the page can read it before any targets are set;
     * refreshModel replaces the reference and never adds to this list.
     */
    private List<DiscoveredTargetPropertyProxy> properties = Collections.emptyList();

    public void setTargets(final DiscoveredTargetList targets) {
        this.targets = targets;
        // Rebuilding here keeps the rows in step with the list that each row's setValue later
        // walks through getTargets.
        refreshModel(targets);
    }

    public DiscoveredTargetList getTargets() {
        return this.targets;
    }

    public List<DiscoveredTargetPropertyProxy> getGlobalProperties() {
        return this.properties;
    }

    private void refreshModel(final DiscoveredTargetList targets) {
        // Built in a local list and assigned at the end, so a null or empty target list leaves an
        // empty property list rather than rows from an earlier list.
        final List<DiscoveredTargetPropertyProxy> lproperties = new LinkedList<DiscoveredTargetPropertyProxy>();
        if ((targets != null) && !targets.getAll().isEmpty()) {
            // Only the first target supplies the rows; the other targets are reached only by
            // property name, in setValue.
            final DiscoveredTarget target = targets.getAll().get(0);
            final List<DiscoveredTargetProperty> gtps = target.getProperties().getGlobalProperties();
            for (DiscoveredTargetProperty gtp : gtps) {
                final DiscoveredTargetPropertyProxy gtpx = new DiscoveredTargetPropertyProxy(gtp);
                lproperties.add(gtpx);
            }
        }
        this.properties = lproperties;
    }

    /**
     * Non-static inner class, so setValue can call the enclosing bean's getTargets and reach its
     * current list.
     */
    public class DiscoveredTargetPropertyProxy {

        private final DiscoveredTargetProperty property;
        private final List<SelectItem> enumItems;

        public DiscoveredTargetPropertyProxy(final DiscoveredTargetProperty property) {
            this.property = property;
            final List<SelectItem> sitems = initEnumItems(property);
            // Computed once per row and wrapped read-only, so callers cannot change the choices
            // shown on the page.
            this.enumItems = Collections.unmodifiableList(sitems);
        }

        private List<SelectItem> initEnumItems(final DiscoveredTargetProperty property) {
            final ResourceBundle sysBundle = SiDiscoveryMsgUtil.getBundle("oracle.sysman.eml.rsc.target.EMSysMsg");
            final List<SelectItem> sitems = new LinkedList<SelectItem>();
            // A property that is not an enum gets an empty choice list.
            if (property.isEnumProperty()) {
                final List<DiscoveredTargetPropertyEnumItem> items = property.getEnumItems();
                for (DiscoveredTargetPropertyEnumItem item : items) {
                    final String value = item.getValue();
                    // Uses the translated text when the bundle has the item's NLS id, and
                    // otherwise shows the raw value as its own label.
                    final String label = sysBundle.containsKey(item.getValueNlsid()) ? sysBundle.getString(item.getValueNlsid()) : value;
                    final SelectItem sitem = new SelectItem(value, label);
                    sitems.add(sitem);
                }
            }
            return sitems;
        }

        public String getName() {
            return this.property.getName();
        }

        public String getLocalizedName() {
            return this.property.getLocalizedName();
        }

        public boolean isRequired() {
            return this.property.isRequired();
        }

        public boolean isEnumProperty() {
            return this.property.isEnumProperty();
        }

        public String getValue() {
            return this.property.getValue();
        }

        public List<SelectItem> getEnumItems() {
            return this.enumItems;
        }

        public void setValue(String value) {
            this.property.setValue(value);
            // Pushes the new value by property name into each target of the bean's current list.
            for (DiscoveredTarget target : getTargets()) {
                target.setPropertyValue(getName(), value);
            }
        }
    }
}
