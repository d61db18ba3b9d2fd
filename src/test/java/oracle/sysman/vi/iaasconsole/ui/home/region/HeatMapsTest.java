package oracle.sysman.vi.iaasconsole.ui.home.region;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import javax.faces.component.UIInput;
import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.http.HttpSession;

import oracle.adf.view.rich.model.NumberRange;

import org.junit.After;
import org.junit.Test;

public class HeatMapsTest
{
    @After
    public void clear()
    {
        FacesContext.getCurrentInstance().release();
    }

    /** The range the user sets on the heat map slider is the range the slider shows afterwards. */
    @Test
    public void sliderKeepsTheRangeTheUserSets()
    {
        final Object session = Proxy.newProxyInstance(HeatMapsTest.class.getClassLoader(), new Class<?>[] { HttpSession.class },
                                                      (p, m, a) -> "getId".equals(m.getName()) ? "session-1" : null);
        final ExternalContext external = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getSession(boolean create) { return session; }
        };
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public ExternalContext getExternalContext() { return external; }
            public void release() { setCurrentInstance(null); }
        };
        HeatMaps heatMaps = new HeatMaps();

        heatMaps.userSetHeatmapRange(new ValueChangeEvent(new UIInput(), null, new NumberRange(40, 90)));

        NumberRange range = heatMaps.getHeatmapSliderRange();
        assertEquals(40, range.getMinimum().intValue());
        assertEquals(90, range.getMaximum().intValue());
    }
}
