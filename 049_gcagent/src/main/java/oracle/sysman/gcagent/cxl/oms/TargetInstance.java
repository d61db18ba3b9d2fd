package oracle.sysman.gcagent.cxl.oms;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMCompositeMembership;
import oracle.sysman.emSDK.agent.client.TMTargetAssociation;
import oracle.sysman.emSDK.agent.client.TMTargetCredential;
import oracle.sysman.emSDK.agent.client.TMTargetInstance;
import oracle.sysman.emSDK.agent.client.TMTargetInstanceProperty;
import oracle.sysman.emSDK.agent.client.exception.TMInternalError;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.cxl.CxlTargetInstance;
import oracle.sysman.gcagent.jaxb.targetinst.JaxbAssocTargetInstance;
import oracle.sysman.gcagent.jaxb.targetinst.JaxbCompositeMembership;
import oracle.sysman.gcagent.jaxb.targetinst.JaxbCredential;
import oracle.sysman.gcagent.jaxb.targetinst.JaxbMember;
import oracle.sysman.gcagent.jaxb.targetinst.JaxbMemberOf;
import oracle.sysman.gcagent.jaxb.targetinst.JaxbProperty;
import oracle.sysman.gcagent.jaxb.targetinst.JaxbTarget;
import oracle.sysman.gcagent.jaxb.targetinst.ObjectFactory;

public class TargetInstance extends CxlTargetInstance implements TMTargetInstance {

    /**
     * Target ID, generated from the target type and name.
     * @return Returns the target ID
     */
    @Override
    public TargetID getTargetID() {
        return TargetID.generateID(m_type, m_name);
    }

    @Override
    public String getType() {
        return m_type;
    }

    public void setType(String type) {
        this.m_type = type;
    }

