/*
 * Tree node that adds a list of child nodes and an optional version string to Base; children stay
 * null until a whole list is set, so code walking the tree must allow for null.
 */
package oracle.sysman.vi.iaas.pojo.data;

import java.util.List;

public class OrchesNode extends Base{
    private List<OrchesNode> children;
    private String version=null;

    public OrchesNode(){

    }

    /**
     * The target name is stored as the inherited name.
     */
    public OrchesNode(String targetName){
        setName(targetName);
    }

    public void setChildren(List<OrchesNode> children){
        this.children = children;
    }

    public List<OrchesNode> getChildren(){
        return this.children;
    }

    public void setVersion(String version){
        this.version = version;
    }

    public String getVersion(){
        return this.version;
    }
}
