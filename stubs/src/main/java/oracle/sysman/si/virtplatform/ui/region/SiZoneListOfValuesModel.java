// Stand-in for a class of the project's own package si.virtplatform.ui.region (part 190) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.virtplatform.ui.region;

public class SiZoneListOfValuesModel {
    public SiZoneListOfValuesModel() {}
    public SiZoneListOfValuesModel(java.util.List<oracle.sysman.si.uiutils.JsfBean> values) {}
}
