package oracle.sysman.emgc.provision.ui.model;

/* Default ProvisionModelProperties English Bundle*/
public class ProvisionModelProperties_en extends ProvisionModelProperties 
{
   
}
