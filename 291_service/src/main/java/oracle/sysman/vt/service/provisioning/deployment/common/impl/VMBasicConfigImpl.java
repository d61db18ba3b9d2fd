/*
 * Adds a root-password credential reference GUID to VMBasicConfig and carries it through copying
 * and through detaching from a master. The copy constructor and unFollowMaster both cast their
 * source to VMBasicConfigImpl, so a plain VMBasicConfig there throws ClassCastException.
 */
package oracle.sysman.vt.service.provisioning.deployment.common.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;

public class VMBasicConfigImpl extends VMBasicConfig {

    static final long serialVersionUID = 1314712237924065578L;
    private String rootPasswordCredRefGUID;

    public VMBasicConfigImpl(boolean isMaster, boolean followsMaster, VMBasicConfig masterObj) {
        super(isMaster, followsMaster, masterObj);
    }

    public VMBasicConfigImpl(VMBasicConfig bcConfig) {
        this.rootPasswordCredRefGUID = ((VMBasicConfigImpl)bcConfig).rootPasswordCredRefGUID;
        makeCopy(bcConfig);
    }

    @Override
    public void unFollowMaster() {
        // The master's GUID is copied before super.unFollowMaster(), so once detached this object
        // holds that GUID as its own value.
        this.rootPasswordCredRefGUID = ((VMBasicConfigImpl)masterObj).rootPasswordCredRefGUID;
        super.unFollowMaster();
    }

    @Override
    public void becomeMaster() {
        super.becomeMaster();
    }

    public void setRootPasswordCredRefGUID(String rootPasswordCredRefGUID) {
        this.rootPasswordCredRefGUID = rootPasswordCredRefGUID;
    }

    public String getRootPasswordCredRefGUID() {
        return rootPasswordCredRefGUID;
    }
}
