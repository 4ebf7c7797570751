package game.core.load;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import game.core.load.encrypt.loader.skeleton.SkeletonLoader;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Fallback assets handed out when a requested asset is not found.
 */
public class DefaultAsset {
	
	/** The font. */
	public BitmapFont font;

	/** The music. */
	public Music music;

	/** The particle effect. */
	public ParticleEffect particleEffect;

	/** The texture. */
	public Texture texture;
	
	/** The texture atlas. */
	public TextureAtlas textureAtlas;

	/** The texture region. */
	public TextureRegion textureRegion;
	
	/** The GSkeletonData. */
	public SkeletonLoader.GSkeletonData skeletonData;
	
	/** The sound. */
	public Sound sound;
}
