// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; as a ManageableEntity it keeps the columns the entity manager loads into it (name, type, GUID, display name, agent URL, host: ManageableEntity.load) and answers them (its target name, type and GUID are its entity's), and does no other work.
package oracle.sysman.emInternalSDK.core.model.target;

public class Target extends oracle.sysman.emInternalSDK.core.model.target.ManageableEntity {
    public Target() {}
}
