package oracle.sysman.pp.racprov.ui.beans;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * The network interfaces of the pre-11.2 cluster wizard (the "InterfaceTable" of the storage page):
 * each row holds an interface's name, subnet, subnet mask and type (PUBLIC, PRIVATE or none).
 * setPrivIntrList builds from the public and the private row the interface values the procedure
 * takes: "name:subnet:1,name:subnet:2" (INTERFACE_PARAM_VALUE, as 111's eleven2 ClusterConfigCtlr
 * builds it) and "name:PUBLIC,name:PRIVATE" (NICS, as SummaryCtlr reads it).
 * The radio button, selection and page setters serve the pages only; no file of the tree reads
 * them back, so they keep nothing.
 */
public class InterfaceBean extends AdvisorBaseBean {
    private static final String PUBLIC = "PUBLIC";
    private static final String PRIVATE = "PRIVATE";

    /** name, subnet, subnet mask, type */
    private final List<String[]> m_interfaces = new ArrayList<String[]>();
    private String pubInterfaceName;
    private boolean showAllInterfaces;
    private boolean showAllPubInterfaces;
    private String privIntrList;
    private String privIntrListStr;

    public InterfaceBean(HttpServletRequest request) {
        super(request);
    }

    /**
     * Each entry is "name#subnet#mask"; an entry with fewer fields throws
     * ArrayIndexOutOfBoundsException. The first entry is the public interface and the second the
     * private one (as InterfaceSelectionCtlr hands them); the types can be changed later through
     * updateInterfaceType. An empty array clears the table.
     */
    public void setData(String[] interfaceData) {
        m_interfaces.clear();
        for (int i = 0; i < interfaceData.length; i++) {
            String[] data = interfaceData[i].split("#");
            m_interfaces.add(new String[] {data[0], data[1], data[2], i == 0 ? PUBLIC : i == 1 ? PRIVATE : null});
        }
        setPrivIntrList();
    }

    public int getNumberOfInterfaces() {
        return m_interfaces.size();
    }

    /** Sets the type of the row with that name and subnet. */
    public void updateInterfaceType(String interfaceName, String subnet, String interfaceType) {
        for (String[] row : m_interfaces) {
            if (row[0].equals(interfaceName) && row[1].equals(subnet)) {
                row[3] = interfaceType;
            }
        }
    }

    /**
     * Builds the interface values from the first public and the first private row; a missing one
     * leaves its part empty. Whitespace in a name becomes "~!" in INTERFACE_PARAM_VALUE, as
     * ClusterConfigCtlr writes it.
     */
    public void setPrivIntrList() {
        String[] pub = getInterface(PUBLIC);
        String[] priv = getInterface(PRIVATE);
        privIntrList = getIntfString(pub, 1) + "," + getIntfString(priv, 2);
        privIntrListStr = (pub == null ? "" : pub[0] + ":" + PUBLIC) + "," + (priv == null ? "" : priv[0] + ":" + PRIVATE);
    }

    public String getPrivIntrList() {
        return privIntrList;
    }

    public String getPrivIntrListStr() {
        return privIntrListStr;
    }

    public String getPrivSubnetMask() {
        String[] priv = getInterface(PRIVATE);
        return priv == null ? null : priv[2];
    }

    public String getPubSubnet() {
        String[] pub = getInterface(PUBLIC);
        return pub == null ? null : pub[1];
    }

    public String getPubSubnetMask() {
        String[] pub = getInterface(PUBLIC);
        return pub == null ? null : pub[2];
    }

    public String getPubInterfaceName() {
        return pubInterfaceName;
    }

    public void setPubInterfaceName(String pubInterfaceName) {
        this.pubInterfaceName = pubInterfaceName;
    }

    public boolean getShowAllInterfaces() {
        return showAllInterfaces;
    }

    public void setShowAllInterfaces(boolean showAllInterfaces) {
        this.showAllInterfaces = showAllInterfaces;
    }

    public boolean getShowAllPubInterfaces() {
        return showAllPubInterfaces;
    }

    public void setShowAllPubInterfaces(boolean showAllPubInterfaces) {
        this.showAllPubInterfaces = showAllPubInterfaces;
    }

    public void setPrivInterfaceName(String interfaceName) {
    }

    public void setSelectedInterface(String selected) {
    }

    public void setAllSelectedInterface(String selected) {
    }

    public void setPubSelectedInterface(String selected) {
    }

    public void setAllPubSelectedInterface(String selected) {
    }

    public void setNewInterfaceControls(String visible) {
    }

    public void setPubNewInterfaceControls(String visible) {
    }

    public void setPrivShowAllRadioButton(boolean selected) {
    }

    public void setPrivShowCommonRadioButton(boolean selected) {
    }

    public void setPrivShowCreateNewRadioButton(boolean selected) {
    }

    public void setPrivShowInterfaceListRadioButton(boolean selected) {
    }

    public void setPubShowAllRadioButton(boolean selected) {
    }

    public void setPubShowCommonRadioButton(boolean selected) {
    }

    public void setPubShowCreateNewRadioButton(boolean selected) {
    }

    public void setPubShowInterfaceListRadioButton(boolean selected) {
    }

    public void setShowPage(String mode) {
    }

    private String[] getInterface(String interfaceType) {
        for (String[] row : m_interfaces) {
            if (interfaceType.equals(row[3])) {
                return row;
            }
        }
        return null;
    }

    private static String getIntfString(String[] row, int usage) {
        return row == null ? "" : row[0].replaceAll("\\s", "~!") + ":" + row[1] + ":" + usage;
    }
}
