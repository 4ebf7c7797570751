/*
 * Central asset registry: it builds AssetNodes from the FileInfo tree, queues them on a libGDX
 * AssetManager whose resolver searches internal, absolute and asset-folder paths, and serves typed
 * lookups by asset name. Calls must follow the order constructor, init, loadAsset, loadAllNodes,
 * update or finishLoading, then finish: init creates the manager and maps, finishLoading fills the
 * region map from loaded atlases, and finish installs the fallback assets that the typed getters
 * read. A name with no node yields the type's fallback, while a known name whose asset is not
 * loaded yields null. The static getters all go through the instance registered by the last
 * constructor call.
 */
package game.core.load;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;
import com.badlogic.gdx.utils.OrderedMap;

import game.core.util.FileUtil;

import game.core.load.encrypt.EncryptUtil;
import game.core.load.encrypt.loader.skeleton.SkeletonLoader;
import game.core.load.serialize.AssetNode;
import game.core.util.Debug;
import game.core.util.GUI;
import game.core.util.JsonUtil;
import game.core.util.Util;

import app.Paths;

import com.badlogic.gdx.Gdx;

/**
 * Hold all asset loaded.
 */
public class LoaderImp {

	/**
	 * Set by each constructor call; get() returns null until one has run.
	 */
	private static LoaderImp instance;
	public DefaultAsset defaultAsset;
	public AssetManager assetManager;
	public FileInfo fileInfo;
	/**
	 * Insertion-ordered and keyed by asset name; a later node with the same name replaces the
	 * earlier one's value.
	 */
	public OrderedMap<String, AssetNode> mapNodes;
	/**
	 * Filled from atlas regions in loadMapRegion, and also caches the fallback region for names
	 * that were not found.
	 */
	public ObjectMap<String, TextureRegion> mapRegions;
	/**
	 * Resolves a path to a file handle, trying each file source in turn; null if none exists.
	 */
	public FileHandleResolver resolver = new FileHandleResolver() {
		@Override
		public FileHandle resolve(String name) {
			FileHandle fileHandle = Gdx.files.internal(name);
			if (fileHandle.exists()) return fileHandle;

			 fileHandle = Gdx.files.absolute(name);
			 if (fileHandle.exists()) return fileHandle;

			 // Last try: the name taken relative to the configured asset folder.
			 fileHandle = Gdx.files.absolute(Paths.assetDir + "/" + name);
			if (fileHandle.exists()) return fileHandle;

			return null;
		}
	};


    /**
     * Registers this object as the instance returned by {@link #get()}.
     */
    public LoaderImp() {
    	// Only the file tree is prepared here; the asset manager and both maps stay null until
    	// init.
    	fileInfo = FileInfo.load();
        instance = this;
    }

    /**
     * Each direct child, file or folder, is turned into nodes; this only records names and URLs
     * and queues nothing for loading.
     */
    private void createAssetNodes(FileInfo folder) {
        for (FileInfo child : folder.childs) {
            Array<AssetNode> nodes = LoadAssetByFolder.getAssetNodes(child.file);
            for (AssetNode assetNode : nodes) {
                this.mapNodes.put(assetNode.name, assetNode);
            }
        }
    }

    /**
     * Gets the single instance of LoaderImp.
     * 
     * @return single instance of LoaderImp
     */
    public static LoaderImp get() {
        return instance;
    }


    public static <T> T getAssetFromName(String assetName, T defaultAsset) {
        String url = getURL(assetName);
        // An empty URL means the name has no node; the fallback is returned and the log names its
        // class, or null when the fallback itself is null, as for atlases and skeleton data.
        if (url.equals("")) {
            Debug.Log("Asset not found  (" + (defaultAsset == null ? "null" : defaultAsset.getClass().getSimpleName()) + "): " + assetName);
            return defaultAsset;
        }
        return getAssetFromUrl(url);
    }

    public static <T> T getAssetFromUrl(String url) {
        T ret = null;
        try {
            // The generic return is unchecked, so a wrong asset type surfaces as a
            // ClassCastException in the typed caller rather than here.
            ret = get().assetManager.get(url);
        } catch (Exception e) {
            // assets that are missing or not loaded yield null
        }
        return ret;
    }

