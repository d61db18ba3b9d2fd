/*
 * Adds a factory that builds a placeholder provider named as given, with the description "fake
 * description " followed by that name.
 */
package oracle.sysman.vi.iaas.pojo.data;

public class IaaSResourceProvider extends Base {

    public static IaaSResourceProvider getDummy(String name){
        IaaSResourceProvider dummy = new IaaSResourceProvider();
        dummy.setName(name);
        String description = "fake description " + name;
        dummy.setDescription(description);
        return dummy;
    }
}
