/*
 * Adds an optional image ID and string parameters such as cluster nodes and Oracle home to a
 * configuration operation. It converts to and from ConfigurationOperationTypeImpl JAXB objects.
 * Parameter storage and the final parameter marshalling are delegated to OperationImpl.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;

import oracle.sysman.pp.common.config.api.ConfigurationOperation;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.ConfigurationOperationTypeImpl;

public class ConfigurationOperationImpl extends OperationImpl implements ConfigurationOperation,JaxbConvertible{
    private static final String CLUSTER_NODES="CLUSTER_NODES";
    private static final String ORACLE_HOME ="ORACLE_HOME";
    @Override
    public String getClusterNodes() {
        return getStringParameterValue(CLUSTER_NODES);
    }

    @Override
    public String getOracleHome() {
        return getStringParameterValue(ORACLE_HOME);
    }
    @Override
    public boolean isImageApplicable() {
        // Only null and the empty string count as "no image", so an ID made only of spaces counts
        // as applicable.
        return (getImageId()!=null && !getImageId().equals(""));
    }
    
    @Override
    public void debug(PrintWriter pw, String ident) {
    }

    /**
     * When an image is applicable, its ID must parse as a long, or NumberFormatException escapes.
     * The parameters element is always replaced with a new empty one before OperationImpl fills
     * its parameter list.
     */
    @Override
    public Object marshall(Object doc, Object jaxb) {
        ConfigurationOperationTypeImpl configOpr=null;
        // A new JAXB object is created for doc only when none is passed in; otherwise the given
        // one is filled in place.
        if(jaxb==null )
            configOpr=(ConfigurationOperationTypeImpl)createJaxbObject(ConfigurationOperationTypeImpl.class,doc);
        else
            configOpr=(ConfigurationOperationTypeImpl)jaxb; 
        //setting imageId attribute
        if(isImageApplicable())
            configOpr.setImageId(Long.parseLong(getImageId()));
        //setting operation type attribute
        if(getType()!=null)
            configOpr.setType(getType());
        //setting the parameters element
        configOpr.setParameters((ConfigurationOperationTypeImpl.ParametersTypeImpl)createJaxbObject(ConfigurationOperationTypeImpl.ParametersTypeImpl.class,doc));
        //setting the parameter elements
        return super.marshall(doc, configOpr,configOpr.getParameters().getParameter());
    }
    
    @Override
    public void unmarshall(Object jaxb){
        // Other JAXB types are ignored. The JAXB object must carry a parameters element, or
        // getParameters() fails with NullPointerException.
        if (jaxb instanceof ConfigurationOperationTypeImpl) {
            ConfigurationOperationTypeImpl configOpr = (ConfigurationOperationTypeImpl) jaxb;
    		// Only the description is taken from the JAXB object; the name and GUID are passed as
    		// null.
    		super.unmarhsall(null, configOpr.getDescription(), null);
    		//setting image id
    		setImageId(configOpr.getImageId()+"");
    		//setting operation type
    		setType(configOpr.getType());
    		//setting the parameters
    		super.setParameters(configOpr.getParameters().getParameter());
        }	
    }
}
