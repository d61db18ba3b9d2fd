package oracle.sysman.vt.ovca.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.ovca.model.Node;
import oracle.sysman.vt.ovca.model.OpusPort;
import oracle.sysman.vt.ovca.model.RackComponent;
import oracle.sysman.vt.ovca.model.RackLayout;
import oracle.sysman.vt.ovca.model.RackUnit;
import oracle.sysman.vt.ovca.model.StatusDetail;

public final class Utils {
    private final static Logger LOG                   = LoggerFactory.getLogger(Utils.class);
    private final static String VCA_CONFIG             = "vca_config.properties";

    private Utils() {
    }

    /**
     * With no type filter every port is mapped; otherwise only ports whose type is in the filter.
     * A later port with the same hostname replaces the earlier entry.
     */
    public static Map<String, RackUnit.RackUnitCoordinate> getHostnameRuMap(List<OpusPort> portList, String... typeFilter) {
        Map<String, RackUnit.RackUnitCoordinate> result = new HashMap<>();
        Set<String> filterSet = new HashSet<>(Arrays.asList(typeFilter));
        for (OpusPort port : portList) {
            // Ports without row assignment keep -1 as row and rack
            int rowNum = -1;
            int rackNum = -1;
            if (port.getRu() != null && !port.getRu().isEmpty()) {
                // The value of getRu() is stored as the row and getRack() as the rack; both must
                // parse as integers or Integer.valueOf throws NumberFormatException. A null rack
                // with a non-empty ru also throws.
                rowNum = Integer.valueOf(port.getRu());
                rackNum = Integer.valueOf(port.getRack());
            }
            if (filterSet.size() > 0 && filterSet.contains(port.getType())) {
                result.put(port.getHostname(), new RackUnit.RackUnitCoordinate(rowNum,
                        rackNum));
            } else if (filterSet.isEmpty()) {
                result.put(port.getHostname(), new RackUnit.RackUnitCoordinate(rowNum,
                        rackNum));
            }
        }
        return result;
    }

    /*
     * Populate the status detail of each node from its state. If there is a mapping StatusDetail available from the Map<String, StatusDetail> provided,
     * set as the status detail for the node.
     * 
     * If an entry could not be identified in the map. Create a new one and set the key and message text
     */
    public static void populateStatusDetail(Collection<Node> nodeList, Map<String, StatusDetail> statusMap) {
        for (Node node : nodeList) {
            StatusDetail detail = statusMap.get(node.getState());
            // May try to search again using lowercase if the exact word not
            // found
            if (detail == null && node.getState() != null) {
                // The lowercase lookup only runs when the state is non-null, so a null state falls
                // through to a new detail keyed by null.
                detail = statusMap.get(node.getState().toLowerCase());
            }
            // Not found, set key and text with original name
            if (detail == null) {
                detail = new StatusDetail(node.getState());
                detail.setText(node.getState());
            }
            node.setStatusDetail(detail);
        }
    }

    /**
     * Compare two versions
     * 
     * @param str1
     *            String version1 like 12.1
     * @param str2
     *            String version2 like 12.1.1
     * @return int -1,0,1 <br/>
     *         -1 means version1 is lower <br/>
     *         0 means equal <br/>
     *         1 means version1 is higher
     */
    public static int versionCompare(String str1, String str2) {
        Scanner s1 = new Scanner(str1);
        Scanner s2 = new Scanner(str2);
        s1.useDelimiter("\\.");
        s2.useDelimiter("\\.");

        // Only leading numeric parts are compared; a non-numeric part such as "1a" ends the loop.
        // For example, "12.1" against "12.1.1" matches 12 and 1, then the second still has an int,
        // so the result is -1.
        while (s1.hasNextInt() && s2.hasNextInt()) {
            int v1 = s1.nextInt();
            int v2 = s2.nextInt();
            if (v1 < v2) {
                return -1;
            } else if (v1 > v2) {
                return 1;
            }
        }

        // Trailing zeros count, so "12.1.0" is higher than "12.1".
        if (s1.hasNextInt()) {
            return 1;
        } else if (s2.hasNextInt()) {
            return -1;
        } else {
            return 0;
        }
    }

    public static String dumpRackLayout(RackLayout layout) {
        return dumpRackLayout(layout, null);
    }

    /*
     * Render the rack layout as text, top row first, with optional component details per row.
     */
    public static String dumpRackLayout(RackLayout layout, Map<RackLayout.Row, RackComponent> components) {
        if (layout == null) {
            return "";
        }
        String top = "-----------------------------------------";
        // The separator is two characters shorter than top with a pipe at each end, so every
        // separator line has the same width as top.
        String rowSep = "|" + top.substring(0, top.length() - 2) + "|";
        String lineEnd = System.getProperty("line.separator");
        // The closing line repeats the separator with 'U' in place of the pipes, and no line
        // separator is added after it.
        String buttom = rowSep.replaceAll("\\|", "U");
        StringBuilder result = new StringBuilder(top).append(lineEnd);
        // Rows are walked from last to first, so the highest-indexed row prints at the top; within
        // a row, units go from end index down to start index.
        for (int i = layout.getRows().size() - 1; i >= 0; i--) {
            RackLayout.Row row = layout.getRows().get(i);
            StringBuilder rowStr = new StringBuilder();
            for (int j = row.getEndIndex(); j >= row.getStartIndex(); j--) {
                StringBuilder lineStr = new StringBuilder();
                lineStr.append("|").append(j).append("|");
                // Type, static flag and component details appear only on the row's end-index line.
                if (j == row.getEndIndex()) {
                    lineStr.append(row.getType());
                    if (row.isStatic()) {
                        lineStr.append("  ").append("static");
                    }
                }
                RackComponent comp = null;
                if (j == row.getEndIndex() && components != null && components.containsKey(row)) {
                    comp = components.get(row);
                }
                String stateStr = "";
                if (comp != null) {
                    if (comp.isEmptyRow()) {
                        lineStr.append(" ").append("Empty");
                    } else if (comp.getName() != null) {
                        lineStr.append(" ").append(comp.getName());
                        if (comp.getIlom() != null && comp.getIlom().getStatusDetail() != null) {
                            lineStr.append("  ").append(comp.getIlom().getStatusDetail().getPct()).append("%");
                            stateStr = comp.getIlom().getStatusDetail().getKey();
                        }
                    }
                }
                // The padding puts the right border at the width of top. If the content is longer,
                // the loop adds no padding and the border moves right.
                int spaceLeft = top.length() - lineStr.length();
                for (int k = 0; k < spaceLeft - 1; k++) {
                    lineStr.append(" ");
                }
                lineStr.append("|");
                // The ILOM status key and the component itself are printed outside the border, so
                // these lines may be wider than the frame.
                lineStr.append(stateStr);
                if (comp != null && !comp.isEmptyRow()) {
                    lineStr.append("  ").append(comp);
                }
                lineStr.append(lineEnd);
                rowStr.append(lineStr);
            }
            result.append(rowStr);
            if (i == 0) {
                result.append(buttom);
            } else {
                result.append(rowSep).append(lineEnd);
            }
        }
        return result.toString();
    }
}
