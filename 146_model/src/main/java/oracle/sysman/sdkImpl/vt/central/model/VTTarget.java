/*
 * Describes one node of a virtualization target tree: its name, type, GUID and status, a display
 * string for its type, and a selection flag. Its children are also VTTarget nodes, so the whole
 * hierarchy can be walked through getChildTarget.
 */
package oracle.sysman.sdkImpl.vt.central.model;

import java.util.List;

/*
 *
 * Virtualization thirdTab hierarchy model interface
 */
public interface VTTarget
{
    /**
     * Fixed target type names for the kinds of node in this hierarchy.
     */
    public static final String ORACLE_VM_MANAGER = "oracle_vm_manager";
    public static final String ORACLE_VM_ZONE = "oracle_vm_zone";
    public static final String ORACLE_VM_SERVER_POOL = "oracle_vm_server_pool";
    public static final String ORACLE_VM_SERVER = "oracle_vm_server";
    public static final String ORACLE_VM_GUEST = "oracle_vm_guest";
    public static final String ORACLE_EXALOGIC_ZONE = "oracle_exalogic_zone";

    public String getTargetName();

    public String getTargetType();

    public String getTargetGuid();

    public String getTargetStatus();

    public List<VTTarget> getChildTarget();

    public void setSelected(Boolean s);

    public Boolean getSelected();

    public String getTargetTypeNLSStr();

    public Boolean isContainTargetType(String t);

    public void setLeafTargetType(String t);

}
