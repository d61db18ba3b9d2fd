/*
 * Holds one package-private integer request field with no accessors.
 */
package oracle.sysman.vt.provisioning.ui.request.template;

public class TemplateDeploymentDetails
{
  int request; // request data.
  
}
