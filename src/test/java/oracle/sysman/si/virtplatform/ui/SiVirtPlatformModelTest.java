package oracle.sysman.si.virtplatform.ui;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class SiVirtPlatformModelTest {

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
        PersistenceManager.clearEntityManager();
        if (FacesContext.getCurrentInstance() != null) FacesContext.getCurrentInstance().release();
    }

    /** Issue 148: a session's model, read back from its stored form, warns on reset that its target is gone. */
    @Test
    public void resetOfARestoredModelWarnsThatTheTargetIsGone() throws Exception {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        // the repository holds no target
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> Proxy.newProxyInstance(TypedQuery.class.getClassLoader(), new Class<?>[] {TypedQuery.class}, (qp, qm, qa) -> {
                if (qm.getName().equals("setParameter")) return qp;
                throw new NoResultException();
            })));
        final List<String> messages = new ArrayList<String>();
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public void addMessage(String clientId, FacesMessage message) { messages.add(message.getSeverity() + " " + message.getSummary()); }
            public void release() { setCurrentInstance(null); }
        };

        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(stored)) {
            out.writeObject(new SiVirtPlatformModel());
        }
        SiVirtPlatformModel model;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(stored.toByteArray()))) {
            model = (SiVirtPlatformModel) in.readObject();
        }
        model.setTargetName("vp1");
        model.setTargetType("oracle_si_virtual_platform_map");
        model.reset();
        assertEquals("[" + FacesMessage.SEVERITY_WARN + " Vp not found]", messages.toString());
    }
}
