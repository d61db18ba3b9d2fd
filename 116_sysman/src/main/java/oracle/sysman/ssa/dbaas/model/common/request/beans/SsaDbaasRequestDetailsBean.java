/*
 * Holds the identifying details of one self-service database request: its numeric id, name and
 * owner, and optionally the service template, zone and pool it belongs to. Values are set only
 * through the two constructors and read back through getters; no method changes them afterwards.
 */
package oracle.sysman.ssa.dbaas.model.common.request.beans;

import java.math.BigDecimal;

public class SsaDbaasRequestDetailsBean {

    /**
     * The id is kept as a BigDecimal, so values wider than a long fit without loss.
     */
    private BigDecimal m_requestId = null;
    private String m_requestName = null;
    private String m_serviceTemplateName = null;
    private String m_serviceTemplateGuid = null;
    /**
     * Zone and pool each come as a name, type and guid triple, and only the full constructor fills
     * them.
     */
    private String m_zoneName = null;
    private String m_zoneType = null;
    private String m_zoneGuid = null;
    private String m_poolName = null;
    private String m_poolType = null;
    private String m_poolGuid = null;
    private String m_owner = null;

    /**
     * Full form: takes every value in field order and stores each reference as given. Nulls are
     * accepted and later returned unchanged by the getters.
     */
    public SsaDbaasRequestDetailsBean(BigDecimal requestId,
                                      String requestName,
                                      String serviceTemplateName,
                                      String serviceTemplateGuid,
                                      String zoneName,
                                      String zoneType,
                                      String zoneGuid,
                                      String poolName,
                                      String poolType,
                                      String poolGuid,
                                      String owner) {
        m_requestId = requestId;
        m_requestName = requestName;
        m_serviceTemplateName = serviceTemplateName;
        m_serviceTemplateGuid = serviceTemplateGuid;
        m_zoneName = zoneName;
        m_zoneType = zoneType;
        m_zoneGuid = zoneGuid;
        m_poolName = poolName;
        m_poolType = poolType;
        m_poolGuid = poolGuid;
        m_owner = owner;
    }

    /**
     * Short form for when only the id, name and owner are known. The template, zone and pool
     * getters then return null, so callers must check before using them.
     */
    public SsaDbaasRequestDetailsBean(BigDecimal requestId,
                                      String requestName,
                                      String owner) {
        m_requestId = requestId;
        m_requestName = requestName;
        m_owner = owner;
    }

    public BigDecimal getRequestId() {
        return m_requestId;
    }

    public String getRequestName() {
        return m_requestName;
    }

    public String getServiceTemplateName() {
        return m_serviceTemplateName;
    }

    public String getServiceTemplateGuid() {
        return m_serviceTemplateGuid;
    }

    public String getZoneName() {
        return m_zoneName;
    }

    public String getZoneType() {
        return m_zoneType;
    }

    public String getZoneGuid() {
        return m_zoneGuid;
    }

    public String getPoolName() {
        return m_poolName;
    }

    public String getPoolType() {
        return m_poolType;
    }

    public String getPoolGuid() {
        return m_poolGuid;
    }

    public String getOwner() {
        return m_owner;
    }
}
