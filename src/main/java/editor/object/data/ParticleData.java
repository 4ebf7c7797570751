package editor.object.data;

/**
 * A particle actor; particle is the name of its effect pool.
 */
public class ParticleData implements IData {
    /**
     * Passed to the GParticle constructor when the actor is built.
     */
    public String particle;
}
