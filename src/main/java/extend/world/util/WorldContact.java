/*
 * Box2D contact listener that routes each world contact event to the listener stored on a
 * BodyComponent held in a body's user data. Every callback goes through run, which checks both
 * bodies of the contact and calls the matching listener method for each side whose user data is a
 * component with a non-null listener.
 */
package extend.world.util;

import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import extend.world.box2d.BodyComponent;

public class WorldContact implements ContactListener {

    /**
     * Lambda target that lets the four events share one dispatch path; each call receives the
     * component, a body and that component's listener.
     */
    interface ContactAction {
        void apply(BodyComponent component, Body self, MyContactListener listener);
    }

    @Override
    public void beginContact(Contact contact) {
        run(contact, (component, self, listener) -> {
            listener.beginContact(self, contact);
        });
    }

    @Override
    public void endContact(Contact contact) {
        run(contact, (component, self, listener) -> {
            listener.endContact(self, contact);
        });
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
        run(contact, (component, self, listener) -> {
            listener.postSolve(self, contact, impulse);
        });
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
        run(contact, (component, self, listener) -> {
            listener.preSolve(self, contact, oldManifold);
        });
    }

    void run(Contact contact, ContactAction action) {
        Fixture fa = contact.getFixtureA();
        Fixture fb = contact.getFixtureB();
        Body a = fa.getBody();
        Body b = fb.getBody();
        Object ao = a.getUserData();
        Object bo = b.getUserData();
        // The body passed on as the listener's selfBody is the other body of the contact: A's
        // listener receives B, then B's listener receives A.
        run(ao, b, action);
        run(bo, a, action);
    }

    void run(Object object, Body other, ContactAction action) {
        if (object instanceof BodyComponent) {
            BodyComponent component = (BodyComponent) object;
            MyContactListener listener = component.contactListener;
            if (listener != null) {
                action.apply(component, other, listener);
            }
        }
    }

}
