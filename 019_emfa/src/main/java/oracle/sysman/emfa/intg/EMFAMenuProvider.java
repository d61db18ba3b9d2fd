/*
 * Chooses the menu XML for a target type: product family types get the PF menu, product types the
 * product menu, opened as a stream from the web application's resources; any other type, or null,
 * yields null.
 */
package oracle.sysman.emfa.intg;

import java.io.InputStream;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.sysman.emSDK.pagemodel.menu.EMMenuProvider;
import oracle.sysman.emfa.util.TargetTypes;

/**
 * This is the class responsible for determining which menu to load based on target type
 */
public class EMFAMenuProvider implements EMMenuProvider {

	@Override
	public InputStream getMenu(String targetType) {
		
		if( targetType == null ) return null;
		
		InputStream is = null;
		
		// Must run within a JSF request, since the servlet context comes from the current
		// FacesContext.
		ServletContext svltCtx = (ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext();
		
		if( TargetTypes.PF_TARGET_TYPES.contains( targetType ) ){

            if( svltCtx != null )
              is = svltCtx.getResourceAsStream("/WEB-INF/config/menu/fusion_apps_pf_menu.xml");
		
		} else if( TargetTypes.isProductTargetType( targetType ) ){
			
			if( svltCtx != null )
				is = svltCtx.getResourceAsStream("/WEB-INF/config/menu/fusion_apps_product_menu.xml");
						
		}
		
		return is;
		
	}


}
