/*
 * Holds one ParticleEffectPool per particle asset, keyed by asset name, in a lazily created
 * singleton. load must run after particle effects are loaded and LoaderImp's fallbacks are set,
 * since it fetches each prototype through LoaderImp.getParticle; getEffect returns null for names
 * that have no pool.
 */
package game.core.load;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.utils.ObjectMap;

import game.core.load.serialize.AssetNode;

import java.util.Iterator;

/**
 * Keeps one particle effect pool per particle asset name.
 */
public class ParticlePool {

	private static ParticlePool instance;
	private ObjectMap<String, ParticleEffectPool> poolMap;

	private ParticlePool() {
		poolMap = new ObjectMap<>();
	}

	public static ParticlePool get() {
		if (instance == null) instance = new ParticlePool();
		return instance;
	}

	public ParticleEffectPool getEffect(String url) {
		return poolMap.get(url);
	}

	public void load(ObjectMap<String, AssetNode> nodes) {
		for (Iterator<ObjectMap.Entry<String, AssetNode>> iterator = nodes.entries().iterator(); iterator.hasNext(); ) {
			ObjectMap.Entry<String, AssetNode> entry = iterator.next();
			if (entry.value.type != AssetNode.Type.PARTICLE) continue;
			ParticleEffect prototype = LoaderImp.getParticle(entry.key);
			// Effects that are registered but not loaded come back null and get no pool.
			if (prototype == null) continue;
			// Each pool starts with capacity 30, keeps at most 30 free effects and is prefilled
			// with 10; a later load replaces pools under the same names.
			ParticleEffectPool pool = new ParticleEffectPool(prototype, 30, 30);
			pool.fill(10);
			poolMap.put(entry.key, pool);
		}
	}
}
