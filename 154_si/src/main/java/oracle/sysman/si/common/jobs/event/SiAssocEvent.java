package oracle.sysman.si.common.jobs.event;

import oracle.sysman.emSDK.core.target.AssocInstance;

public class SiAssocEvent extends SiDeployEvent {
    private AssocInstance association;

    public AssocInstance getAssociation() {
        return association;
    }
}
