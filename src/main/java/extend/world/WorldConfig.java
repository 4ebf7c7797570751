package extend.world;

import game.core.init.Config;

public class WorldConfig {

    /**
     * 80 pixels make one physics meter; MPP is 0.0125 meters per pixel.
     */
    public final static int PPM         = 80;    // pixels per meter
    public final static float MPP       = 1f / PPM;

    /**
     * Integer division when Config sizes are ints: a 720 width gives 9, but 730 also gives 9.
     */
    public final static float
        WIDTH           = Config.WIDTH / WorldConfig.PPM,
        HEIGHT          = Config.HEIGHT / WorldConfig.PPM;
}