    /**
     * Target Name.
     * @return Returns the target name
     */
    @Override
    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        this.m_name = name;
    }

    public String getDisplayName() {
        return m_displayName;
    }

    public void setDisplayName(String displayName) {
        this.m_displayName = displayName;
    }

    /**
     * The host where this target is hosted. If more than one host was set,
     * the strings are separated by semicolons.
     *
     * @return Returns the host
     */
    public String getOnHost() {
        return m_onHost;
    }

    /**
     * Null or zero host arguments leave the current value untouched instead of clearing it.
     * Several hosts are joined with ';', so "h1" and "h2" give "h1;h2".
     */
    public void setOnHost(String... onHost) {
        if (onHost == null || onHost.length <= 0)
            return;

        m_onHost = StringUtils.join(onHost, ";");

        // If the joined result is empty, for example from a single "" argument, it is stored as
        // null, so an empty ONHOST never reaches getContent.
        if (m_onHost.length() == 0)
            m_onHost = null;
    }

    public boolean isNoEmdUrl() {
        return m_noEmdUrl;
    }

    public void setNoEmdUrl(boolean noEmdUrl) {
        this.m_noEmdUrl = noEmdUrl;
    }

    @Override
    public String getEmdUrl() {
        return m_emdUrl;
    }

    public void setEmdUrl(String emdUrl) {
        this.m_emdUrl = emdUrl;
    }

    public String getTimeZoneRegion() {
        return m_timeZoneRegion;
    }

    public void setTimeZoneRegion(String timeZoneRegion) {
        this.m_timeZoneRegion = timeZoneRegion;
    }

    /**
     * The status of the target.
     * @return Returns the status
     */
    public String getStatus() {
        return m_status;
    }

    public void setStatus(String status) {
        this.m_status = status;
    }

    /**
     * Display name of the target type.
     * @return Returns the type display name
     */
    public String getTypeDisplayName() {
        return m_typeDisplayName;
    }

    public void setTypeDisplayName(String typeDisplayName) {
        this.m_typeDisplayName = typeDisplayName;
    }

    public String getBrokenReason() {
        return m_brokenReason;
    }

    public void setBrokenReason(String brokenReason) {
        this.m_brokenReason = brokenReason;
    }

    /**
     * The broken code. A value of 0 means no broken code is set.
     * @return Returns the broken code
     */
    public int getBrokenCode() {
        return m_brokenCode;
    }

    public void setBrokenCode(int brokenCode) {
        this.m_brokenCode = brokenCode;
    }

    /**
     *  Level of the security restriction at which this target resides.
     */
    public String getLevel() {
        return m_level;
    }

    public void setLevel(String level) {
        this.m_level = level;
    }

    /**
     * An identifying characteristic of the target.
     * @return the identifying characteristic
     */
    public String getIdentifier() {
        return m_identifier;
    }

    public void setIdentifier(String identifier) {
        this.m_identifier = identifier;
    }

    /**
     * When TRUE, indicates that this target has been disabled.
     * @return Returns the true if the target has been disabled
     */
    public boolean isDisabled() {
        return m_disabled;
    }

    public void setDisabled(boolean disabled) {
        this.m_disabled = disabled;
    }

    /**
     * Version of the target type.
     * @return Returns the version of the target type
     */
    public String getVersion() {
        return m_version;
    }

    public void setVersion(String version) {
        this.m_version = version;
    }

    /**
     * @return the parent Oracle Home
     */
    public String getParentOracleHome() {
        return m_parentOracleHome;
    }

    /**
     * When TRUE, indicates that this target is the master. Defaults to TRUE.
     * @return the isMaster attribute
     */
    public boolean isMaster() {
        return m_master;
    }

    public void setMaster(boolean master) {
        this.m_master = master;
    }

    public void setParentOracleHome(String parentOracleHome) {
        this.m_parentOracleHome = parentOracleHome;
    }

    /**
     * @return the Parent Agent Home
     */
    public String getParentAgentHome() {
        return m_parentAgentHome;
    }

    public void setParentAgentHome(String parentAgentHome) {
        this.m_parentAgentHome = parentAgentHome;
    }

    /**
     * @return the Parent Agent Home identifier
     */
    public String getParentAgentHomeId() {
        return m_parentAgentHomeId;
    }

    public void setParentAgentHomeId(String parentAgentHomeId) {
        this.m_parentAgentHomeId = parentAgentHomeId;
    }

    /**
     * Add a single target instance property.
     * @param property The target instance property to add
     */
    public void addProperty(TMTargetInstanceProperty property) {
        if (property == null) {
            throw new IllegalArgumentException("property == null");
        }
        m_properties.add(property);
    }

    /**
     * Remove any target instance properties with the specified name.
     * @param propertyName The property name to remove
     */
    public void removeProperty(String propertyName) {
        if (propertyName != null) {
            // The explicit iterator is needed so that every matching property can be removed
            // during the walk. Removing through m_properties inside a for-each would fail on the
            // next step.
            for (Iterator<TMTargetInstanceProperty> propIter = m_properties.iterator(); propIter.hasNext(); ) {
                TMTargetInstanceProperty property = propIter.next();
                if (propertyName.equals(property.getName())) {
                    propIter.remove();
                }
            }
        }
    }

    /**
     * Get the target instance property state
     * @return A list of target instance properties
     */
    public List<TMTargetInstanceProperty> getProperties() {
        // Returns a copy, so callers cannot change the internal list. Use addProperty or
        // removeProperty to change it.
        return new ArrayList<TMTargetInstanceProperty>(m_properties);
    }

    /**
     * Add a credential to the target instance.
     * <br>
     * If a credential with the same <i>name</i> exists for this target, this credential
     * replaces the existing credential in the collection.
     *
     * @param credential The credential to add
     */
    public void addCredential(TMTargetCredential credential) {
        if (credential == null) {
            throw new IllegalArgumentException("credential == null");
        }

        // ensure only a single credential for a given name exists at any
        // time in the collection
        String credName = credential.getName();
        int index = 0;
        if (credName != null) {
            for (TMTargetCredential existingCred : m_credentials) {
                if (credName.equals(existingCred.getName())) {
                    // Removing through the list while iterating it is allowed here only because
                    // the loop breaks straight away. Continuing the loop after the remove would
                    // throw ConcurrentModificationException.
                    m_credentials.remove(index);
                    break;
                }
                index++;
            }
        }
        // When a credential with the same name was found, index points at its old slot, so the
        // replacement keeps the original position. When none matched, or the name is null, index
        // equals the list size and the credential is appended.
        m_credentials.add(index, credential);
    }

    /**
     * Remove a credential from the list of target credentials.
     *
     * @param credentialName The name of the credential to remove
     * @return Returns the credential that was removed if found, otherwise null
     */
    public TMTargetCredential removeCredential(String credentialName) {
        if (credentialName == null) {
            throw new IllegalArgumentException("credentialName == null");
        }

        int index = 0;
        for (TMTargetCredential existingCred : m_credentials) {
            if (credentialName.equals(existingCred.getName())) {
                // Returning right after the remove keeps the for-each iterator from being advanced
                // over a modified list. Only the first credential with a matching name is removed.
                return m_credentials.remove(index);
            }
            index++;
        }
        return null;
    }

    /**
     * Get the credentials for this target instance.
     *
     * @return A list of target credentials
     */
    public List<TMTargetCredential> getCredentials() {
        return new ArrayList<TMTargetCredential>(m_credentials);
    }

    /**
     * Add a target association for this target instance
     *
     * @param association The association to add
     */
    public void addTargetAssociation(TMTargetAssociation association) {
        if (association == null) {
            throw new IllegalArgumentException("association == null");
        }
        m_associations.add(association);
    }

    /**
     * Get a copy of the target associations.
     *
     * @return A list of target associations
     */
    public List<TMTargetAssociation> getTargetAssociations() {
        return new ArrayList<TMTargetAssociation>(m_associations);
    }

    /**
     * Inner, non-static class: each instance keeps a reference to the TargetInstance that created
     * it. It records the composite target this target belongs to.
     */
    public class ContainedMember extends TMCompositeMembership.MemberOf {
        public ContainedMember(TargetID compositeTarget, String associationName) {
            super(compositeTarget, associationName);
        }

        public ContainedMember(TargetID compositeTarget) {
            super(compositeTarget);
        }
    }

    /**
     * Inner, non-static class. It records a member target of this composite.
     */
    public class ContainingComposite extends TMCompositeMembership.Member {
        public ContainingComposite(TargetID memberTarget, String associationName) {
            super(memberTarget, associationName);
        }

        public ContainingComposite(TargetID memberTarget) {
            super(memberTarget);
        }
    }

    public TMCompositeMembership getCompositeMembership() {
        return m_compositeMembership;
    }

    public void setCompositeMembership(TMCompositeMembership compositeMembership) {
        this.m_compositeMembership = compositeMembership;
    }

    /**
     * When TRUE, indicates that if the current target is a composite target, then its subtargets will be collected.
     * Defaults to TRUE.
     */
    public boolean isCollecting() {
        return m_collecting;
    }

    public void setCollecting(boolean collecting) {
        this.m_collecting = collecting;
    }

    private void populateFromJaxbTarget(JaxbTarget target) {
        if (target == null)
            return;

        setType(target.getTYPE());
        setName(target.getNAME());
        setDisplayName(target.getDISPLAYNAME());
        setOnHost(target.getONHOST());
        // Boolean.valueOf treats null or any text other than "true", in any case, as false.
        setNoEmdUrl(Boolean.valueOf(target.getNOEMDURL()));
        setEmdUrl(target.getEMDURL());
        setTimeZoneRegion(target.getTIMEZONEREGION());
        setStatus(target.getSTATUS());
        setTypeDisplayName(target.getTYPEDISPLAYNAME());
        setIdentifier(target.getIDENTIFIER());
        setBrokenReason(target.getBROKENREASON());
        // Integer.parseInt throws NumberFormatException on non-numeric text, so a malformed
        // BROKENCODE aborts population partway. A missing code leaves the current value, which is
        // 0 on a new instance.
        if (target.getBROKENCODE() != null) {
            setBrokenCode(Integer.parseInt(target.getBROKENCODE()));
        }
        setLevel(target.getLEVEL());
        // Without a DISABLED attribute the current flag is kept instead of being reset to false.
        if (target.getDISABLED() != null) {
            setDisabled(Boolean.valueOf(target.getDISABLED()));
        }
        setVersion(target.getVERSION());
        // ISMASTER defaults to true: only an explicit "false", in any case, clears it. A missing
        // or unrecognised value leaves the target as master, and getContent writes the attribute
        // back only when it is false.
        m_master = !(target.isSetISMASTER() && Boolean.FALSE.toString().equalsIgnoreCase(target.getISMASTER()));
        setParentOracleHome(target.getPARENTORACLEHOME());
        setParentAgentHome(target.getPARENTAGENTHOME());
        setParentAgentHomeId(target.getPARENTAGENTHOMEID());

        // properties
        m_properties.clear();
        for (JaxbProperty jaxbProp : target.getProperty()) {
            addProperty(toProperty(jaxbProp));
        }

        // credentials
        m_credentials.clear();
        for (JaxbCredential jCredential : target.getCredential()) {
            // Adding through addCredential means that if the XML has duplicate credential names,
            // the last one replaces the earlier one in the first one's position.
            addCredential(toCredential(jCredential));
        }

        // associations
        m_associations.clear();
        for (JaxbAssocTargetInstance jTargetAssociation : target.getAssocTargetInstance()) {
            addTargetAssociation(toAssociation(jTargetAssociation));
        }

        // composite membership
        JaxbCompositeMembership jCompositeMembership = target.getCompositeMembership();
        if (jCompositeMembership != null) {
            TMCompositeMembership compositeMembership = new TMCompositeMembership();
            for (Object objMemberOfOrMember : jCompositeMembership.getMemberOfOrMember()) {
                if (objMemberOfOrMember instanceof JaxbMember) {
                    JaxbMember jMember = (JaxbMember) objMemberOfOrMember;
                    compositeMembership.addMemberAssociation(new ContainingComposite(TargetID.generateID(jMember.getTYPE(), jMember.getNAME()), jMember
                            .getASSOCIATION()));
                } else if (objMemberOfOrMember instanceof JaxbMemberOf) {
                    JaxbMemberOf jMemberOf = (JaxbMemberOf) objMemberOfOrMember;
                    compositeMembership.addMemberAssociation(new ContainedMember(TargetID.generateID(jMemberOf.getTYPE(), jMemberOf.getNAME()), jMemberOf
                            .getASSOCIATION()));
                }
            }
            // A membership element with no recognised member entries is dropped, so the existing
            // membership, if any, is kept.
            if (compositeMembership.getMemberAssociations().size() > 0) {
                setCompositeMembership(compositeMembership);
            }
        }
    }

    /**
     * Populate the target instance from a JaxbTarget XML string.
     *
     * @param content JaxbTarget XML string
     * @throws Exception If an error occurs unmarshalling the JaxbTarget XML string
     */
    @Override
    public void populate(String content) throws Exception {
        JAXBContext jc = getJAXBContext();
        Unmarshaller u = jc.createUnmarshaller();

        // populate from JaxbTarget object
        JaxbTarget target = (JaxbTarget) u.unmarshal(new StringReader(content));
        populateFromJaxbTarget(target);
    }

    /**
     * Get the content XML for this target.
     *
     * @return The represented target's XML content
     */
    @Override
    public String getContent() {

        JaxbTarget target = getObjectFactory().createJaxbTarget();
        target.setTYPE(getType());
        target.setNAME(getName());
        target.setDISPLAYNAME(getDisplayName());
        target.setONHOST(getOnHost());
        // Boolean attributes are written only when they differ from their default, in upper case,
        // for example "TRUE". On read, a missing attribute gives back that same default.
        if (isNoEmdUrl()) {
            target.setNOEMDURL(Boolean.toString(isNoEmdUrl()).toUpperCase());
        }
        target.setEMDURL(getEmdUrl());
        target.setTIMEZONEREGION(getTimeZoneRegion());
        target.setSTATUS(getStatus());
        target.setTYPEDISPLAYNAME(getTypeDisplayName());
        target.setBROKENREASON(getBrokenReason());
        target.setIDENTIFIER(getIdentifier());
        // a broken code of 0 means none is set
        if (getBrokenCode() != 0) {
            target.setBROKENCODE(Integer.toString(getBrokenCode()));
        }
        target.setLEVEL(getLevel());
        if (isDisabled()) {
            target.setDISABLED(Boolean.toString(isDisabled()).toUpperCase());
        }
        target.setVERSION(getVersion());
        if (!m_master) {
            target.setISMASTER(Boolean.toString(m_master).toUpperCase());
        }
        target.setPARENTORACLEHOME(getParentOracleHome());
        target.setPARENTAGENTHOME(getParentAgentHome());
        target.setPARENTAGENTHOMEID(getParentAgentHomeId());

        // properties
        List<JaxbProperty> jaxbProps = target.getProperty();
        for (TMTargetInstanceProperty prop : m_properties) {
            jaxbProps.add(toProperty(prop));
        }

        // credentials
        List<JaxbCredential> jCredentials = target.getCredential();
        for (TMTargetCredential credential : m_credentials) {
            jCredentials.add(toCredential(credential));
        }

        // associations
        List<JaxbAssocTargetInstance> jAssociations = target.getAssocTargetInstance();
        for (TMTargetAssociation association : m_associations) {
            jAssociations.add(toAssociation(association));
        }

        // composite membership
        TMCompositeMembership compositeMembership = getCompositeMembership();
        // An empty membership is not written, which matches populateFromJaxbTarget ignoring one on
        // read.
        if (compositeMembership != null && compositeMembership.getMemberAssociations().size() > 0) {
            ObjectFactory factory = getObjectFactory();
            JaxbCompositeMembership jCompositeMembership = factory.createJaxbCompositeMembership();
            for (TMCompositeMembership.MemberAssociation memberAssociation : compositeMembership.getMemberAssociations()) {
                TargetID targetId = null;
                if (memberAssociation instanceof TMCompositeMembership.MemberOf) {
                    TMCompositeMembership.MemberOf memberOf = (TMCompositeMembership.MemberOf) memberAssociation;
                    JaxbMemberOf jMemberOf = factory.createJaxbMemberOf();
                    jMemberOf.setASSOCIATION(memberOf.getAssociationName());
                    targetId = memberOf.getCompositeTarget();
                    jMemberOf.setNAME(targetId.getName());
                    jMemberOf.setTYPE(targetId.getTypeName());
                    jCompositeMembership.getMemberOfOrMember().add(jMemberOf);
                } else if (memberAssociation instanceof TMCompositeMembership.Member) {
                    TMCompositeMembership.Member member = (TMCompositeMembership.Member) memberAssociation;
                    JaxbMember jMember = factory.createJaxbMember();
                    jMember.setASSOCIATION(member.getAssociationName());
                    targetId = member.getMemberTarget();
                    jMember.setNAME(targetId.getName());
                    jMember.setTYPE(targetId.getTypeName());
                    jCompositeMembership.getMemberOfOrMember().add(jMember);
                }
            }
            target.setCompositeMembership(jCompositeMembership);
        }

        try {
            JAXBContext jc = getJAXBContext();
            Marshaller m = jc.createMarshaller();
            // The jaxb.fragment property leaves out the XML declaration, so the result can be
            // embedded in a larger document.
            m.setProperty("jaxb.fragment", true);
            StringWriter writer = new StringWriter();
            m.marshal(target, writer);
            return writer.getBuffer().toString();
        } catch (MarshalException mx) {
            throw new TMInternalError("unable to marshal target instance to string writer", mx);
        } catch (JAXBException jaxbx) {
            throw new TMInternalError("unable to prepare jaxb marshalling", jaxbx);
        }
    }

    /**
     * A value goes in element content, with preserveCR set, only when the VALUE attribute is empty
     * and the content is not. When both are present the attribute wins, so the flag stays false.
     */
    private boolean requiresPreserveCR(String attributeValue, String propertyContent) {
        return (StringUtils.isEmpty(attributeValue) && !StringUtils.isEmpty(propertyContent));
    }

    /**
     * Convert a JaxbProperty object to a TargetProperty object
     * @param p A jaxb property representation
     * @return A TargetProperty representation
     */
    private TMTargetInstanceProperty toProperty(JaxbProperty p) {
        TMTargetInstanceProperty property = new TMTargetInstanceProperty();
        property.setName(p.getNAME());
        // take the value attribute, or the content if the value is empty
        property.setValue(StringUtils.nonEmptyString("", new String[] {
            p.getVALUE(), p.getContent()
        }));

        // populate encrypted flag
        String encryptedVal = p.getENCRYPTED();
        // "NA" and a missing attribute both leave the property's encrypted flag at its default.
        // Any other text goes through Boolean.valueOf, so only "true" in any case sets it.
        if (encryptedVal != null && !"NA".equals(encryptedVal)) {
            property.setEncrypted(Boolean.valueOf(encryptedVal));
        }

        // populate preserveCR flag
        property.setPreserveCR(requiresPreserveCR(p.getVALUE(), p.getContent()));

        // populate dynamic flag
        property.setDynamic(Boolean.valueOf(p.getISDYNAMIC()));

        return property;
    }

    /**
     * Convert a TargetProperty object to a JaxbProperty object
     * @param p A TargetProperty representation
     * @return A JaxbProperty representation
     */
    private JaxbProperty toProperty(TMTargetInstanceProperty p) {
        ObjectFactory factory = getObjectFactory();
        JaxbProperty property = factory.createJaxbProperty();
        property.setNAME(p.getName());

        // set property content or value depending on if property requires preserving character data
        if (p.isPreserveCR()) {
            // A value that must keep its line breaks is written as element content with an empty
            // VALUE attribute. That is the pattern requiresPreserveCR looks for, so the flag comes
            // back on read.
            property.setContent(StringUtils.nonNullString(p.getValue()));
            property.setVALUE("");
        } else {
            property.setVALUE(StringUtils.nonNullString(p.getValue()));
            property.setContent(null);
        }

        // set encrypted flag when the property is sensitive
        if (p.isSensitive()) {
            // ENCRYPTED is emitted only for sensitive properties, as "TRUE" or "FALSE".
            // Non-sensitive properties omit it, so on read they keep the default encrypted flag.
            property.setENCRYPTED(Boolean.toString(p.isEncrypted()).toUpperCase());
        }

        // set dynamic flag
        if (p.isDynamic()) {
            property.setISDYNAMIC(Boolean.toString(p.isDynamic()).toUpperCase());
        }
        return property;
    }

    /**
     * Convert from JaxbCredental to TargetCredential.
     *
     * @param jCredential The JaxbCredential to convert
     * @return Returns a TargetCredential instance
     */
    private TMTargetCredential toCredential(JaxbCredential jCredential) {

        TMTargetCredential credential = new TMTargetCredential();
        credential.setName(jCredential.getNAME());
        credential.setType(jCredential.getCREDTYPE());
        for (JaxbProperty jCredProperty : jCredential.getProperty()) {
            String propertyName = jCredProperty.getNAME();
            String propertyValue = StringUtils.nonEmptyString("", new String[] {
                jCredProperty.getVALUE(), jCredProperty.getContent()
            });
            TMTargetCredential.PropertyValue propValueObj = null;
            // For credentials an ENCRYPTED of "NA" means the value carries no encryption flag. A
            // missing attribute takes the other branch, and parseBoolean turns null into false.
            if ("NA".equals(jCredProperty.getENCRYPTED())) {
                propValueObj = new TMTargetCredential.PropertyValue(propertyValue);
            } else {
                propValueObj = new TMTargetCredential.PropertyValue(propertyValue, Boolean.parseBoolean(jCredProperty.getENCRYPTED()));
            }
            propValueObj.setPreserveCR(requiresPreserveCR(jCredProperty.getVALUE(), jCredProperty.getContent()));
            credential.addProperty(propertyName, propValueObj);
        }

        return credential;
    }

    /**
     * Convert from TargetCredential to JaxbCredential.
     *
     * @param credential The TargetCredential to convert
     * @return Returns a JaxbCredential instance
     */
    private JaxbCredential toCredential(TMTargetCredential credential) {

        JaxbCredential jCredential = getObjectFactory().createJaxbCredential();
        jCredential.setNAME(credential.getName());
        jCredential.setCREDTYPE(credential.getType());
        for (String propertyName : credential.getPropertyNames()) {
            JaxbProperty jCredProperty = getObjectFactory().createJaxbProperty();
            jCredProperty.setNAME(propertyName);
            TMTargetCredential.PropertyValue value = credential.getPropertyValue(propertyName);
            if (value.isPreserveCR()) {
                // Same content-versus-attribute split as for target properties, so preserveCR
                // survives a write and read. The credential value here is not null-guarded, unlike
                // in the target property writer.
                jCredProperty.setContent(value.getValue());
                jCredProperty.setVALUE("");
            } else {
                jCredProperty.setVALUE(value.getValue());
                jCredProperty.setContent(null);
            }
            if (value.isSensitive()) {
                // Unlike the target property writer, this writes "true" or "false" in lower case.
                // Boolean.parseBoolean reads either case, so a round trip still works.
                jCredProperty.setENCRYPTED(Boolean.toString(value.isEncrypted()));
            }
            jCredential.getProperty().add(jCredProperty);
        }

        return jCredential;
    }

    /**
     * Convert JaxbAssocTargetInstance to TMTargetAssociation
     *
     * @param jTargetAssociation The Jaxb representation of the target association
     * @return Returns a TMTargetAssociation instance
     */
    private TMTargetAssociation toAssociation(JaxbAssocTargetInstance jTargetAssociation) {
        // first attempt to read association name
        String associationName = jTargetAssociation.getASSOCIATIONNAME();

        // if no association name, fall back to ASSOCTARGET
        if (associationName == null || associationName.isEmpty()) {
            associationName = jTargetAssociation.getASSOCTARGET();
        }
        TMTargetAssociation association = new TMTargetAssociation(associationName);

        // set the associated target id
        String associatedName = jTargetAssociation.getASSOCTARGETNAME();
        String associatedType = jTargetAssociation.getASSOCTARGETTYPE();
        // NAME and TYPE are fallbacks used when ASSOCTARGETNAME or ASSOCTARGETTYPE is missing or
        // empty. Each field falls back on its own.
        if (associatedName == null || associatedName.isEmpty()) {
            associatedName = jTargetAssociation.getNAME();
        }
        if (associatedType == null || associatedType.isEmpty()) {
            associatedType = jTargetAssociation.getTYPE();
        }
        association.setAssociatedTargetID(TargetID.generateID(associatedType, associatedName));

        // check for source target association
        String sourceName = jTargetAssociation.getSOURCETARGETNAME();
        String sourceType = jTargetAssociation.getSOURCETARGETTYPE();
        // A source target is recorded only when both its name and type are non-empty. A
        // half-specified source is ignored.
        if (sourceName != null && !sourceName.isEmpty() && sourceType != null && !sourceType.isEmpty()) {
            association.setSourceTargetID(TargetID.generateID(sourceType, sourceName));
        }
        return association;
    }

    /**
     * Convert from TMTargetAssociation to JaxbAssocTargetInstance
     *
     * @param association The target association to convert
     * @return Returns the jaxb representation of the target association
     */
    private JaxbAssocTargetInstance toAssociation(TMTargetAssociation association) {

        JaxbAssocTargetInstance jAssociation = getObjectFactory().createJaxbAssocTargetInstance();

        // set the association name
        jAssociation.setASSOCIATIONNAME(association.getName());

        // set the associated target name and type
        jAssociation.setASSOCTARGETNAME(association.getAssociatedTargetID().getName());
        jAssociation.setASSOCTARGETTYPE(association.getAssociatedTargetID().getTypeName());

        // handle source association
        TargetID sourceTargetID = association.getSourceTargetID();
        if (sourceTargetID != null) {
            jAssociation.setSOURCETARGETNAME(sourceTargetID.getName());
            jAssociation.setSOURCETARGETTYPE(sourceTargetID.getTypeName());
        }

        return jAssociation;
    }

    /**
     * A target is master unless told otherwise. This default is what lets getContent leave
     * ISMASTER out.
     */
    private boolean m_master = true;
    private String m_parentOracleHome;
    private String m_parentAgentHome;
    private String m_parentAgentHomeId;
    private String m_identifier;

    private final List<TMTargetInstanceProperty> m_properties = new LinkedList<TMTargetInstanceProperty>();
    private final List<TMTargetCredential> m_credentials = new LinkedList<TMTargetCredential>();
    private final List<TMTargetAssociation> m_associations = new LinkedList<TMTargetAssociation>();

    private TMCompositeMembership m_compositeMembership;
    /**
     * A composite target collects its subtargets unless this is cleared. This flag is never
     * written to or read from the XML.
     */
    private boolean m_collecting = true;

    private static volatile javax.xml.bind.JAXBContext s_context = null;
    private static volatile ObjectFactory s_factory = null;

    /**
     * Double-checked lazy creation of the shared context. The fields are volatile, so the
     * outer null check only ever sees a fully built JAXBContext and ObjectFactory.
     */
    public static javax.xml.bind.JAXBContext getJAXBContext() throws javax.xml.bind.JAXBException {
        if (s_context == null) {
            synchronized (javax.xml.bind.JAXBContext.class) {
                if (s_context == null) {
                    // The context is built from the package that holds the JAXB-generated classes,
                    // which is how it finds the ObjectFactory.
                    s_context = javax.xml.bind.JAXBContext.newInstance(JaxbTarget.class.getPackage().getName());
                }
            }
        }
        return s_context;
    }

    public static ObjectFactory getObjectFactory() {
        if (s_factory == null) {
            synchronized (ObjectFactory.class) {
                if (s_factory == null) {
                    s_factory = new ObjectFactory();
                }
            }
        }
        return s_factory;
    }

    public TargetInstance(JaxbTarget jtarget) throws Exception {
        populateFromJaxbTarget(jtarget);
    }

    /**
     * Construct a target instance from XML content.
     *
     * @param content XML content for this target instance
     */
    public TargetInstance(String content) throws Exception {
        // Throws whatever the unmarshaller throws, so malformed XML fails construction. Content
        // that unmarshals to something other than JaxbTarget throws ClassCastException.
        populate(content);
    }

    /**
     * Construct an empty target instance.
     */
    public TargetInstance() {
    }

    private String m_type;
    private String m_name;
    private String m_displayName;
    private String m_onHost;
    private boolean m_noEmdUrl;
    private String m_emdUrl;
    private String m_timeZoneRegion;
    private String m_status;
    private String m_typeDisplayName;
    private String m_brokenReason;
    private int m_brokenCode;
    private String m_level;
    private boolean m_disabled;
    private String m_version;

}
