/*
 * Base contact handler whose four callbacks do nothing, so a subclass overrides only the Box2D
 * events it needs and the rest stay no-ops.
 */
package extend.world.util;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

public class MyContactListener {

    public void beginContact(Body selfBody, Contact contact) {

    }

    public void endContact(Body selfBody, Contact contact) {

    }

    public void postSolve(Body selfBody, Contact contact, ContactImpulse impulse) {

    }

    public void preSolve(Body selfBody, Contact contact, Manifold oldManifold) {

    }

}
