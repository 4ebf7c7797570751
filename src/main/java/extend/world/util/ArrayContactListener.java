/*
 * Fans each contact callback out to a list of listeners, so one body can carry several handlers
 * through a single listener slot. Each callback first runs the inherited handler and then every
 * registered listener in array order, passing the same arguments unchanged.
 */
package extend.world.util;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.Array;

public class ArrayContactListener extends MyContactListener {

    /**
     * Public and mutable; listeners added here receive every later callback, and with an empty
     * array the callbacks do nothing beyond the inherited handler.
     */
    public Array<MyContactListener> listeners;

    public ArrayContactListener() {
        listeners = new Array<>();
    }

    @Override
    public void beginContact(Body selfBody, Contact contact) {
        super.beginContact(selfBody, contact);
        for (MyContactListener listener : listeners) {
            listener.beginContact(selfBody, contact);
        }
    }

    @Override
    public void endContact(Body selfBody, Contact contact) {
        super.endContact(selfBody, contact);
        for (MyContactListener listener : listeners) {
            listener.endContact(selfBody, contact);
        }
    }

    @Override
    public void postSolve(Body selfBody, Contact contact, ContactImpulse impulse) {
        super.postSolve(selfBody, contact, impulse);
        for (MyContactListener listener : listeners) {
            listener.postSolve(selfBody, contact, impulse);
        }
    }

    @Override
    public void preSolve(Body selfBody, Contact contact, Manifold oldManifold) {
        super.preSolve(selfBody, contact, oldManifold);
        for (MyContactListener listener : listeners) {
            listener.preSolve(selfBody, contact, oldManifold);
        }
    }
}
