/*
 * Density, friction, restitution, damping and sensor settings passed to WorldCreator with each
 * collider's fixture.
 */
package extend.world.box2d;

public class PhysicMaterial {
    public float
        density     = 1,
        friction    = 0.2f,
        restitution = 0,
        linearDamping   = 0,
        angularDamping  = 0;

    public boolean
        sensor      = false;
}
