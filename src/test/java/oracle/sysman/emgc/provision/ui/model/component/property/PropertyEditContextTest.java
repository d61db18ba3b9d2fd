package oracle.sysman.emgc.provision.ui.model.component.property;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;

import org.junit.Test;

/** The property edit page stores a DATE property's text, in the request's locale, as a date. */
public class PropertyEditContextTest {

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }

    @Test
    public void dateParameterIsStoredAsDate() throws Exception {
        final Map<Object, Object> stored = new HashMap<Object, Object>();
        final PropertyType dateType = proxy(PropertyType.class,
            (p, m, a) -> "getTypeCode".equals(m.getName()) ? TypeCode.DATE : m.getReturnType() == boolean.class ? false : null);
        PropertySetter setter = proxy(PropertySetter.class, (p, m, a) -> {
            if ("getType".equals(m.getName())) return dateType;
            if ("set".equals(m.getName()) && a.length == 2) stored.put(a[0], a[1]);
            return null;
        });
        PropertyEditContext page = new PropertyEditContext(proxy(CallingPage.class, (p, m, a) -> null),
            new PropertyData(setter, CreateEditViewType.EDIT, null));
        Date date = new Date(86400000L * 365);
        page.setParameter("propEditTree:startDate",
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.US).format(date), Locale.US);
        assertEquals(date, stored.get("startDate"));
    }
}
