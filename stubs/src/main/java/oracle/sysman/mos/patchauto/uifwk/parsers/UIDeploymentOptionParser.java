// Stand-in for a class of the project's own package mos.patchauto.uifwk.parsers (part 083) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and the option value it is made with (answered by getValue), and gives them back; toXML writes its fields as XML in the form of its sibling 083 HowToPatchGIRACWrapper (<value><field value="..."/>...</value>, one affected_component per id) and the String constructor reads them back from such an option value; it does no other work.
package oracle.sysman.mos.patchauto.uifwk.parsers;

public class UIDeploymentOptionParser extends oracle.sysman.emInternalSDK.core.patch.common.OptionValue {
    private java.util.List<java.lang.String> m_affectedComponentIdList = new java.util.ArrayList<>();
    private java.lang.String beanClassName;
    private java.lang.String m_beanName;
    private java.lang.String m_comesFrom;
    private java.lang.String m_componentId;
    private java.lang.String m_correspondingDo;
    private java.lang.String m_groupDoName;
    private java.lang.String m_order;
    private java.lang.String m_required;
    private java.lang.String m_uiElem;
    private java.lang.String m_viewId;
    public UIDeploymentOptionParser() {}
    private static final java.lang.String[] FIELDS = {"ui_elem", "view_id", "component_id", "bean_name", "bean_class_name", "order", "group_do_name", "corresponding_do", "comes_from", "required"};
    public UIDeploymentOptionParser(java.lang.String a0) {
        super(a0);
        if (a0 == null || a0.trim().isEmpty()) return;
        try {
            org.w3c.dom.Element value = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(a0))).getDocumentElement();
            java.lang.String[] fields = new java.lang.String[FIELDS.length];
            for (int i = 0; i < FIELDS.length; i++) { org.w3c.dom.NodeList nodes = value.getElementsByTagName(FIELDS[i]); fields[i] = nodes.getLength() == 0 ? null : ((org.w3c.dom.Element) nodes.item(0)).getAttribute("value"); }
            m_uiElem = fields[0]; m_viewId = fields[1]; m_componentId = fields[2]; m_beanName = fields[3]; beanClassName = fields[4]; m_order = fields[5]; m_groupDoName = fields[6]; m_correspondingDo = fields[7]; m_comesFrom = fields[8]; m_required = fields[9];
            org.w3c.dom.NodeList affected = value.getElementsByTagName("affected_component");
            for (int i = 0; i < affected.getLength(); i++) m_affectedComponentIdList.add(((org.w3c.dom.Element) affected.item(i)).getAttribute("value"));
        } catch (java.lang.Exception e) {
            throw new java.lang.IllegalArgumentException(e);
        }
    }
    public java.util.List<java.lang.String> getAffectedComponentIdList() { return m_affectedComponentIdList; }
    public java.lang.String getBeanClassName() { return beanClassName; }
    public java.lang.String getBeanName() { return m_beanName; }
    public java.lang.Object getComesFrom() { return m_comesFrom; }
    public java.lang.String getComponentId() { return m_componentId; }
    public java.lang.String getCorrespondingDo() { return m_correspondingDo; }
    public java.lang.String getGroupDoName() { return m_groupDoName; }
    public java.lang.String getOrder() { return m_order; }
    public java.lang.String getRequired() { return m_required; }
    public java.lang.Object getUiElem() { return m_uiElem; }
    public java.lang.String getViewId() { return m_viewId; }
    public void setAffectedComponentIdList(java.util.List<java.lang.String> affectedComponentIdList) { this.m_affectedComponentIdList = affectedComponentIdList; }
    public void setBeanClassName(java.lang.String beanClass) { this.beanClassName = beanClass; }
    public void setBeanName(java.lang.String beanName) { this.m_beanName = beanName; }
    public void setComesFrom(java.lang.String comesFrom) { this.m_comesFrom = comesFrom; }
    public void setComponentId(java.lang.String componentId) { this.m_componentId = componentId; }
    public void setCorrespondingDo(java.lang.String correspondingDo) { this.m_correspondingDo = correspondingDo; }
    public void setGroupDoName(java.lang.String groupDoName) { this.m_groupDoName = groupDoName; }
    public void setOrder(java.lang.String order) { this.m_order = order; }
    public void setRequired(java.lang.String required) { this.m_required = required; }
    public void setUiElem(java.lang.String uiElem) { this.m_uiElem = uiElem; }
    public void setViewId(java.lang.String viewId) { this.m_viewId = viewId; }
    public java.lang.String toXML() {
        try {
            org.w3c.dom.Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            org.w3c.dom.Element value = doc.createElement("value");
            doc.appendChild(value);
            java.lang.String[] fields = {m_uiElem, m_viewId, m_componentId, m_beanName, beanClassName, m_order, m_groupDoName, m_correspondingDo, m_comesFrom, m_required};
            for (int i = 0; i < FIELDS.length; i++) if (fields[i] != null) { org.w3c.dom.Element field = doc.createElement(FIELDS[i]); field.setAttribute("value", fields[i]); value.appendChild(field); }
            if (m_affectedComponentIdList != null) for (java.lang.String id : m_affectedComponentIdList) { org.w3c.dom.Element field = doc.createElement("affected_component"); field.setAttribute("value", id); value.appendChild(field); }
            javax.xml.transform.Transformer transformer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
            java.io.StringWriter xml = new java.io.StringWriter();
            transformer.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(xml));
            return xml.toString();
        } catch (java.lang.Exception e) {
            throw new java.lang.IllegalStateException(e);
        }
    }
}
