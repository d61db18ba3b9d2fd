/*
 * Plain mutable holder for a group's target name, type and GUID as strings, with no validation.
 * OperatorPrivGroups fills only the name and type, so the GUID stays null on the objects it
 * builds.
 */
package oracle.sysman.sdkImpl.core.regions.model.groups;

/**
 * Class to represent Group instance
 */

public class GroupInfo {
    private String m_targetName;
    private String m_targetType;
    private String m_targetGuid;

    public String getTargetName() {
        return m_targetName;
    }

    public void setTargetName(String m_targetName) {

        this.m_targetName = m_targetName;
    }


    public String getTargetType() {

        return m_targetType;
    }

    public void setTargetType(String m_targetType) {

        this.m_targetType = m_targetType;
    }

    public String getTargetGuid() {

        return m_targetGuid;
    }

    public void setTargetGuid(String m_targetGuid) {

        this.m_targetGuid = m_targetGuid;

    }

}
