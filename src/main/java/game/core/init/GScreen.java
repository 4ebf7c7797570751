/*
 * Main screen that builds the stage, loader and input routing. On show it loads the common assets
 * synchronously, then starts the menu and background music. Each render clears the buffers,
 * advances GStage with Util's delta and then sleeps to hold the frame rate. The constructor
 * assigns the static instance that get() returns.
 */
package game.core.init;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import settings.AppSettings;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

import editor.provider.ToolProvider;

import extend.relax.ui.GlobalVar;
import extend.relax.ui.MenuUI;
import extend.relax.ui.Preload;
import extend.relax.ui.RateController;
import extend.relax.ui.SceneAssetLoader;
import extend.world.util.WorldController;

import game.core.load.LoadAssetByFolder;
import game.core.load.LoaderImp;
import game.core.load.serialize.AssetNode;
import game.core.scene2d.GActor;
import game.core.scene2d.GGroup;
import game.core.scene2d.GSound;
import game.core.scene2d.UI;
import game.core.util.AppType;
import game.core.util.Debug;
import game.core.util.Pref;
import game.core.util.Util;

import app.assetpack.AssetPackLoader;
import tools.DefaultToolProvider;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import platform.ScreenCapture;

public class GScreen extends ScreenAdapter {

	GStage gStage;
	private static GScreen instance;
	public static GScreen get() {
		return instance;
	}


	int fps=60;
	private long start = System.currentTimeMillis();


	public GScreen() {
		instance=this;
		
		gStage=new GStage();
		gStage.init();

		// Needs gStage.init to have run, since the UI group is added under the stage root.
		UI.uiGroup = GActor.group()
				.parent(GStage.get().getStage().getRoot())
				.get();

		// An asset manager left from an earlier loader is disposed and cleared before a new
		// LoaderImp is created.
		if (LoaderImp.get() != null) {
			LoaderImp.get().assetManager.dispose();
			LoaderImp.get().assetManager.clear();
		}
		
		new LoaderImp();

		if(AppSettings.get().clearPrefs){
			Pref.clear();
		}

		InputMultiplexer multiplexer = new InputMultiplexer();
		// The UI stage is added first, so it gets each input event first; the world stage only
		// receives events the UI stage leaves unhandled.
		multiplexer.addProcessor(gStage.stage);
		multiplexer.addProcessor(WorldController.get().worldStage);
		Gdx.input.setInputProcessor(multiplexer);
		Gdx.input.setCatchKey(Input.Keys.BACK,true);
		
		ToolProvider.set(new DefaultToolProvider());

	}

	public void randomMusic(){
		String music="";
		// Draws from bgmusic1 to bgmusic3 until the pick differs from the track now playing. Each
		// track end picks another the same way.
		do {
			music="bgmusic"+ MathUtils.random(1, 3);
		}while (LoaderImp.getMusic(music)==GSound.music);

		GSound.playMusic(music);
		if(GSound.music!=null) {
			GSound.music.setOnCompletionListener(finished -> randomMusic());
		}
	}

	@Override
	public void dispose() {

		gStage.dispose();
		LoaderImp.get().dispose(); 
	}

	public void reload() {
		// Reshows the UI class of the group's first child, so the group must be non-empty.
		SceneAssetLoader.showUI(UI.uiGroup.getChild(0).getClass());
	}


	
	@Override
	public void render(float delta) {

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		// The delta passed in is replaced by Util.getDeltaTime().
		delta = Util.getDeltaTime();
		gStage.update(delta);
			
		sleep(fps);
	}

	@Override
	public void resize(int width, int height) {
		gStage.resize(width, height);
	}

	@Override
	public void show() {
		showLoadingScreen();
	}

	void showLoadingScreen() {
		Debug.Log("showLoadingScreen");


		LoaderImp.get().init();
		LoaderImp.get().loadAsset();
		Array<AssetNode> assets = LoadAssetByFolder.getAssetNodes(Gdx.files.internal("common"));
		LoaderImp.get().loadNodes(assets);
		for (AssetNode a : assets) {
			SceneAssetLoader.addKeepNode(a);
		}

		LoaderImp.get().finishLoading();
		LoaderImp.get().finish();

		startGame();
	}

	public void sleep(int framePerSecond){       
		if(framePerSecond>0){
			diff = System.currentTimeMillis()-start;
			// Uses integer division: at 60 fps the target is 16 ms, so a frame that took 10 ms
			// since the last call sleeps 6 ms. A zero or negative fps skips limiting.
			long targetDelay = 1000/framePerSecond;
			if (diff<targetDelay) {
				try{
					Thread.sleep(targetDelay-diff);
				} catch (InterruptedException ie){}
			}
			// Reset after sleeping, so the next frame is measured from here.
			start = System.currentTimeMillis();
		}
	}

	private long diff;
	public void startGame() {
		GlobalVar.init();
		Preload.instance = new Preload();
		new RateController();
        new AssetPackLoader();

		// Preload is given the menu callback. On Android setWaitOpenAd and setAssetDelivery are
		// also applied; setDelay(1) applies on every platform.
		SceneAssetLoader.showUI(MenuUI.class,true,run -> {
			Preload.instance.set(() -> {
				// When capture is enabled, the menu callback waits for the app-open ad. The pending
				// flag is cleared either way.
				if(ScreenCapture.get().isAppOpenEnabled()){
					ScreenCapture.showAppOpenAd(b -> {
						run.run();
					});
				}else {
					run.run();
				}
				ScreenCapture.get().pending = false;
			});
			if(AppType.isAndroid()) {
				Preload.instance.setWaitOpenAd();
				Preload.instance.setAssetDelivery();
			}

			Preload.instance.setDelay(1);
		});
		
		if(!AppSettings.get().muteMusic)
		randomMusic();
		
		AppSettings.get().onGameStarted();
	}

}