    public static FileHandle getFileFromPath(String path) {
        // Returns null when none of the resolver's sources holds the path.
        return get().resolver.resolve(path);
    }

    public static BitmapFont getFont(String name) {
        return getAssetFromName(name, get().defaultAsset.font);
    }

    public static Music getMusic(String name) {
        return getAssetFromName(name, get().defaultAsset.music);
    }

    public static ParticleEffect getParticle(String name) {
        return getAssetFromName(name, get().defaultAsset.particleEffect);
    }
    
    public static SkeletonLoader.GSkeletonData getSkeletonData(String name) {
    	return getAssetFromName(name, get().defaultAsset.skeletonData);
	}
    
    public static Sound getSound(String name) {
    	return getAssetFromName(name, get().defaultAsset.sound);
	}
    
    /**
     * Lookup is by node name, so a region packed inside an atlas yields the fallback texture here
     * and must be fetched with getTextureRegion.
     */
    public static Texture getTexture(String name) {
        return getAssetFromName(name, get().defaultAsset.texture);
    }
    
    public static TextureAtlas getTextureAtlas(String name) {
    	return getAssetFromName(name, get().defaultAsset.textureAtlas);
	}
    
	public static TextureRegion getTextureRegion(String regionName) {
		TextureRegion region = null;
		try {
			// A name with its own node is treated as a standalone texture and wrapped whole;
			// otherwise it is looked up among atlas regions. A null texture or a non-texture asset
			// throws here and ends in the fallback.
			if (get().mapNodes.containsKey(regionName)) {
				region = new TextureRegion(getTexture(regionName));
			} else {
				region = get().mapRegions.get(regionName);
			}
		} catch (Exception e) {
			e.printStackTrace();
			region = null;
		}
		// A miss caches the fallback under the name, so the next lookup finds it in mapRegions and
		// neither retries nor logs again; the three listed names are never logged.
		if (region == null) {
			get().mapRegions.put(regionName, get().defaultAsset.textureRegion);
			if (!regionName.equals("NULL") && !regionName.equals("com.badlogic.gdx.graphics.glutils") && !regionName.equals("")) {
				Debug.Log("TextureRegion not found", regionName);
			}
			return get().defaultAsset.textureRegion;
		}
		return region;
	}

    public static String getURL(String actorName) {
        // libGDX maps reject null keys, so a null name is swapped for a placeholder that normally
        // matches no node and yields an empty URL.
        if (actorName == null) actorName = "NOT_FOUND_NAME";
        AssetNode assetNode = get().mapNodes.get(actorName);
        if (assetNode != null) return assetNode.url;
        return "";
    }

    private void setBlendParticles() {
		Array<ParticleEffect> particles = assetManager.getAll(ParticleEffect.class, new Array<ParticleEffect>());
		for (ParticleEffect particleEffect : particles) {
			// Turns off each emitter's restoring of the blend function after it draws.
			particleEffect.setEmittersCleanUpBlendFunction(false);
		}
	}

    private void setDefaultAssets() {
        // Skeleton data and atlas fallbacks are left null, so getSkeletonData and getTextureAtlas
        // return null for unknown names.
        defaultAsset = new DefaultAsset();
        defaultAsset.font = new BitmapFont();
        defaultAsset.music = getDefaultMusic();
        defaultAsset.particleEffect = new ParticleEffect();
        defaultAsset.sound = getDefaultSound();
        defaultAsset.textureRegion = GUI.getDefaultRegion();
        // The fallback texture is the one backing the default region, so one dispose frees both.
        defaultAsset.texture = defaultAsset.textureRegion.getTexture();
    }

    private void setFonts() {
        Array<BitmapFont> fonts = assetManager.getAll(BitmapFont.class, new Array<BitmapFont>());
        for (BitmapFont font : fonts) {
            // Enables color markup tags in text drawn with every loaded font.
            font.getData().markupEnabled = true;
        }
    }

    public void dispose() {
        assetManager.dispose();
        // Also frees the fallback texture and font, which the manager does not hold; the music and
        // sound fallbacks need no disposal.
        GUI.getDefaultRegion().getTexture().dispose();
        defaultAsset.font.dispose();
    }

