/*
 * View object for projects that wraps its current row in a Project and reads and writes the
 * projectIdBind named where-clause parameter that filters its query.
 */
package oracle.sysman.sdkImpl.core.lm.model.project.view;

import oracle.jbo.domain.Number;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.Project;

/**
 * The Client and ADF enabled implementation class for ProjectVO.
 *
 * ---------------------------------------------------------------
 */
public class ProjectVOImpl extends EMViewObjectImpl {

    public ProjectVOImpl() {
        super();
    }
    
    static public final String S_NAME_ATTR = "Name";
         
    /**
     * Needs a current row, which is cast to ProjectVORowImpl; each call builds a new Project.
     */
    public Project getCurrentProject() {
        ProjectVORowImpl curRow = (ProjectVORowImpl)this.getCurrentRow();
        return new Project(curRow);
    }


    public Number getprojectIdBind() {
        return (Number)getNamedWhereClauseParam("projectIdBind");
    }

    public void setprojectIdBind(Number value) {
        setNamedWhereClauseParam("projectIdBind", value);
    }
}
