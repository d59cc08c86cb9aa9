/*
 * Keeps the game's shared state in static fields: assets, two stages and viewports, the Box2D
 * world with reusable definitions, audio and vibration tasks, and saved progress and settings.
 * loadAssets runs first, creating the main stage and screens and queuing most assets; once those
 * are loaded, initialize fetches them, builds the HUD stage, physics helpers, input chain and
 * executor, restores saved data and builds each screen's UI. The body helpers scale pixel input by
 * 0.02 into world units. dispose saves, then releases resources.
 */
package com.ralvivio.strikeball.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ralvivio.strikeball.StrikeBallGame;
import com.ralvivio.strikeball.level.SpriteActor;
import com.ralvivio.strikeball.level2.Screens;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GameContext {
	
	
	//Box2d properties
	public static Array<Body> bodies;
	public static Vector2 gravity = new Vector2(0,0);
	
	
	public static boolean active = true;
	
	
	//Audio and Vibrate properties
	public static SoundPlayer soundTask ;
	public static VibrateTask vibrateTask;
	/**
	 * Pool of two threads made in initialize; playSounds hands its tasks to it.
	 */
	public static ExecutorService executor ; 
	
	public static String prefixText;
	public static String suffixText;
	
	
	//Platform specific features
	public static Platform platform;
	
	//Device identity that keys the encrypted store on Android
	public static String deviceId;
	public static String deviceSecret;
	
	//Boolean values for audio and vibrate
	public static boolean soundOff = false;
	public static boolean vibrateOff = false;
	
	
	
	//Stage objects
	public static Stage stage;
	public static Stage hudStage;
	/**
	 * Made in loadAssets; the background, font, skin and sounds queued there must be loaded before
	 * initialize fetches them with get.
	 */
	public static AssetManager assets;
	public static Batch batch;
	public static Viewport viewport;
	public static Viewport hudViewport;
	public static TextureAtlas atlas;
	public static TextureRegion backgroundRegion;
	public static SpriteActor backgroundImage;
	
	//UI
	public  static Skin skin;
	
	//Box2d objects
	public static World world;
	public static Box2DDebugRenderer debugRenderer;
	public static ShapeRenderer shapeRenderer;
	/**
	 * One body definition, fixture definition and set of shapes, made in initialize and
	 * overwritten by every body helper call.
	 */
	public static BodyDef bodyDef;
	public static FixtureDef fixtureDef;
	public static CircleShape circleShape;
	public static PolygonShape polygonShape;
	public static ChainShape chainShape;
	public static Body groundBody;
	
	
	
	//Preference and encrypter
	public static EncryptedPreferences storage;
	public static Preferences preferences;
	
	//String buillder
	public static StringBuilder scoreBuilder= new StringBuilder();
	
	public static Sound ballSound;
	public static Sound bounceSound;
	
	
	
	
	//Create and return a body with fixtures for all level objects
	public static Body createBodyWithFixture(BodyType bodyType,Vector2 position,boolean bullet,boolean fixedRotation,float density,float restitution,float friction,Vector2 circleShapeCenter,float radius,float fixtureRadius){
		
		//Convert pixel values to physics world units
		if(position!=null){
			
			// Scales the caller's vectors in place, so a vector passed to a second call is scaled
			// again; pixel position (500, 300) becomes (10, 6).
			position.x*=0.02f;
			position.y*=0.02f;
			
		}
		
		if(radius!=0){
			
			radius*=0.02f;
		}
		
		if(fixtureRadius!=0){
			
			fixtureRadius *= 0.02f;
		}
		if(circleShapeCenter!=null){
			
			circleShapeCenter.x*=0.02f;
			circleShapeCenter.y*=0.02f;
		}
		
		//Create body object from data given
		bodyDef.type = bodyType;
		bodyDef.position.set(position);
		bodyDef.bullet = bullet;
		bodyDef.angle = 0;
		bodyDef.fixedRotation = fixedRotation;
		fixtureDef.density = density;
		fixtureDef.restitution = restitution;
		fixtureDef.friction = friction;
		// Reset each call because a previous call may have left isSensor true after adding its
		// sensor fixture.
		fixtureDef.isSensor =false;
		fixtureDef.shape = circleShape;
		circleShape.setPosition(circleShapeCenter);
		circleShape.setRadius(radius);
		Body body;
		if(world==null){
			
			body = null;

        }else{

             body = world.createBody(bodyDef);
        	 body.createFixture(fixtureDef);

        if(fixtureRadius!=0){
        	
        	// Optional second fixture: a sensor circle with the same center and the fixture
        	// radius, whose user data is the body itself.
        	fixtureDef.isSensor = true;
        	circleShape.setRadius(fixtureRadius);
        	body.createFixture(fixtureDef).setUserData(body);
        	
        }
        return body;
        }
		return body;
	}
	public static Body createPolygonBody(BodyType bodyType,Vector2 center,Vector2[] verticies){
		
		if(center!=null){
			center.x*=0.02f;
			center.y*=0.02f;
		
		}
		if(verticies!=null && verticies.length>0){
			
			for(Vector2 vertex : verticies){
				
				vertex.x*=0.02f;
				vertex.y*=0.02f;
			}
		}
		
		//set the properties for the body
		bodyDef.type=bodyType;
		bodyDef.position.set(center);
		bodyDef.bullet = false;
		bodyDef.angle = 0;
		// Only the body type and shape come from the caller; rotation is fixed, and density 0,
		// restitution 0 and friction 0.8 are used for every polygon body.
		bodyDef.fixedRotation = true;
		fixtureDef.density = 0;
		fixtureDef.restitution = 0;
		fixtureDef.friction =.8f;
		fixtureDef.isSensor =false;
		fixtureDef.shape = polygonShape;
		polygonShape.set(verticies);
		polygonShape.setRadius(0);
		
		//Create and return polygon body
		Body body;
		if(world==null){
			
			body = null;

        }else{

             body = world.createBody(bodyDef);
        	 body.createFixture(fixtureDef);
        }
        return body;
        
	}
	public static void loadAssets(){
		
		assets = new AssetManager();
		assets.load("texturepackers/atlas.atlas",TextureAtlas.class);
		// The atlas is loaded at once so it can be fetched on the next line; the skin queued below
		// also takes its regions from this atlas.
		assets.finishLoading();
		atlas = assets.get("texturepackers/atlas.atlas");
		batch = new PolygonSpriteBatch();
		
		//Create the viewport
		viewport = new ExtendViewport(1280,800);
		// The HUD works in world units: 1280 × 0.02 = 25.6 and 800 × 0.02 = 16, so it covers the
		// same area as the main viewport.
		hudViewport = new ExtendViewport(25.599998f,16);
		// The stage must exist before createScreens, since screen constructors copy
		// GameContext.stage.
		stage = new Stage(viewport,batch);
		
		//Create screen objects which will hold the ui for their specific uses
		Screens.createScreens();
		
		//load the background image
	   TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
		param.minFilter = TextureFilter.Linear;
		param.genMipMaps = true;
		assets.load("images/background.jpg",Texture.class,param);
		assets.load("fonts/comicsansms.fnt",BitmapFont.class);
		assets.load("skins/skin.json",Skin.class,new SkinLoader.SkinParameter("texturepackers/atlas.atlas"));
		assets.load("sounds/ballsound.mp3",Sound.class);
		assets.load("sounds/ballbouncesound.mp3",Sound.class);
	}
	/**
	 * Passes the volume to the tasks through static fields read when each task runs; each part is
	 * skipped when its off flag is set.
	 */
	public static void playSounds(float volume){
		// True means the player turned the feature off: the check boxes store !isChecked().
		if(!soundOff){
			SoundPlayer.volume=volume;
			executor.execute(soundTask);
		}
		if(!vibrateOff){
			
			// Vibration length scales with volume: 1.0 gives 12, 0.5 gives 6, and anything under
			// 1/12 gives 0.
			VibrateTask.duration = (int) (12 *volume);
			executor.execute(vibrateTask);
		}
	}
	/**
	 * Needs loadAssets to have run and its queued assets to be loaded, since it fetches them with
	 * get.
	 */
	public static void initialize(){
		
		//Create Ui objects
		skin = assets.get("skins/skin.json");
		
		ballSound = assets.get("sounds/ballsound.mp3");
		bounceSound = assets.get("sounds/ballbouncesound.mp3");
		
		//Create background object
		backgroundRegion = new TextureRegion((Texture) assets.get("images/background.jpg"));
		backgroundImage = new SpriteActor(backgroundRegion);
		backgroundImage.toBack();
		stage.addActor(backgroundImage);
		//Create box2d objects
		debugRenderer = new Box2DDebugRenderer();
		shapeRenderer = new ShapeRenderer();

		hudStage = new Stage(hudViewport,batch);
		bodyDef = new BodyDef();
		fixtureDef = new FixtureDef();
		 Box2D.init();
		circleShape = new CircleShape();
		polygonShape = new PolygonShape();
		chainShape = new ChainShape();
		
 
		bodies = new Array<Body>();
		InputMultiplexer input = new InputMultiplexer();
		input.addProcessor(new InputHandler());
		input.addProcessor(stage);
		Gdx.input.setInputProcessor(input);
		
		
		executor = Executors.newFixedThreadPool(2);
		//Get player save state from system
		soundTask = new SoundPlayer();
		vibrateTask = new VibrateTask();
		preferences = Gdx.app.getPreferences("game");
		storage = new EncryptedPreferences(preferences);
		
		GameState.lastLevelCompleted = storage.getInteger("lastLevelCompleted");
		String maxScore = storage.getString("maxScore");
		// maxScore holds colon-separated scores such as "120:95:"; split drops the trailing empty
		// piece, giving 120 and 95. Slots past the stored values keep their values, and an empty
		// middle piece, as in "120::95", becomes 0.
		if(maxScore!=null && maxScore.length()!=0){
			
			String[] values = maxScore.split(":");
			int len = Math.min(values.length,  GameState.maxScores.length);
        //Copy the values to the value array
			for(int i=0;i<len;i++){
				
				GameState.maxScores[i]= values[i]==null || values[i].length()==0?0: Integer.parseInt(values[i]);
			}
		}
		
		soundOff = storage.getBoolean("sounds");
		vibrateOff = storage.getBoolean("vibrate");
		// GameState.soundEnabled is stored under the key "isPremium"; saveSettings writes it back
		// under the same key.
		GameState.soundEnabled = storage.getBoolean("isPremium");
		
		// Screen UI is built last because it reads the skin and the flags restored just above,
		// such as soundOff for the settings check boxes.
		Screens.mainMenuScreen.buildButtons();
		Screens.levelSelectScreen.buildUi();
		Screens.levelScreen.buildUi();
		Screens.settingsScreen.buildUi();
		((StrikeBallGame) Gdx.app.getApplicationListener()).onStart();
		
		
	}
	/**
	 * Clears all actors from the main stage and returns it; with no stage yet, loadAssets runs
	 * first to create it, along with a new asset manager and screens.
	 */
	public static Stage getCleanStage(){
		
		if(stage!=null){
			
			stage.clear();
			return stage;
		}else{
			
			loadAssets();
			stage.clear();
			return stage;
		}
	}
	/**
	 * Creates the world lazily with the zero gravity vector and sleeping enabled, plus an empty
	 * ground body; later calls return the same world.
	 */
	public static World getWorld(){
		
		if(world!=null){
			
			return world;
		}else{
			
			world = new World(gravity, true);
			BodyDef def = new BodyDef();
			groundBody =world.createBody(def);
			return world;
		}
		
	}
	public static void destroyAllBodies(){
		
		
		if(world!=null){
			
			world.getBodies(bodies);
			for(Body body : bodies){
				
				if(body.getUserData()==null){
					
					world.destroyBody(body);
					
				}else{
					// Any body with user data must carry a BodyData, or the cast throws; its
					// sprites are detached and its data cleared before the body is destroyed.
					BodyData data = (BodyData) body.getUserData();
					if(data.spriteA!=null){
						
						data.spriteA.attachBody(null);
					}if(data.spriteB!=null){
						
						data.spriteB.attachBody(null);
					}
					
					data.clear();
					world.destroyBody(body);
				}
			}
		}
	}
	public static void saveProgress(){
		storage.putInteger("lastLevelCompleted", GameState.lastLevelCompleted);
		scoreBuilder.setLength(0);
		// Writes exactly 60 values with a trailing colon. The maxScores array must hold at
		// least 60 entries.
		for(int i=0;i<60;i++){
			
			// Example: scores 120 and 95 followed by zeros are written as "120:95:0:...:0:", which
			// initialize reads back with split.
			scoreBuilder.append(GameState.maxScores[i]).append(":");
		}
		storage.putString("maxScore", scoreBuilder.toString());
		storage.flush();
		
		if(Platform.ANDROID ==platform ){
			 AdsCallbacks listener = ((StrikeBallGame) Gdx.app.getApplicationListener()).getListener();
			if(listener !=null){
				
				listener.onProgressSaved();
			}
		}
	}
	public static void saveSettings(){
		
		storage.putBoolean("sounds", soundOff);
		storage.putBoolean("vibrate", vibrateOff);
		storage.putBoolean("isPremium", GameState.soundEnabled);
		storage.flush();
	}
	public static void dispose(){
		
		// Any throwable ends the remaining steps; only its message is logged.
		try {
			saveProgress();
			saveSettings();
			if(executor!=null){executor.shutdown();}
			
			if(batch!=null){batch.dispose();}
			batch = null;
			destroyAllBodies();
			
			if(stage!=null){
				
				stage.clear();
			}
			stage.dispose();
			stage = null;
			
			if(hudStage!=null){hudStage.clear();}
			hudStage.dispose();
			hudStage = null;
			
			if(skin!=null){ skin.dispose();}
			 skin = null;
			if(assets!=null){assets.dispose();}
			
			if(world!=null){world.dispose(); }
			world = null;
			
			if(debugRenderer!=null){debugRenderer.dispose();}
			debugRenderer = null;
			
			if(shapeRenderer!=null){shapeRenderer.dispose();}
			shapeRenderer = null;
			
			if(circleShape!=null){circleShape.dispose();}
			circleShape = null;
			
			if(chainShape!=null){chainShape.dispose();}
			chainShape = null;
			
			if(polygonShape!=null){polygonShape.dispose();}
			polygonShape = null;
		} catch (Throwable e) {
			
			Gdx.app.error("DisposeError", e.getMessage());
		}
		
	}
}