    /**
     * Adds an outside folder to the tree with absolute file handles and registers its nodes;
     * loading them still needs loadAllNodes or loadNodes followed by finishLoading.
     */
    public void extendAssetDelivery(FileHandle dir) {
        FileInfo folder = FileInfo.loadRecursive(dir);
        folder.parent = fileInfo;
        fileInfo.childs.add(folder);
        FileInfo.setMapPath(fileInfo.mapPath, folder, true);
        createAssetNodes(folder);
    }

    String findAutoParticleAtlas(String url) {
        // Picks the first .atlas listed in the particle file's folder, falling back to a shared
        // particle atlas path when there is none.
        FileHandle[] fileList = FileUtil.getListFile(getFileFromPath(url).parent());
        for (FileHandle fileHandle : fileList) {
            if (fileHandle.extension().equals("atlas")) return fileHandle.path();
        }
        return "particle/atlas/particleAtlas.atlas";
    }

    public void finish() {
        // Fallbacks are set first because ParticlePool.load calls getParticle, which reads
        // defaultAsset.
        setDefaultAssets();
        setFonts();
        setBlendParticles();
        ParticlePool.get().load(mapNodes);
    }

    public void finishLoading() {
        // Blocks until the queue is empty, since regions can only be collected once their atlases
        // are loaded.
        assetManager.finishLoading();
        loadMapRegion();
    }

    Music getDefaultMusic() {
        // A Music whose methods do nothing and which reports not playing, not looping, volume zero
        // and position zero.
        return new Music() {

            @Override
            public void dispose() {

            }

            @Override
            public void pause() {

            }

            @Override
            public void play() {

            }

            @Override
            public void setLooping(boolean isLooping) {

            }

            @Override
            public void setOnCompletionListener(Music.OnCompletionListener listener) {

            }

            @Override
            public void setVolume(float volume) {

            }

            @Override
            public void stop() {

            }

            @Override public boolean isPlaying() { return false; }
            @Override public boolean isLooping() { return false; }
            @Override public float getVolume() { return 0; }
            @Override public void setPan(float pan, float volume) { }
            @Override public void setPosition(float position) { }
            @Override public float getPosition() { return 0; }
        };
    }

    Sound getDefaultSound() {
        // A Sound whose methods do nothing; every play and loop returns id 0.
        return new Sound() {

            @Override
            public void dispose() {

            }

            @Override
            public long loop() {
                return 0;
            }

            @Override
            public long play(float volume) {
                return 0;
            }

            @Override
            public void stop() {

            }

            @Override public long play() { return 0; }
            @Override public long play(float volume, float pitch, float pan) { return 0; }
            @Override public long loop(float volume) { return 0; }
            @Override public long loop(float volume, float pitch, float pan) { return 0; }
            @Override public void pause() { }
            @Override public void resume() { }
            @Override public void stop(long soundId) { }
            @Override public void pause(long soundId) { }
            @Override public void resume(long soundId) { }
            @Override public void setLooping(long soundId, boolean looping) { }
            @Override public void setPitch(long soundId, float pitch) { }
            @Override public void setVolume(long soundId, float volume) { }
            @Override public void setPan(long soundId, float pan, float volume) { }
        };
    }

    public LoaderImp init() {

        JsonUtil.json.addClassTag("AssetNode", AssetNode.class);
        // The manager uses this loader's resolver and is also handed to EncryptUtil; init must
        // precede every loading call, since the maps and manager are null before it.
        EncryptUtil.setLoader(assetManager = new AssetManager(this.resolver));
        mapNodes = new OrderedMap<>();
        mapRegions = new ObjectMap<>();
        // Returns this so construction and init can be chained.
        return this;
    }

    public void loadAllNodes() {
        for (AssetNode assetNode : mapNodes.values()) {
            loadAssetNode(assetNode);
        }
    }

    public void loadAsset() {
        createAssetNodes(fileInfo);
    }

