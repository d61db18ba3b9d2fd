/*
 * Turns a MachineImage into display values: name, account, a shortened quota, a brace-free
 * attribute text and sizes passed through a megabyte conversion, plus an agent-configured flag.
 * These come from the constructor; quotaCreate and imageAttributes are filled only through their
 * setters.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean;

import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.archive.api.MachineImage;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

/** 
 * View bean for MachineImage UI. Creates a MachineImage bean for representation in JSF pages.
 */
public class MachineImageUIBean {


    /**
     * With a null image nothing is copied: every field keeps its default, so sizes stays null and
     * emAgentConfigured stays false whatever isAgentConfigured was.
     */
    public MachineImageUIBean(MachineImage machineImageObj, 
                              boolean isAgentConfigured) {

        if (machineImageObj != null) {

            if (machineImageObj.getAttributes() != null) {
                this.attributes = machineImageObj.getAttributes();
            }

            this.name = machineImageObj.getName();
            this.account = machineImageObj.getAccount();
            
            /* Keep the quota string up to its last '/' */
            if (machineImageObj.getQuota() != null && 
                machineImageObj.getQuota().lastIndexOf("/") != -1) {
                // For example "a/b/c" becomes "a/b" and "q/" becomes "q"; a quota with no '/'
                // leaves quota null.
                this.quota = machineImageObj.getQuota().substring(0, machineImageObj.getQuota().lastIndexOf("/"));
            }

            if (machineImageObj.getSizes() != null) {
                this.sizes = machineImageObj.getSizes();
            } else {
                // An empty Sizes with three nulls is put in so the size getters have an object to
                // read when the image has no sizes.
                this.sizes = new MachineImage.Sizes(null, null, null);
            }
            setEmAgentConfigured(isAgentConfigured);
        }
    }

    private String name;
    private String quota;
    private String quotaCreate;
    private String account;
    private String imageAttributes;
    private MachineImage.Sizes sizes;
    private Map<String, String> attributes;

    private boolean emAgentConfigured = false;

    public void setEmAgentConfigured(boolean emAgentConfigured) {
        this.emAgentConfigured = emAgentConfigured;
    }

    public boolean isEmAgentConfigured() {
        return emAgentConfigured;
    }

    public String getName() {
        return name;
    }

    /**
     * Renders the map through Map.toString and strips every brace, so {k1=v1, k2=v2} becomes
     * "k1=v1, k2=v2"; braces inside keys or values go too. Returns null when the image had no
     * attribute map.
     */
    public String getAttributes() {
        if (attributes != null)
            return attributes.toString().replace("{", "").replace("}",
                                                                  "");
        return null;
    }

    public String getQuota() {
        return quota;
    }

    /**
     * Despite the name, this returns what bytesToMegabytes makes of the byte count; the two
     * getters below do the same.
     */
    public Long getUploadedSizeinBytes() {
        return ViNimbulatenancymanagementUtil.bytesToMegabytes(sizes.getUploadedSizeinBytes());
    }

    public Long getTotalSizeInBytes() {
        return ViNimbulatenancymanagementUtil.bytesToMegabytes(sizes.getTotalSizeInBytes());
    }

    public Long getDecompressedSizeInBytes() {
        return ViNimbulatenancymanagementUtil.bytesToMegabytes(sizes.getDecompressedSizeInBytes());
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setQuotaCreate(String quotaCreate) {
        this.quotaCreate = quotaCreate;
    }

    public String getQuotaCreate() {
        return quotaCreate;
    }

    public void setImageAttributes(String imageAttributes) {
        this.imageAttributes = imageAttributes;
    }

    public String getImageAttributes() {
        return imageAttributes;
    }

}
