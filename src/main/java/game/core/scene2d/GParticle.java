/*
 * Scene2d actor that plays a particle effect, given directly or obtained by name from
 * ParticlePool, and starts it on construction. Chained calls scale the effect or recolor emitters,
 * and removing the actor releases the effect.
 */
package game.core.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.ui.ParticleEffectActor;

import game.core.load.ParticlePool;

public class GParticle extends ParticleEffectActor {

	boolean loop;

	public GParticle(ParticleEffect effect) {
		// The true flag lets the actor reset the effect when it starts, so a pooled effect that
		// ran before plays from the beginning.
		super(effect, true);
		start();
	}

	public GParticle(String particleEffectName) {
		this(ParticlePool.get().getEffect(particleEffectName).obtain());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	public GParticle loop(boolean loop) {
		this.loop = loop;
		return this;
	}

	@Override
	public boolean remove() {
		// A pooled effect goes back to its pool and any other effect is disposed, so the effect
		// must not be used after remove.
		if (getEffect() instanceof ParticleEffectPool.PooledEffect) {
			((ParticleEffectPool.PooledEffect) getEffect()).free();
		} else {
			getEffect().dispose();
		}
		return super.remove();
	}

	public GParticle scale(float scale) {
		getEffect().scaleEffect(scale);
		return this;
	}

	/**
	 * Both indices are inclusive. For example, 0 and 2 recolor emitters 0, 1 and 2, and an index
	 * past the emitter count throws.
	 */
	public GParticle setColorParticle(int indexFrom, int indexTo, Color c) {
		for (int i = indexFrom; i <= indexTo; i++) {
			ParticleEmitter emitter = getEffect().getEmitters().get(i);
			// Only the first three entries, the RGB of the first tint point, are overwritten, and
			// later points in the gradient keep their colors.
			float[] colorRGB = emitter.getTint().getColors();
			colorRGB[0] = c.r;
			colorRGB[1] = c.g;
			colorRGB[2] = c.b;
		}
		return this;
	}
}