    public void loadAssetNode(AssetNode assetNode) {
        // Nodes with no type, or whose type does not match their extension, are skipped without
        // error.
        if (assetNode.type == null) return;
        if (!assetNode.checkType(assetNode.type, assetNode.extension)) return;
        switch (assetNode.type) {
            case TEXTURE:
                loadAssetNode(assetNode, Texture.class, null);
                break;
            case FONT:
                BitmapFontLoader.BitmapFontParameter fontParam = new BitmapFontLoader.BitmapFontParameter();
                fontParam.minFilter = Texture.TextureFilter.Linear;
                fontParam.magFilter = Texture.TextureFilter.Linear;
                loadAssetNode(assetNode, BitmapFont.class, fontParam);
                break;
            case MUSIC:
                loadAssetNode(assetNode, Music.class, null);
                break;
            case SOUND:
                loadAssetNode(assetNode, Sound.class, null);
                break;
            case TEXTURE_ATLAS:
                loadAssetNode(assetNode, TextureAtlas.class, null);
                break;
            case PARTICLE:
                ParticleEffectLoader.ParticleEffectParameter particleParam = new ParticleEffectLoader.ParticleEffectParameter();
                // URLs without local get the atlas found beside the effect file; for the others
                // atlasFile stays unset.
                if (!assetNode.url.contains("local")) particleParam.atlasFile = findAutoParticleAtlas(assetNode.url);
                loadAssetNode(assetNode, ParticleEffect.class, particleParam);
                break;
            case SPINE:
				SkeletonLoader.SkeletonParameter param = new SkeletonLoader.SkeletonParameter();
				param.pack = false;
				loadAssetNode(assetNode, SkeletonLoader.GSkeletonData.class, param);
				break;
            default:
                break;
        }
    }

    /**
     * Outlives a single call, so an atlas collected in one loadMapRegion pass is not gathered
     * again in later passes.
     */
    ObjectSet<TextureAtlas> atlasSet = new ObjectSet<>();

    public void loadMapRegion() {
        Array<TextureAtlas> array = new Array<>();
        for (AssetNode node : mapNodes.values()) {
            // Atlases whose node name contains particle are left out, so their regions are not
            // offered as named regions.
            if (node.type != AssetNode.Type.TEXTURE_ATLAS || node.name.contains("particle")) continue;
            try {
                // Throws for atlases that are not loaded, which the catch below skips.
                TextureAtlas atlas = assetManager.get(node.url, TextureAtlas.class);
                if (!atlasSet.contains(atlas)) {
                    array.add(atlas);
                    atlasSet.add(atlas);
                }
            } catch (Exception e) {
                // atlases that failed to load are skipped
            }
        }

        for (TextureAtlas atlas : array) {
            for (TextureAtlas.AtlasRegion region : atlas.getRegions()) {
                // Region names form one namespace: a name repeated across atlases, or within one,
                // keeps the last region put.
                mapRegions.put(region.name, region);
            }
        }
    }

    public void loadNodes(Array<AssetNode> nodes) {
        for (AssetNode node : nodes) {
            if (node.type == null) continue;
            // Same checks as the single-node load, applied before registering so invalid nodes
            // never enter mapNodes.
            if (!node.checkType(node.type, node.extension)) continue;
            loadAssetNode(node);
            // Registered even when the file could not be resolved, in which case the name maps to
            // an asset that never loads.
            mapNodes.put(node.name, node);
        }
    }

    public void reload() {
        // Requeues every node, then waits and rebuilds the region map before showing the notice.
        loadAllNodes();
        finishLoading();
        Util.showNotify("RELOADED!");
    }

    public void unloadAssetNode(AssetNode assetNode) {
        assetManager.unload(assetNode.url);
    }

    public void unloadNode(AssetNode node) {
        // Tolerates null, which unloadNodes passes for names missing from mapNodes.
        if (node != null) assetManager.unload(node.url);
    }


    void unloadNodes(Array<AssetNode> nodes) {
        for (AssetNode node : nodes) {
            // Unloads by the registered node's URL, found by name, not by the URL on the node
            // passed in.
            AssetNode assetNode = mapNodes.get(node.name);
            unloadNode(assetNode);
        }
    }

    public boolean update() {
        // Advances queued loading by one step and returns true once everything queued has
        // finished.
        return assetManager.update();
    }

    <T> void loadAssetNode(AssetNode assetNode, Class<T> clazz, AssetLoaderParameters<T> param) {
        String url = assetNode.url;
        FileHandle fileHandle = resolver.resolve(url);
        // The resolved handle, or null, is stored on the node; an unresolvable URL is never
        // queued, so its getters return null rather than a fallback.
        assetNode.fileHandle = fileHandle;
        if(fileHandle != null)
        	assetManager.load(url, clazz, param);
    }
}
