/*
 * Wraps an ImageList for display, copying its name, description and entry count into fields of its
 * own and carrying a flag for whether an agent is configured.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean;

import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageList;

/** 
 * View bean  for ImageList UI. Creates an ImageList bean for representation in JSF pages.
 */
public class ImageListUIBean {

    private ImageList imageList;
    private boolean emAgentConfigured = false;

    /**
     * imageList must be non-null, as its getters are called at once. The copies are taken only
     * here, so setImageList or later changes to the wrapped object leave name, description and
     * entriesSize as they were, and those setters do not write back.
     */
    public ImageListUIBean(ImageList imageList, boolean isAgentConfigured){
        this.imageList = imageList;
        this.name = imageList.getName();
        this.description = imageList.getDescription();
        this.entriesSize = imageList.getEntriesSize();
        setEmAgentConfigured(isAgentConfigured);
    }

    public void setEmAgentConfigured(boolean emAgentConfigured) {
        this.emAgentConfigured = emAgentConfigured;
    }

    public boolean isEmAgentConfigured() {
        return emAgentConfigured;
    }


    /**
     * Declared after the constructor but without initializers, so they keep the values the
     * constructor assigned.
     */
    private String name;
    private String description;
    private int entriesSize;


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setImageList(ImageList imageList) {
        this.imageList = imageList;
    }

    public ImageList getImageList() {
        return imageList;
    }

    public void setEntriesSize(int entriesSize) {
        this.entriesSize = entriesSize;
    }

    public int getEntriesSize() {
        return entriesSize;
    }

}
