/*
 * Builds each numbered level of the ball game on a libGDX stage and Box2D world, and then reacts
 * to the ball's contacts with holes and teleporters. loadLevel installs the contact listener,
 * shows the start label and runs one layout case. That case calls the private helpers for walls,
 * black holes, the target hole and teleporter pairs, and then createBorderAndBall adds the
 * playfield edges and the ball. Each helper fills the shared scratch vectors it needs
 * (bodyPosition, bodyCenter, polygonVertices) just before it creates a body. Holes, teleporters,
 * borders and the ball each carry a BodyData linking body, sprite and object type; processContacts
 * reads those links from queued ContactRecords, and resetBall rebuilds or repositions the ball for
 * another try.
 */
package com.ralvivio.strikeball.ads;

import static com.ralvivio.strikeball.ads.ObjectType.blackhole;
import static com.ralvivio.strikeball.ads.ObjectType.obstacle;
import static com.ralvivio.strikeball.ads.ObjectType.targethole;
import static com.ralvivio.strikeball.ads.ObjectType.teleporthole;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.ralvivio.strikeball.level.AimBall;
import com.ralvivio.strikeball.level.DebugInfoLabel;
import com.ralvivio.strikeball.level.SpriteActor;
import com.ralvivio.strikeball.level.TextLabel;
import com.ralvivio.strikeball.level.Walls;
import com.ralvivio.strikeball.level2.LevelScreen;
import com.ralvivio.strikeball.level2.Screens;

import java.util.ArrayList;

/**
 * One builder serves one LevelScreen. Its scratch vectors are reused by every helper, so the
 * helpers are meant to run one after another on the render thread, never overlapping.
 */
public final class LevelBuilder {
	/**
	 * The screen whose paused flag loadLevel and resetBall set to true, so play waits behind the
	 * start label.
	 */
	public LevelScreen screen;

	/**
	 * Cached from the stage at the start of loadLevel; layouts that place objects relative to the
	 * screen size read these rather than querying the stage again.
	 */
	public float screenWidth;
	public float screenHeight;
	
	/**
	 * Scratch direction: addHoleRow stores a unit vector here, and layouts 3 and 4 use it to hold
	 * the span of a line of holes before normalising it.
	 */
	private Vector2 direction = new Vector2();
	
	/**
	 * Scratch point for computed hole centres; layout 32 also uses it as the vector whose length
	 * and angle define a diagonal wall.
	 */
	private Vector2 tmpOffset = new Vector2();
	
	/** souradnice do nichz se nastavi pozice Body */
	private Vector2 bodyPosition;
	
	/** souradnice do nichz se nastavi Center Body */
	private Vector2 bodyCenter;
	
	/**
	 * Receives the ball velocity carried by a teleporter ContactRecord in processContacts; it
	 * keeps that value after the ball's own velocity is zeroed for the jump.
	 */
	Vector2 exitVelocity;
	
	/**
	 * Exit point for a teleport: the centre of the partner sprite pushed outward along the travel
	 * direction. Filled only in processContacts.
	 */
	private Vector2 teleportTarget;
	
	/** souradnice pro stenu jako polygon */
	private Array<Vector2> polygonVertices;
	
	/** reference na Body okraju hraci plochy */
	private ArrayList obstacleBodies;
	
	/**
	 * Created anew by every createBorderAndBall call, so it is null until the first layout runs;
	 * processContacts and resetBall read it.
	 */
	public AimBall ball;
	/**
	 * The Box2D body last created for the ball, by createBorderAndBall or by resetBall.
	 */
	public Body ballBody;
	/**
	 * Layouts that place walls add this actor to the root group after their addWall calls; addWall
	 * itself does not touch it.
	 */
	public Walls walls;
	
	public DebugInfoLabel statusLabel;
	
	/**
	 * processContacts hands a hole contact record back to this pool once the ball has been sent
	 * into the hole.
	 */
	public final Pool<ContactRecord> contactPool = Pools.get(ContactRecord.class);

	public static float dampingFactor = 0.2f;
	
	/** promenna do ktere se ulozi uvodni informacni text */
	public String hintText = "Touch to start";
	/**
	 * Shown centred at half the stage height; loadLevel and resetBall both add it to the root
	 * group again.
	 */
	public TextLabel startLabel;
	
	public static int currentLevel = 0;
	
	/**
	 * Requires GameContext.skin and GameContext.stage to be ready, since the start label is
	 * measured and positioned here. The contact listener is created but is only installed on the
	 * world by loadLevel.
	 */
	public LevelBuilder(LevelScreen screen) {
		this.screen = screen;
		bodyPosition = new Vector2();
		bodyCenter = new Vector2();
		exitVelocity = new Vector2();
		teleportTarget = new Vector2();
		// Passing Vector2.class makes the libGDX Array keep a typed backing array, so toArray()
		// yields the Vector2[] that createPolygonBody receives.
		polygonVertices = new Array<Vector2>(Vector2.class);
		// Five slots: four rectangle corners plus a fifth that repeats the first corner to close
		// the outline. addWall and createBorderAndBall overwrite all five before each use.
		polygonVertices.add(new Vector2());
		polygonVertices.add(new Vector2());
		polygonVertices.add(new Vector2());
		polygonVertices.add(new Vector2());
		polygonVertices.add(new Vector2());
		obstacleBodies = new ArrayList<Body>();
		// The handler gets this builder; processContacts later consumes pendingContacts.
		contactListener = new ContactHandler(this);
		pendingContacts = new Array<ContactRecord>();
		walls = new Walls();
		statusLabel = new DebugInfoLabel("playscreenfont");
		statusLabel.setTint(Color.WHITE);
		startLabel = new TextLabel("playscreenfont");
		startLabel.setTint(Color.WHITE);
		startLabel.setLabel(hintText);
		// GlyphLayout measures the hint in the label's font so the label can be centred: x =
		// (stage width - text width) / 2, for example (800 - 200) / 2 = 300.
		float width = new GlyphLayout(GameContext.skin.getFont(startLabel.getFontName()), hintText).width;
		startLabel.setPosition((GameContext.stage.getWidth()-width)/2, GameContext.stage.getHeight()*1/2);
	}
	
	/** rada cernych der v danem uhlu, po 40 bodech */
	private void addHoleRow(float _startx, float _starty, float _deg, float _nofObstacles) {
		// Holes are placed from the start point along the angle, 40 units apart, with the first
		// one exactly at the start. For example, start (420, 200), angle 90 and 9 holes give y =
		// 200, 240, ..., 520 at x = 420. The float counter runs from 1 while f <= count, so a
		// count of 0 or less places nothing.
		direction.set(MathUtils.cosDeg(_deg), MathUtils.sinDeg(_deg));
		float offset = 0;
		for (float f=1; f<=_nofObstacles; f++) {
			// addHole does not touch direction or tmpOffset, so the loop can keep using them
			// across the calls.
			tmpOffset.set(direction).scl(offset).add(_startx, _starty);
			addHole(tmpOffset.x, tmpOffset.y, 20, blackhole);
			offset += 40;
		}
	}
	
	/** cerne diry na kruznici kolem stredu */
	private void addHoleArc(float _centerx, float _centery, float _radius, float _firstdeg, float _stepdeg, int nofHoles) {
		// Each hole sits at the given radius from the centre. Rotating (radius, 0)
		// counterclockwise by the current angle gives (r cos a, r sin a), and the angle advances
		// by the step after each hole. Example: radius 80, first 18, step 36 and 10 holes give a
		// full ring at 18, 54, ..., 342 degrees. A count of 0 or less places nothing, and the
		// local copy of _firstdeg is the value that changes.
		for (float f=0; f<nofHoles; f++) {
			tmpOffset.set(_radius, 0).rotate(_firstdeg).add(_centerx, _centery);
			addHole(tmpOffset.x, tmpOffset.y, 20,blackhole);
			_firstdeg += _stepdeg;
		}
	}
	
	/** stena jako obdelnik otoceny o _deg kolem [_x, _y] */
	private boolean addWall(float _x, float _y, float _width, float _height, float _deg) {
		// Returns false and creates nothing when the stage or world is missing.
		boolean result = false;
		final Vector2 pointdone = new Vector2();
		if (GameContext.stage != null && GameContext.world != null) {
			// The rectangle is built relative to bodyPosition, with (_x, _y) as its first corner,
			// and is rotated counterclockwise about that corner. Example: width 215, height 30,
			// angle 90 turns the corners into (0,0), (0,215), (-30,215), (-30,0), so the wall
			// rises 215 upward from _y and lies in the 30 units to the left of _x.
			bodyPosition.set(_x, _y);
			polygonVertices.get(0).set(0, 0);
			pointdone.set(_width, 0).rotate(_deg);
			polygonVertices.get(1).set(pointdone.x, pointdone.y);
			pointdone.set(_width, _height).rotate(_deg);
			polygonVertices.get(2).set(pointdone.x, pointdone.y);
			pointdone.set(0, _height).rotate(_deg);
			polygonVertices.get(3).set(pointdone.x, pointdone.y);
			// The closing vertex repeats the origin, the same as slot 0.
			polygonVertices.get(4).set(0, 0);
			// The wall body is given no BodyData, unlike holes, teleporters, borders and the ball.
			GameContext.createPolygonBody(BodyType.StaticBody, bodyPosition, polygonVertices.toArray());
			result = true;
		}
		return result;
	}
	
	/**
	 * Places two linked teleporter holes of radius 20 in the given colour. It returns false and
	 * creates nothing when the stage or world is missing, or when either centre fails the margin
	 * test below. The layouts ignore this result, so a pair that fails the test simply does not
	 * appear.
	 */
	private boolean addTeleporterPair(float first_centerx, float first_centery, float second_centerx, float second_centery, BallColor color) {
		boolean result = false;
		if (GameContext.stage != null && GameContext.world != null) {
			// These are the same Side offsets by which createBorderAndBall's border bodies reach
			// into the stage. Keeping each 20-radius centre strictly inside these lines keeps the
			// teleporter sprite clear of the borders.
			final float horizontalMargin = Side.left.getOffset();
			final float rightHorizontalMargin = GameContext.stage.getWidth() - Side.right.getOffset();
			// The upper limit on y is the stage height minus the top offset. For example, with
			// height 800 and top offset 50, a centre must have y + 20 < 750, so y must be below
			// 730.
			final float bottomVerticalMargin = GameContext.stage.getHeight() - Side.top.getOffset();
			final float topVerticalMargin = Side.bottom.getOffset();
			// Every bound is strict, so a centre exactly 20 from a margin is rejected; all eight
			// comparisons must pass.
			if ((first_centerx+20)<rightHorizontalMargin && (first_centerx-20)>horizontalMargin && (first_centery+20)<bottomVerticalMargin && (first_centery-20)>topVerticalMargin &&
					(second_centerx+20)<rightHorizontalMargin && (second_centerx-20)>horizontalMargin && (second_centery+20)<bottomVerticalMargin && (second_centery-20)>topVerticalMargin) {
				SpriteActor teleportFirst = null;
				SpriteActor teleportSecond = null;
				// Only red, blue, yellow and green have a region chosen here; both sprites of a
				// pair use the same region.
				if (color.equals(BallColor.red)) {
					teleportFirst = new SpriteActor(GameContext.skin.getRegion("redteleporthole"));
					teleportSecond = new SpriteActor(GameContext.skin.getRegion("redteleporthole"));
				}
				else if (color.equals(BallColor.blue)) {
					teleportFirst = new SpriteActor(GameContext.skin.getRegion("blueteleporthole"));
					teleportSecond = new SpriteActor(GameContext.skin.getRegion("blueteleporthole"));
				}
				else if (color.equals(BallColor.yellow)) {
					teleportFirst = new SpriteActor(GameContext.skin.getRegion("yellowteleporthole"));
					teleportSecond = new SpriteActor(GameContext.skin.getRegion("yellowteleporthole"));
				}
				else if (color.equals(BallColor.green)) {
					teleportFirst = new SpriteActor(GameContext.skin.getRegion("greenteleporthole"));
					teleportSecond = new SpriteActor(GameContext.skin.getRegion("greenteleporthole"));
				}
				// Sprites are 40 by 40, twice the radius of 20 that the margin test assumes.
				teleportFirst.setWidth(2*20);
				teleportFirst.setHeight(2*20);
				teleportFirst.setPosition(first_centerx, first_centery);
				teleportSecond.setWidth(2*20);
				teleportSecond.setHeight(2*20);
				teleportSecond.setPosition(second_centerx, second_centery);
				// bodyPosition and bodyCenter are shared scratch vectors, so they are reset before
				// each of the two body creations.
				bodyPosition.set(first_centerx, first_centery);
				bodyCenter.set(0, 0);
				// Both bodies are static and receive the same trailing values that addHole passes
				// for a radius-20 hole (20 - 15 = 5, and 20).
				Body first = GameContext.createBodyWithFixture(BodyType.StaticBody, bodyPosition, false, true, 0, 0, 0, bodyCenter, 5, 20);
				bodyPosition.set(second_centerx, second_centery);
				bodyCenter.set(0, 0);
				Body second = GameContext.createBodyWithFixture(BodyType.StaticBody, bodyPosition, false, true, 0, 0, 0, bodyCenter, 5, 20);
				// The two BodyData objects mirror each other: A is the side itself and B its
				// partner. Whichever teleporter the ball touches, spriteB is therefore the exit,
				// and processContacts reads it.
				BodyData firstData = new BodyData();
				BodyData secondData = new BodyData();
				firstData.spriteA = teleportFirst;
				firstData.spriteB = teleportSecond;
				firstData.bodyA = first;
				firstData.bodyB = second;
				firstData.type = teleporthole;
				secondData.spriteA = teleportSecond;
				secondData.spriteB = teleportFirst;
				secondData.bodyA = second;
				secondData.bodyB = first;
				secondData.type = teleporthole;
				// The same BodyData object is set on the body and attached to its sprite, so code
				// holding either one reaches the other.
				first.setUserData(firstData);
				teleportFirst.attachBody(firstData);
				second.setUserData(secondData);
				teleportSecond.attachBody(secondData);
				// Actors go into Screens.levelScreen's root group, the same group loadLevel fills.
				Screens.levelScreen.rootGroup.addActor(teleportFirst);
				Screens.levelScreen.rootGroup.addActor(teleportSecond);
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * Creates the sprite and a static body for a black or target hole centred at the given point.
	 * It returns false only when the stage or world is missing, and true otherwise. The type is
	 * stored unchanged in BodyData, and processContacts later branches on it.
	 */
	private boolean addHole(float centerx, float centery, float holeAndCollisionSensorRadius, ObjectType type) {
		boolean result = true;
		SpriteActor hole;
		if (GameContext.stage == null || GameContext.world == null)
			return false;
		
		// Only targethole gets the "targethole" region; every other type, including blackhole, is
		// drawn with the "hole" region.
		if (type == targethole)
			hole = new SpriteActor(GameContext.skin.getRegion("targethole"));
		else
			hole = new SpriteActor(GameContext.skin.getRegion("hole"));
			
		// The sprite side is twice the radius; for example, 20 gives a 40 by 40 sprite and 25
		// gives 50 by 50.
		hole.setWidth(2*holeAndCollisionSensorRadius);
		hole.setHeight(2*holeAndCollisionSensorRadius);
		hole.setPosition(centerx, centery);
		Screens.levelScreen.rootGroup.addActor(hole);
		bodyPosition.set(centerx, centery);
		bodyCenter.set(0, 0);
		// The last two arguments are radius - 15 and radius; for radii 20, 25 and 30 that gives
		// 5/20, 10/25 and 15/30.
		Body hole_body = GameContext.createBodyWithFixture(BodyType.StaticBody, bodyPosition, false, true, 0, 0, 0, bodyCenter,
				holeAndCollisionSensorRadius - 15, holeAndCollisionSensorRadius);
		BodyData holeData = new BodyData();
		holeData.spriteA = hole;
		holeData.type = type;
		holeData.bodyA = hole_body;
		hole_body.setUserData(holeData);
		hole.attachBody(holeData);
		return result;
	}
	
	public static void resizeBackground() {
		if (GameContext.hudStage != null) {
			// Only the hudStage check guards this; the bounds use the main stage's size, at half
			// width and half height, with the full stage size.
			GameContext.backgroundImage.setBounds(GameContext.stage.getWidth()/2, GameContext.stage.getHeight()/2, GameContext.stage.getWidth(), GameContext.stage.getHeight());
		}
	}
	
	/**
	 * Adds four static edge bodies and a new ball with its dynamic body. Each layout calls it
	 * once, after its obstacles and before any ball.moveTo or handle call. Each edge is a
	 * rectangle that starts 100 units outside the stage and reaches inward by that side's Side
	 * offset.
	 */
	private void createBorderAndBall() {
		final float verticalMargin = Side.top.getOffset();
		//left border
		final float horizontalMargin = Side.left.getOffset();
		// Left edge: the body sits at x = -100, and the width 100 + offset spans it to x = offset,
		// covering the full stage height. For example, offset 20 covers x from -100 to 20.
		float borderWidth = 100 + horizontalMargin;
		float borderHeight = GameContext.stage.getHeight();
		bodyPosition.set(-100,0);
		polygonVertices.get(0).set(0,0);
		polygonVertices.get(1).set(borderWidth,0);
		polygonVertices.get(2).set(borderWidth,borderHeight);
		polygonVertices.get(3).set(0,borderHeight);
		polygonVertices.get(4).set(0,0);
		Body leftBorder = GameContext.createPolygonBody(BodyType.StaticBody, bodyPosition, polygonVertices.toArray());
		// obstacleBodies keeps the edge bodies only so that dispose can empty the list; nothing
		// else here reads it.
		obstacleBodies.add(leftBorder);
		BodyData dataLeft = new BodyData();
		// Edges have no sprite; the obstacle type is what a contact record would carry for them.
		dataLeft.spriteA = null;
		dataLeft.type = obstacle;
		dataLeft.bodyA = leftBorder;
		leftBorder.setUserData(dataLeft);
		//right border
		final float rightHorizontalMargin = Side.right.getOffset();
		borderWidth = 100 + rightHorizontalMargin;
		borderHeight = GameContext.stage.getHeight();
		// Right edge: the body sits at width + 100 and its vertices run leftward by 100 + right
		// offset. For width 800 and offset 20 it covers x from 780 to 900.
		bodyPosition.set(GameContext.stage.getWidth() + 100,0);
		polygonVertices.get(0).set(0,0);
		// Negative x keeps the right edge inside the stage from its anchor outside it.
		polygonVertices.get(1).set(-borderWidth,0);
		polygonVertices.get(2).set(-borderWidth,borderHeight);
		polygonVertices.get(3).set(0,borderHeight);
		polygonVertices.get(4).set(0,0);
		Body rightBorder = GameContext.createPolygonBody(BodyType.StaticBody, bodyPosition, polygonVertices.toArray());
		obstacleBodies.add(rightBorder);
		BodyData dataRight = new BodyData();
		dataRight.spriteA = null;
		dataRight.type = obstacle;
		dataRight.bodyA = rightBorder;
		rightBorder.setUserData(dataRight);
		//top border
		borderWidth = GameContext.stage.getWidth();
		borderHeight = 100 + verticalMargin;
		// Top edge: anchored 100 above the stage and extending down by 100 + top offset, so it
		// ends at height - offset; only x from 0 to stage width is covered.
		bodyPosition.set(0, GameContext.stage.getHeight() + 100);
		polygonVertices.get(0).set(0,0);
		polygonVertices.get(1).set(borderWidth,0);
		polygonVertices.get(2).set(borderWidth,-borderHeight);
		polygonVertices.get(3).set(0,-borderHeight);
		polygonVertices.get(4).set(0,0);
		Body topBorder = GameContext.createPolygonBody(BodyType.StaticBody, bodyPosition, polygonVertices.toArray());
		obstacleBodies.add(topBorder);
		BodyData dataTop = new BodyData();
		dataTop.spriteA = null;
		dataTop.type = obstacle;
		dataTop.bodyA = topBorder;
		topBorder.setUserData(dataTop);
		//bottom border
		borderWidth = GameContext.stage.getWidth();
		borderHeight = 100 + Side.bottom.getOffset();
		// Bottom edge: anchored 100 below the stage, it reaches up to y = bottom offset across the
		// stage width.
		bodyPosition.set(0,-100);
		polygonVertices.get(0).set(0,0);
		polygonVertices.get(1).set(borderWidth,0);
		polygonVertices.get(2).set(borderWidth,borderHeight);
		polygonVertices.get(3).set(0,borderHeight);
		polygonVertices.get(4).set(0,0);
		Body bottomBorder = GameContext.createPolygonBody(BodyType.StaticBody, bodyPosition, polygonVertices.toArray());
		obstacleBodies.add(bottomBorder);
		BodyData dataBottom = new BodyData();
		dataBottom.spriteA = null;
		dataBottom.type = obstacle;
		dataBottom.bodyA = bottomBorder;
		bottomBorder.setUserData(dataBottom);
		//ball
		ball = new AimBall(GameContext.skin.getRegion("ball"));
		// The default start is 200 in from the right edge and 200 up, with a 30 by 30 sprite; many
		// layouts then move the ball elsewhere.
		ball.setBounds(GameContext.stage.getWidth() - 200, 200, 30, 30);
		// startPos is the point resetBall returns the ball to, and the point where it builds a new
		// body.
		ball.startPos.set(GameContext.stage.getWidth() - 200, 200);
		ball.setDefaultSize();
		bodyPosition.set(ball.startPos);
		bodyCenter.set(0, 0);
		// The ball body is dynamic. Its radius argument 15 matches half the 30-unit sprite, and it
		// gets the ball BodyData type below.
		ballBody = GameContext.createBodyWithFixture(BodyType.DynamicBody, bodyPosition, true, false, 1, 0.6f, 0.5f,
				bodyCenter, 15, 0);
		BodyData ballData = new BodyData();
		ballData.spriteA = ball;
		ballData.type = ObjectType.ball;
		ballData.bodyA = ballBody;
		ballBody.setUserData(ballData);
		ball.attachBody(ballData);
		// Linear and angular damping make the ball slow down and stop spinning after a shot.
		ballBody.setLinearDamping(.9f);
		ballBody.setAngularDamping(1f);
	}
	
	/**
	 * Empties and drops the builder's own collections and references; the scratch vectors become
	 * null, so this builder cannot build a level or reset the ball afterwards.
	 */
	public final void dispose() {
		bodyPosition = null;
		bodyCenter = null;
		if (polygonVertices != null) {
			polygonVertices.clear();
		}
		polygonVertices = null;
		if (ball != null) {
			// getBody() yields the ball's BodyData, which is cleared and then detached from the
			// sprite.
			if (ball.getBody() != null) {
				ball.getBody().clear();
			}
		}
		if (ball != null) {
			ball.attachBody(null);
		}
		ball = null;
		if (obstacleBodies != null) {
			obstacleBodies.clear();
		}
		obstacleBodies = null;
		ball = null;
		obstacleBodies = null;
		// The null check guards a second dispose call, since pendingContacts is set to null inside
		// it.
		if (pendingContacts != null) {
			pendingContacts.clear();
			pendingContacts = null;
		}
	}
	
	/**
	 * Created in the constructor and installed on the world each time loadLevel runs.
	 */
	public ContactHandler contactListener;
	/**
	 * Contact records waiting for processContacts, which clears the list on every call.
	 */
	public Array<ContactRecord> pendingContacts;
	
	/**
	 * Sets up one level from GameState.level. It installs this builder's contact listener, adds
	 * the status and start labels, caches the stage size and pauses the screen so nothing moves
	 * until the player starts. It adds bodies and actors but removes none, so whatever the world
	 * and root group held before stays in place.
	 */
	public final void loadLevel() {
		GameContext.world.setContactListener(contactListener);
		Screens.levelScreen.rootGroup.addActor(statusLabel);
		screenWidth = GameContext.stage.getWidth();
		screenHeight = GameContext.stage.getHeight();
		// The frame counter is reset here and again in resetBall, so counting restarts with each
		// attempt.
		Screens.levelScreen.resetFrameCounter();
		screen.paused = true;
		Screens.levelScreen.rootGroup.addActor(startLabel);
		// GameState.level selects the layout, from 1 to 60. Any other value builds no bodies,
		// and ball and ballBody keep what they held before.
		switch (GameState.level) {
		case 1:
			// Every layout marks play active and sets a time limit of its own; the limits here
			// range from 5 to 100.
			GameState.inPlay = true;
			GameState.setTimeLimit(10);
			addHole(50, screenHeight-50, 20, ObjectType.targethole);
			// The ball only exists after createBorderAndBall, so moveTo and handle calls must follow
			// it; every case respects this order.
			createBorderAndBall();
			ball.moveTo(screenWidth - 200, 200);
			ball.handle.setPosition(screenWidth/2, screenHeight/2);
			ball.handle.showBubbles();
			break;
		case 2:
			GameState.inPlay = true;
			GameState.setTimeLimit(15);
			addHole(50, screenHeight-50, 20, ObjectType.targethole);
			// A vertical wall whose lower-right corner is at (280, h - 250): it rises 215 units
			// and spans x from 250 to 280.
			addWall(280, screenHeight-250, 215, 30, 90);
			addWall(30, screenHeight-250, 220, 30, 0);
			Screens.levelScreen.rootGroup.addActor(walls);
			createBorderAndBall();
			break;
		case 3:
			GameState.inPlay = true;
			GameState.setTimeLimit(5);
			addHole(50, screenHeight-50, 20, ObjectType.targethole);
			// The segment runs from (20, h - 150) to (150, h - 20), a span of (130, 130) with
			// length about 183.8. Stepping 50 along it gives f = 0, 50, 100, 150, so four black
			// holes lie on the diagonal.
			direction.set(150, screenHeight-20).sub(20, screenHeight-150);
			float len = direction.len();
			direction.nor();
			for (float f=0; f<=len; f+=50) {
				tmpOffset.set(direction).scl(f).add(20, screenHeight-150);
				addHole(tmpOffset.x, tmpOffset.y, 20, blackhole);
			}
			createBorderAndBall();
			break;
		case 4:
			GameState.inPlay = true;
			GameState.setTimeLimit(10);
            addHole(screenWidth/2, 30, 20, ObjectType.targethole);
            addWall(screenWidth/2-100, 0, 270, 30, 90);
            addWall(screenWidth/2 + 100 + 30, 0, 270, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            // The span is (160, 0) with length 160, so f = 0, 50, 100, 150 places four holes at x
            // = w/2 - 80, w/2 - 30, w/2 + 20 and w/2 + 70, all at y = 270.
            direction.set(screenWidth/2 + 80, 270).sub(screenWidth/2 - 80, 270);
            len = direction.len();
            direction.nor();
            for (float f=0; f<=len; f+=50) {
            	tmpOffset.set(direction).scl(f).add(screenWidth/2 - 80, 270);
            	addHole(tmpOffset.x, tmpOffset.y, 20, blackhole);
            }
            createBorderAndBall();
			break;
		case 5:
			GameState.inPlay = true;
			GameState.setTimeLimit(5);
			addHole(300, screenHeight/2, 20, targethole);
			// Ten holes at radius 80 around the target, at 18, 54, ..., 342 degrees, ring the
			// target completely.
			addHoleArc(300, screenHeight/2, 80, 18, 36, 10);
			createBorderAndBall();
			break;
		case 6:
			GameState.inPlay = true;
			GameState.setTimeLimit(10);
			addHole(50, 30, 20, ObjectType.targethole);
			addWall(130, 0, 490, 30, 90);
			Screens.levelScreen.rootGroup.addActor(walls);
			addHole(30, 490, 20, blackhole);
			addHole(70, 330, 20, blackhole);
			addHole(30, 170, 20, blackhole);
			createBorderAndBall();
			break;
		case 7:
			GameState.inPlay = true;
			GameState.setTimeLimit(12);
            addHole(460, 210, 20, ObjectType.targethole);
            addWall(700, 0, 500, 30, 90);
            addWall(200, 500, 500, 30, 0);
            addWall(230, 170, 330, 30, 90);
            addWall(200, 140, 300, 30, 0);
            addWall(530, 140, 200, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
			createBorderAndBall();
			break;
		case 8:
			GameState.inPlay = true;
			GameState.setTimeLimit(15);
            addHole(50, 50, 20, ObjectType.targethole);
            addWall(130, 0, 500, 30, 90);
            addWall(100, 500, 500, 30, 0);
            addWall(0, 650, 700, 30, 0);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(645, 612, 20, blackhole);
            addHole(320, 560, 20, blackhole);
            addHole(80, 620, 20, blackhole);
            addHole(25, 450, 20, blackhole);
            addHole(76, 250, 20, blackhole);
			createBorderAndBall();
			break;
		case 9:
			GameState.inPlay = true;
			GameState.setTimeLimit(10);
            addHole(50, 50, 20, ObjectType.targethole);
            addWall(150, 0, 500, 30, 90);
            addWall(300, 250, screenHeight - 250, 30, 90);
            addWall(450, 0, 500, 30, 90);
            addWall(600, 250, screenHeight - 250, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
			createBorderAndBall();
			break;
		case 10:
			GameState.inPlay = true;
			GameState.setTimeLimit(12);
            addHole(50, 50, 20, ObjectType.targethole);
            addWall(150, 0, 500, 30, 90);
            addWall(300, 250, screenHeight - 250, 30, 90);
            addWall(450, 0, 500, 30, 90);
            addWall(600, 250, screenHeight - 250, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(515, 710, 20, blackhole);
            addHole(355, 40, 20, blackhole);
            addHole(210, 710, 20, blackhole);
			createBorderAndBall();
			break;
		case 11:
			GameState.inPlay = true;
			GameState.setTimeLimit(15);
            addHole(50, 50, 20, ObjectType.targethole);
            addWall(150, 0, 500, 30, 90);
            addWall(300, 250, screenHeight - 250, 30, 90);
            addWall(450, 0, 500, 30, 90);
            addWall(600, 250, screenHeight - 250, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(515, 710, 20, blackhole);
            addHole(355, 40, 20, blackhole);
            addHole(210, 710, 20, blackhole);
            addHole(25, 470, 20, blackhole);
            addHole(90, 245, 20, blackhole);
            addHole(180, 360, 20, blackhole);
            addHole(330, 360, 20, blackhole);
			createBorderAndBall();
			break;
		case 12:
			GameState.inPlay = true;
			GameState.setTimeLimit(8);
            addHole(230, 340, 20, ObjectType.targethole);
            addWall(90, 80, 90, 30, 0);
            addWall(280, 80, 470, 30, 0);
            addWall(180, 110, 150, 30, 90);
            addWall(750, 110, 550, 30, 90);
            addWall(90, 630, 660, 30, 0);
            addWall(120, 420, 210, 30, 90);
            addWall(90, 260, 90, 30, 0);
            addWall(90, 390, 90, 30, 0);
            addWall(310, 110, 310, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
			createBorderAndBall();
			break;
		case 13:
			GameState.inPlay = true;
			GameState.setTimeLimit(12);
            addHole(250, 415, 20, ObjectType.targethole);
            addWall(170, 225, 530, 30, 0);
            addWall(170, 560, 530, 30, 0);
            addWall(700, 255, 305, 30, 90);
            addWall(170, 320, 320, 30, 0);
            addWall(170, 475, 320, 30, 0);
            addWall(200, 350, 125, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
			createBorderAndBall();
			break;
		case 14:
			GameState.inPlay = true;
			GameState.setTimeLimit(15);
            addHole(50, 50, 20, ObjectType.targethole);
            addWall(150, 0, 500, 30, 90);
            addWall(300, 250, screenHeight - 250, 30, 90);
            addWall(450, 0, 500, 30, 90);
            addWall(600, 250, screenHeight - 250, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(520, 490, 20, blackhole);
            addHole(360, 250, 20, blackhole);
            addHole(215, 490, 20, blackhole);
			createBorderAndBall();
			break;
		case 15:
			GameState.inPlay = true;
			GameState.setTimeLimit(15);
            addHole(55, 700, 20, ObjectType.targethole);
            // This wall is as long as the distance from y = 350 to the top of the screen, so it
            // reaches the top edge.
            addWall(130, 350, screenHeight - 350, 30, 90);
            addWall(100, 320, 120, 30, 0);
            addWall(330, 150, 250, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(315, 20, 20, blackhole);
            addHole(315, 60, 20, blackhole);
            addHole(315, 100, 20, blackhole);
            addHole(315, 140, 20, blackhole);
            addHole(265, 335, 20, blackhole);
			createBorderAndBall();
			break;
		case 16:
			GameState.inPlay = true;
			GameState.setTimeLimit(12);
            addHole(365, 407, 20, ObjectType.targethole);
            addWall(330, 300, 215, 30, 90);
            addWall(430, 300, 215, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(365, 300, 30, blackhole);
            addHole(375, 525, 20, blackhole);
			createBorderAndBall();
			break;
		case 17:
			GameState.inPlay = true;
			GameState.setTimeLimit(8);
            addHole(485, 75, 20, ObjectType.targethole);
            addWall(330, 0, 200, 30, 90);
            addWall(660, 0, 200, 30, 90);
            addWall(300, 200, 160, 30, 0);
            addWall(500, 200, 160, 30, 0);
            Screens.levelScreen.rootGroup.addActor(walls);
			createBorderAndBall();
			break;
		case 18:
			GameState.inPlay = true;
			GameState.setTimeLimit(10);
            addHole(480, 170, 20, targethole);
            addWall(330, 70, 200, 30, 90);
            addWall(660, 70, 200, 30, 90);
            addWall(300, 40, 160, 30, 0);
            addWall(500, 40, 160, 30, 0);
            addWall(300, 270, 160, 30, 0);
            addWall(500, 270, 160, 30, 0);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(480, 250, 20, ObjectType.blackhole);
			createBorderAndBall();
			break;
		case 19:
			GameState.inPlay = true;
			GameState.setTimeLimit(12);
            addHole(350, 150, 20, targethole);
            addWall(90, 80, 90, 30, 0);
            addWall(280, 80, 470, 30, 0);
            addWall(180, 110, 150, 30, 90);
            addWall(750, 110, 550, 30, 90);
            addWall(90, 630, 660, 30, 0);
            addWall(120, 420, 210, 30, 90);
            addWall(90, 260, 90, 30, 0);
            addWall(90, 390, 90, 30, 0);
            addWall(310, 110, 310, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(345, 220, 20, blackhole);
            addHole(415, 210, 20, blackhole);
            addHole(420, 150, 20, blackhole);
			createBorderAndBall();
			break;
		case 20:
			GameState.inPlay = true;
			GameState.setTimeLimit(15);
            addHole(350, 150, 20, targethole);
            addWall(90, 80, 90, 30, 0);
            addWall(280, 80, 470, 30, 0);
            addWall(180, 110, 150, 30, 90);
            addWall(750, 110, 550, 30, 90);
            addWall(90, 630, 660, 30, 0);
            addWall(120, 420, 210, 30, 90);
            addWall(90, 260, 90, 30, 0);
            addWall(90, 390, 90, 30, 0);
            addWall(310, 110, 310, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(345, 220, 20, blackhole);
            addHole(415, 210, 20, blackhole);
            addHole(420, 150, 20, blackhole);
            addHole(205, 90, 20, blackhole);
            addHole(255, 405, 20, blackhole);
            addHole(135, 340, 20, blackhole);
			createBorderAndBall();
			break;
		case 21:
			GameState.inPlay = true;
			GameState.setTimeLimit(20);
            addHole(350, 150, 20, targethole);
            addWall(90, 80, 90, 30, 0);
            addWall(280, 80, 470, 30, 0);
            addWall(180, 110, 150, 30, 90);
            addWall(750, 110, 550, 30, 90);
            addWall(90, 630, 660, 30, 0);
            addWall(120, 420, 210, 30, 90);
            addWall(90, 260, 90, 30, 0);
            addWall(90, 390, 90, 30, 0);
            addWall(310, 110, 310, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(345, 220, 20, blackhole);
            addHole(415, 210, 20, blackhole);
            addHole(420, 150, 20, blackhole);
            addHole(230, 80, 20, blackhole);
            addHole(230, 410, 20, blackhole);
            addHole(230, 270, 20, blackhole);
			createBorderAndBall();
			break;
		case 22:
			GameState.inPlay = true;
			GameState.setTimeLimit(12);
            addHole(250, 415, 20, ObjectType.targethole);
            addWall(170, 225, 530, 30, 0);
            addWall(170, 560, 530, 30, 0);
            addWall(700, 255, 305, 30, 90);
            addWall(170, 320, 320, 30, 0);
            addWall(170, 475, 320, 30, 0);
            addWall(200, 350, 125, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(505, 300, 20, ObjectType.blackhole);
            addHole(505, 525, 20, ObjectType.blackhole);
			createBorderAndBall();
			break;
		case 23:
			GameState.inPlay = true;
			GameState.setTimeLimit(20);
            addHole(250, 415, 20, ObjectType.targethole);
            addWall(170, 225, 530, 30, 0);
            addWall(170, 560, 530, 30, 0);
            addWall(700, 255, 305, 30, 90);
            addWall(170, 320, 320, 30, 0);
            addWall(170, 475, 320, 30, 0);
            addWall(200, 350, 125, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(505, 300, 20, ObjectType.blackhole);
            addHole(505, 525, 20, ObjectType.blackhole);
            addHole(170, 270, 20, ObjectType.blackhole);
            addHole(170, 540, 20, ObjectType.blackhole);
            addHole(490, 415, 20, ObjectType.blackhole);
			createBorderAndBall();
			break;
		case 24:
			GameState.inPlay = true;
			GameState.setTimeLimit(10);
            addHole(300, screenHeight/2, 20, ObjectType.targethole);
            // Ten passes at 0, 36, ..., 324 degrees. Each pass adds one hole at radius 160 and one
            // at radius 100 shifted 18 degrees, giving 20 black holes in two staggered rings.
            for (float angle=0; angle<360; angle+=36) {
            	tmpOffset.set(160, 0).rotate(angle).add(300, screenHeight/2);
            	addHole(tmpOffset.x, tmpOffset.y, 20,blackhole);
            	tmpOffset.set(100, 0).rotate(18+angle).add(300, screenHeight/2);
            	addHole(tmpOffset.x, tmpOffset.y, 20,blackhole);
            }
			createBorderAndBall();
			break;
		case 25:
			GameState.inPlay = true;
			GameState.setTimeLimit(20);
            addHole(55, 700, 20, ObjectType.targethole);
            addWall(130, 550, screenHeight - 150, 30, 90);
            addWall(230, 350, 250, 30, 90);
            addWall(330, 150, 250, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(315, 20, 20, blackhole);
            addHole(315, 55, 20, blackhole);
            addHole(315, 90, 20, blackhole);
            addHole(315, 130, 25, blackhole);
            addHole(265, 390, 20, blackhole);
            addHole(165, 590, 20, blackhole);
			createBorderAndBall();
			break;
		case 26:
			GameState.inPlay = true;
			GameState.setTimeLimit(20);
            addHole(452, 362, 20, ObjectType.targethole);
            // Walls at 60 and 120 degrees lean toward each other, since each rectangle rotates
            // about its own first corner.
            addWall(200, 230, 465, 30, 60);
            addWall(725, 245, 465, 30, 120);
            addWall(200, 200, 500, 30, 0);
            addWall(360, 400, 180, 30, 0);
            addWall(338, 382, 110, 30, 310);
            addWall(540, 400, 110, 30, 230);
            Screens.levelScreen.rootGroup.addActor(walls);
			createBorderAndBall();
			break;
		case 27:
			GameState.inPlay = true;
			GameState.setTimeLimit(20);
            addHole(460, 465, 20, targethole);
			addWall(200, 200, 500, 30, 0);
			addWall(200, 200, 400, 30, 90);
			addWall(730, 200, 400, 30, 90);
			addWall(235, 600, 495, 30, 0);
            addWall(300, 325, 300, 30, 0);
            addWall(300, 325, 180, 30, 90);
            addWall(630, 390, 115, 30, 90);
            addWall(270, 505, 360, 30, 0);
            Screens.levelScreen.rootGroup.addActor(walls);
			createBorderAndBall();
			break;
		case 28:
			GameState.inPlay = true;
			GameState.setTimeLimit(25);
            addHole(460, 465, 20, targethole);
			addWall(200, 200, 500, 30, 0);
			addWall(200, 200, 400, 30, 90);
			addWall(730, 200, 400, 30, 90);
			addWall(235, 600, 495, 30, 0);
            addWall(300, 325, 300, 30, 0);
            addWall(300, 325, 180, 30, 90);
            addWall(630, 390, 115, 30, 90);
            addWall(270, 505, 360, 30, 0);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(235, 255, 20, ObjectType.blackhole);
            addHole(670, 305, 20, ObjectType.blackhole);
            addHole(665, 565, 20, ObjectType.blackhole);
			createBorderAndBall();
			break;
		case 29:
			GameState.inPlay = true;
			GameState.setTimeLimit(10);
            addHole(20, 400, 20, targethole);
            addWall(70, 200, 400, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
			createBorderAndBall();
			break;
		case 30:
			GameState.inPlay = true;
			GameState.setTimeLimit(10);
            addHole(50, 50, 20, targethole);
            addWall(35, 200, 257, 30, 321);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(20, 255, 20, ObjectType.blackhole);
            addHole(280, 20, 20, ObjectType.blackhole);
			createBorderAndBall();
			break;
		case 31:
			GameState.inPlay = true;
			GameState.setTimeLimit(5);
            addHole(50, 600, 20, targethole);
            // Width screenHeight and thickness 20 rotated by 90 give a full-height barrier
            // covering x from 200 to 220, which only the teleporter pair crosses.
            addWall(220, 0, screenHeight, 20, 90);//addwall
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(135, 480, 310, 480, BallColor.red);//addteleport
			createBorderAndBall();
			break;
		case 32:
			GameState.inPlay = true;
			GameState.setTimeLimit(10);
            addHole(50, 170, 20, targethole);
            // tmpOffset (w/2, h) gives the wall's length and angle from the origin to the top
            // middle. For example, with w = 800 and h = 600, (400, 600) has length about 721 and
            // an angle of about 56.3 degrees.
            tmpOffset.set(screenWidth/2, screenHeight);
            addWall(0, 0, tmpOffset.len(), 10, tmpOffset.angle());
            Screens.levelScreen.rootGroup.addActor(walls);
            // The second centre is 50 below the top, so the margin test needs h - 50 + 20 < h -
            // top offset; the pair appears only when the top offset is under 30.
            addTeleporterPair(280, 170, screenWidth/2 - 100, screenHeight - 50, BallColor.red);
			createBorderAndBall();
			// The ball is moved only after createBorderAndBall has made it, and it starts from the
			// right side instead of the default spot.
			ball.moveTo(800, 170);
			break;
		case 33:
			GameState.inPlay = true;
			GameState.setTimeLimit(10);
            addHole(50, 600, 20, targethole);
            addWall(220, 0, screenHeight, 20, 90);//addwall
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(160, 600, 700, 500, BallColor.red);//addteleport
            addHole(160, 700, 20, blackhole);
			createBorderAndBall();
			ball.moveTo(700, 100);
			break;
		case 34:
			GameState.inPlay = true;
			GameState.setTimeLimit(10);
            addHole(235, 40, 20, targethole);
            addWall(325, 0, 325, 30, 90);
            addWall(0, 330, 325, 30, 0);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(50, 270, 700, 270, BallColor.red);//addteleport
			createBorderAndBall();
			ball.moveTo(700, 100);
			break;
		case 35:
			GameState.inPlay = true;
			GameState.setTimeLimit(10);
            addHole(285, 325, 20, targethole);
            addWall(100, 200, 380, 30, 0);
            addWall(100, 620, 380, 30, 0);
            addWall(130, 235, 380, 30, 90);
            addWall(480, 235, 380, 30, 90);
            addWall(560, 560, 200, 30, 0);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(285, 570, 660, 475, BallColor.red);//addteleport
            addHole(200, 570, 20, blackhole);
            addHole(365, 570, 20, blackhole);
            addHole(285, 470, 20, blackhole);
			createBorderAndBall();
			ball.moveTo(660, 100);
			break;
		case 36:
			GameState.inPlay = true;
			GameState.setTimeLimit(10);
            addHole(380, 435, 20, targethole);
            addWall(200, 235, 350, 30, 0);
            addWall(180, 285, 300, 30, 90);
            addWall(200, 625, 350, 30, 0);
            addWall(600, 285, 300, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(175, 260, 575, 610, BallColor.red);//addteleport
            addHole(575, 260, 20, blackhole);
            addHole(235, 575, 20, blackhole);
			createBorderAndBall();
			ball.moveTo(660, 100);
			break;
		case 37:
			GameState.inPlay = true;
			GameState.setTimeLimit(15);
            addHole(170, 240, 20, targethole);
            addWall(100, 150, 550, 30, 0);
            addWall(100, 150, 450, 30, 90);
            addWall(100, 570, 550, 30, 0);
            addWall(680, 150, 450, 30, 90);
            addWall(295, 500, 160, 30, 0);
            addWall(295, 350, 160, 30, 0);
            addWall(325, 415, 50, 30, 90);
            addWall(455, 415, 50, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            // The hole arc around the target uses angles -30, 30, 90, 150 and 210, leaving the
            // 270-degree side, below the target, open.
            addTeleporterPair(380, 440, 500, 70, BallColor.red);//addteleport
            addHoleArc(170, 240, 50, -30, 60, 5);
			createBorderAndBall();
			ball.moveTo(750, 70);
			break;
		case 38:
			GameState.inPlay = true;
			GameState.setTimeLimit(15);
            addHole(150, 370, 20, targethole);
            addWall(300, 220, 100, 30, 90);
            addWall(125, 315, 175, 30, 0);
            addWall(125, 315, 110, 30, 90);
            addWall(125, 395, 175, 30, 0);
            addWall(300, 425, 100, 30, 90);
            addWall(380, 220, 305, 30, 90);
            addWall(660, 450, 100, 30, 0);
            addWall(660, 450, 130, 30, 90);
            addWall(790, 450, 130, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(325, 470, 710, 520, BallColor.red);//addteleport
            addHole(325, 275, 20, blackhole);
			createBorderAndBall();
			ball.moveTo(710, 100);
			break;
		case 39:
			GameState.inPlay = true;
			GameState.setTimeLimit(20);
            addHole(screenWidth - 200, 540, 20, targethole);
            addWall(0, 600, 180, 30, 0);
            addWall(220, 600, screenWidth - 445, 30, 0);
            addWall(screenWidth - 175, 600, 180, 30, 0);
            addWall(0, 450, screenWidth - 225, 30, 0);
            addWall(screenWidth - 175, 450, 180, 30, 0);
            Screens.levelScreen.rootGroup.addActor(walls);
            // Both teleporters share x = w - 200 and sit between the walls at y 450 and 600,
            // linking the lower corridor to the upper one.
            addTeleporterPair(screenWidth - 200, 465, screenWidth - 200, 615, BallColor.red);//addteleport
            addHole(200, 730, 20, blackhole);
			createBorderAndBall();
			ball.moveTo(screenWidth - 220, 100);
			ball.handle.setPosition(500, 300);
			break;
		case 40:
			GameState.inPlay = true;
			GameState.setTimeLimit(15);
            addHole(135, 310, 20, targethole);
            addWall(100, 100, 400, 30, 0);
            addWall(100, 100, 400, 30, 90);
            addWall(100, 470, 400, 30, 0);
            addWall(530, 100, 400, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(420, 310, 760, 550, BallColor.red);//addteleport
            // Ten holes at radius 75 around the exit teleporter, spaced 36 degrees apart starting
            // at 18.
            addHoleArc(760, 550, 75, 18, 36, 10);
			createBorderAndBall();
			ball.moveTo(760, 100);
			ball.handle.setPosition(760, 300);
			break;
		case 41:
			GameState.inPlay = true;
			GameState.setTimeLimit(15);
            addHole(135, 310, 20, targethole);
            addWall(100, 100, 400, 30, 0);
            addWall(100, 100, 400, 30, 90);
            addWall(100, 470, 400, 30, 0);
            addWall(530, 100, 400, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(420, 310, 760, 550, BallColor.red);//addteleport
            addHoleArc(760, 550, 75, 18, 36, 10);
            // Five more holes at 110, 146, 182, 218 and 254 degrees close the left side of the
            // entry teleporter.
            addHoleArc(420, 310, 75, 110, 36, 5);
			createBorderAndBall();
			ball.moveTo(760, 100);
			ball.handle.setPosition(760, 300);
			break;
		case 42:
			GameState.inPlay = true;
			GameState.setTimeLimit(25);
            addHole(460, 210, 20, targethole);
            addWall(700, 0, 500, 30, 90);
            addWall(200, 500, 500, 30, 0);
            addWall(230, 65, 435, 30, 90);
            addWall(200, 35, 300, 30, 0);
            addWall(530, 35, 430, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
			createBorderAndBall();
			break;
		case 43:
			GameState.inPlay = true;
			GameState.setTimeLimit(10);
            addHole(135, 595, 20, targethole);
            addWall(75, 500, 250, 30, 0);
            addWall(75, 650, 250, 30, 0);
            addWall(105, 530, 120, 30, 90);
            addWall(325, 530, 120, 30, 90);
            addWall(175, 220, 250, 30, 0);
            addWall(175, 370, 250, 30, 0);
            addWall(205, 250, 120, 30, 90);
            addWall(425, 250, 120, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(265, 595, 235, 310, BallColor.red);//addteleport
            // Two colours give two independent pairs; each teleporter's partner is only the other
            // one created in the same call.
            addTeleporterPair(365, 310, 270, 450, BallColor.blue);//addteleport
			createBorderAndBall();
			break;
		case 44:
			GameState.inPlay = true;
			GameState.setTimeLimit(10);
            addHole(405, 415, 20, targethole);
            addWall(380, 300, 150, 30, 90);
            addWall(350, 450, 110, 30, 0);
            addWall(460, 300, 150, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(405, 295, 115, 455, BallColor.red);//addteleport
            addHole(115, 355, 20, blackhole);
			createBorderAndBall();
			ball.moveTo(115, 650);
			ball.handle.setPosition(screenWidth/2, screenHeight/2);
			break;
		case 45:
			GameState.inPlay = true;
			GameState.setTimeLimit(25);
            addHole(175, 150, 20, targethole);
            addWall(400, 300, 300, 30, 0);
            addWall(400, 300, 150, 30, 90);
            addWall(400, 420, 300, 30, 0);
            addWall(730, 300, 150, 30, 90);
            addWall(100, 90, 150, 30, 0);
            addWall(100, 420, 150, 30, 0);
            addWall(130, 120, 300, 30, 90);
            addWall(250, 120, 300, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(665, 375, 315, 370, BallColor.red);//addteleport
            addTeleporterPair(430, 375, 175, 385, BallColor.blue);//addteleport
            addHole(547, 375, 20, blackhole);
            addHole(175, 267, 20, blackhole);
			createBorderAndBall();
			ball.moveTo(175, 520);
            ball.handle.setPosition(555, 600);
			break;
		case 46:
			GameState.inPlay = true;
			GameState.setTimeLimit(25);
            addHole(225, 250, 20, targethole);
            addWall(30, 400, 400, 30, 0);
            addWall(430, 30, 370, 30, 90);
            addWall(190, 190, 180, 30, 0);
            addWall(190, 190, 180, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
			createBorderAndBall();
			ball.moveTo(620, 530);
            ball.handle.setPosition(620, 190);
			break;
		case 47:
			GameState.inPlay = true;
			GameState.setTimeLimit(25);
            addHole(175, 150, 20, targethole);
            addWall(400, 300, 300, 30, 0);
            addWall(400, 300, 150, 30, 90);
            addWall(400, 420, 300, 30, 0);
            addWall(730, 300, 150, 30, 90);
            addWall(100, 90, 150, 30, 0);
            addWall(100, 420, 150, 30, 0);
            addWall(130, 120, 300, 30, 90);
            addWall(250, 120, 300, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(665, 375, 315, 370, BallColor.red);//addteleport
            addTeleporterPair(430, 375, 175, 385, BallColor.blue);//addteleport
            addHole(547, 375, 20, blackhole);

            addHole(200, 267, 20, blackhole);
            addHole(150, 267, 20, blackhole);
			createBorderAndBall();
			ball.moveTo(175, 520);
            ball.handle.setPosition(555, 600);
			break;
		case 48:
			GameState.inPlay = true;
			GameState.setTimeLimit(20);
            addHole(455, 420, 20, targethole);
            addWall(100, 100, 400, 30, 0);
            addWall(100, 100, 400, 30, 90);
            addWall(100, 470, 400, 30, 0);
            addWall(530, 100, 400, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(145, 170, 760, 550, BallColor.red);//addteleport
            // Two three-hole arcs around the entry teleporter, at 65, 87, 109 and at 345, 7, 29
            // degrees, leave gaps between them.
            addHoleArc(145, 170, 100, 65, 22, 3);
            addHoleArc(145, 170, 100, 345, 22, 3);
            addHoleArc(760, 550, 75, 0, 36, 10);
            addHole(270, 290, 20, blackhole);
			createBorderAndBall();
			ball.moveTo(760, 100);
            ball.handle.setPosition(760, 300);
			break;
		case 49:
			GameState.inPlay = true;
			GameState.setTimeLimit(20);
            addHole(60, 50, 20, targethole);
            addWall(150, 0, 500, 30, 90);
            addWall(300, 250, screenHeight - 250, 30, 90);
            addWall(450, 0, 500, 30, 90);
            addWall(600, 250, screenHeight - 250, 30, 90);
            addWall(120, 500, 150, 30, 0);
            addWall(270, 220, 150, 30, 0);
            addWall(420, 495, 150, 30, 0);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(210, 460, 520, 460, BallColor.red);//addteleport
            addTeleporterPair(360, 310, 360, 60, BallColor.blue);//addteleport
            addTeleporterPair(210, 700, 510, 700, BallColor.yellow);//addteleport
			createBorderAndBall();
			ball.moveTo(760, 100);
            ball.handle.setPosition(760, 300);
			break;
		case 50:
			GameState.inPlay = true;
			GameState.setTimeLimit(100);
            addHole(screenWidth/2, 150, 20, targethole);
            // Walls sit at one third and two thirds of the width and height, dividing the screen
            // into a 3 by 3 grid with gaps at the wall ends.
            addWall(screenWidth/3, 30, screenHeight-60, 30, 90);
            addWall(2*screenWidth/3, 0, screenHeight-30, 30, 90);
            addWall(30, screenHeight/3, screenWidth-60, 30, 0);
            addWall(30, 2*screenHeight/3, screenWidth-60, 30, 0);
            Screens.levelScreen.rootGroup.addActor(walls);
            addHole(30, screenHeight/2, 20, blackhole);
            addHole(screenWidth-30, screenHeight/2, 20, blackhole);
            addHole(screenWidth/2, screenHeight-30, 20, blackhole);
			createBorderAndBall();
			ball.moveTo(5*screenWidth/6, 50);
            ball.handle.setPosition(screenWidth/2, screenHeight/2);
			break;
		case 51:
			GameState.inPlay = true;
			GameState.setTimeLimit(30);
            addHole(215, 230, 20, targethole);
            addWall(100, 100, 400, 30, 0);
            addWall(100, 100, 400, 30, 90);

            addWall(100, 470, 400, 30, 0);
            addWall(530, 100, 400, 30, 90);

            addWall(700, 320, 50, 30, 90);
            addWall(770, 320, 50, 30, 90);

            addWall(700, 230, 50, 30, 90);
            addWall(770, 230, 50, 30, 90);

            addWall(420, 335, 105, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(720, 300, 455, 420, BallColor.red);//addteleport
            addHoleArc(215, 230, 75, 0, 36, 10);
            addHole(455, 355, 20, blackhole);
            addHole(345, 445, 20, blackhole);
			createBorderAndBall();
			ball.moveTo(600, 155);
            ball.handle.setPosition(685, 550);
			break;
		case 52:
			GameState.inPlay = true;
			GameState.setTimeLimit(30);
            addHole(465, 292, 20, targethole);
            addWall(100, 100, 400, 30, 0);
            addWall(100, 100, 400, 30, 90);
            addWall(100, 470, 400, 30, 0);
            addWall(530, 100, 400, 30, 90);
            addWall(135, 150, 440, 10, 40);
            addWall(476, 158, 440, 10, 140);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(235, 292, 40, 292, BallColor.red);//addteleport
            addTeleporterPair(132, 292, 365, 292, BallColor.blue);//addteleport
            // Four holes around each teleporter: at 283, 333, 23 and 73 degrees around (132, 292),
            // and at 103, 153, 203 and 253 degrees around the target.
            addHoleArc(132, 292, 45, 283, 50, 4);
            addHoleArc(465, 292, 45, 103, 50, 4);
			createBorderAndBall();
			ball.moveTo(600, 155);
            ball.handle.setPosition(685, 550);
			break;
		case 53:
			GameState.inPlay = true;
			GameState.setTimeLimit(20);
            addHole(460, 380, 20, targethole);
            // Two vertical columns of nine holes at x = 420 and x = 500 (y from 200 to 520), and
            // two horizontal rows of eight from x = 315 to 595 at y = 580 and y = 140, box in the
            // target.
            addHoleRow(420, 200, 90, 9);
            addHoleRow(500, 200, 90, 9);
            addHoleRow(315, 580, 0, 8);
            addHoleRow(315, 140, 0, 8);
            addHole(460, 200, 20, ObjectType.blackhole);
			createBorderAndBall();
			ball.moveTo(460, 60);
            ball.handle.setPosition(200, 350);
			break;
		case 54:
			GameState.inPlay = true;
			GameState.setTimeLimit(60);
            addHole(200, 375, 20, targethole);
            addWall(30, 445, 370, 30, 0);
            addWall(0, 275, 400, 30, 0);
            addWall(430, 275, 200, 30, 90);
            addWall(0, 525, 500, 30, 0);
            addWall(30, 195, 470, 30, 0);
            addWall(530, 195, 360, 30, 90);
            addWall(30, 605, 570, 30, 0);
            addWall(0, 115, 600, 30, 0);
            addWall(630, 115, 520, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
			createBorderAndBall();
			ball.moveTo(800, 100);
            ball.handle.setPosition(800, 400);
			break;
		case 55:
			GameState.inPlay = true;
			GameState.setTimeLimit(40);
            addHole(415, 80, 20, targethole);
            addWall(200, 0, 320, 30, 90);
            addWall(650, 0, 350, 30, 90);
            addWall(170, 350, 480, 30, 0);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(262, 292, 572, 292, BallColor.red);//addteleport
            // Six holes at 229, 262, ..., 394 degrees (394 wraps to 34) and five at 165, 198, ...,
            // 297 degrees.
            addHoleArc(262, 292, 65, 229, 33, 6);
            addHoleArc(572, 292, 65, 165, 33, 5);
			createBorderAndBall();
			ball.moveTo(800, 100);
            ball.handle.setPosition(800, 400);
			break;
		case 56:
			GameState.inPlay = true;
			GameState.setTimeLimit(50);
            addHole(595, 230, 20, targethole);
            addWall(100, 0, 300, 30, 90);
            addWall(100, 330, 200, 30, 90);
            addWall(70, 530, 180, 30,0);
            addWall(250, 100, 440, 30,90);
            addWall(220, 70, 480, 30,0);
            addWall(570, 100, 170, 30,90);
            addWall(540, 270, 160, 30,0);
            addWall(700, 0, 270, 30,90);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(640, 230, 640, 35, BallColor.red);//addteleport
            addTeleporterPair(160, 70, 160, 495, BallColor.yellow);//addteleport
            addHole(125, 90, 25, blackhole);
            addHole(195, 90, 25, blackhole);
            addHole(160, 425, 20, blackhole);
            addHole(640, 160, 20, blackhole);
			createBorderAndBall();
			ball.moveTo(800, 100);
            ball.handle.setPosition(800, 400);
			break;
		case 57:
			GameState.inPlay = true;
			GameState.setTimeLimit(60);
            addHole(460, 210, 20, targethole);
            addWall(700, 0, screenHeight-130, 30, 90);
            addWall(100, screenHeight-130, 600, 30, 0);
            addWall(130, 130, screenHeight-260, 30, 90);
            addWall(100, 100, 470, 30,0);
            addWall(570, 130, screenHeight-290, 30,90);
            addWall(690, screenHeight-100, 70, 10,90);
            addWall(30, screenHeight-120, 70, 10,0);
            addWall(120, 30, 70, 10,90);
            addWall(570, 110, 70, 10,0);
            Screens.levelScreen.rootGroup.addActor(walls);
			createBorderAndBall();
            break;
		case 58:
			GameState.inPlay = true;
			GameState.setTimeLimit(40);
            addHole(332, 560, 20, targethole);
            addWall(100, 100, 320, 30, 0);
            addWall(130, 130, 240, 30, 90);
            addWall(275, 160, 180, 30, 90);
            addWall(420, 130, 240, 30, 90);
            addWall(100, 370, 320, 30, 0);
            addWall(100, 480, 320, 30, 0);
            addWall(130, 510, 100, 30, 90);
            addWall(275, 510, 35, 30, 90);
            addWall(275, 575, 35, 30, 90);
            addWall(420, 510, 100, 30, 90);
            addWall(100, 610, 320, 30, 0);
            Screens.levelScreen.rootGroup.addActor(walls);
            addTeleporterPair(332, 250, 265, 435, BallColor.red);//addteleport
            addTeleporterPair(155, 250, 155, 560, BallColor.yellow);//addteleport
            addHole(332, 320, 25, blackhole);
            addHole(332, 180, 25, blackhole);
			createBorderAndBall();
			ball.moveTo(500, 250);
            ball.handle.setPosition(600, 520);
			break;
		case 59:
			GameState.inPlay = true;
			GameState.setTimeLimit(60);
            addHole(525, 210, 20, targethole);
            // Five thin walls at 45 degrees form diagonal lanes inside the frame made by the last
            // four walls.
            addWall(100, 440, 235, 10,45);
            addWall(60, 330, 325, 10,45);
            addWall(100, 290, 445, 10,45);
            addWall(60, 180, 540, 10,45);
            addWall(130, 180, 605, 10,45);
            addWall(30, 605, 570, 30, 0);
            addWall(60, 115, 570, 30, 0);
            addWall(630, 115, 520, 30, 90);
            addWall(60, 115, 460, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
			createBorderAndBall();
			ball.moveTo(800, 100);
            ball.handle.setPosition(800, 400);
			break;
		case 60:
			GameState.inPlay = true;
			GameState.setTimeLimit(25);
            addHole(265, 595, 20, ObjectType.targethole);
            addWall(75, 500, 250, 30, 0);
            addWall(75, 650, 250, 30, 0);
            addWall(105, 530, 120, 30, 90);
            addWall(325, 530, 120, 30, 90);
            addWall(475, 500, 250, 30, 0);
            addWall(475, 650, 250, 30, 0);
            addWall(505, 530, 120, 30, 90);
            addWall(725, 530, 120, 30, 90);
            addWall(75, 220, 250, 30, 0);
            addWall(75, 370, 250, 30, 0);
            addWall(105, 250, 120, 30, 90);
            addWall(325, 250, 120, 30, 90);
            addWall(475, 220, 250, 30, 0);
            addWall(475, 370, 250, 30, 0);
            addWall(505, 250, 120, 30, 90);
            addWall(725, 250, 120, 30, 90);
            Screens.levelScreen.rootGroup.addActor(walls);
            // Four pairs in four colours. Each pair joins two of the eight 60-unit compartments,
            // and the black holes sit between the teleporters of each row.
            addTeleporterPair(775, 595, 535, 595, BallColor.red);//addteleport
            addTeleporterPair(665, 595, 135, 310, BallColor.green);//addteleport
            addTeleporterPair(265, 310, 665, 310, BallColor.blue);//addteleport
            addTeleporterPair(135, 595, 535, 310, BallColor.yellow);//addteleport
            addHole(200, 310, 25, blackhole);
            addHole(200, 595, 25, blackhole);
            addHole(600, 310, 25, blackhole);
            addHole(600, 595, 25, blackhole);
			createBorderAndBall();
			break;
		}
		// The status label goes 250 in from the right and 20 below the top, once the layout is
		// built.
		statusLabel.setPosition(screenWidth-250, GameContext.stage.getHeight()-20);
	}
	
	public final void processContacts() {
		// Handles queued contacts in order. A hole contact ends the loop after it is handled, and
		// any records queued after it are then dropped by the clear below without being handled.
		// Teleporter contacts do not stop the loop.
		for (ContactRecord contact : pendingContacts) {
			if (contact.type == blackhole || contact.type == targethole) {
				// The aim handle is hidden because the ball is leaving play.
				if(ball.handle != null) {
					ball.handle.setVisible(false);
				}
				// ContactHandler records the ball as bodyA and the hole as bodyB; the animation moves
				// the ball toward the hole sprite's position.
				BodyData ballData = (BodyData)contact.bodyA.getUserData();
				// The ball BodyData's spriteA is the ball actor itself, as set in
				// createBorderAndBall and resetBall.
				ballData.spriteA.attachBody(null);
				ballData.clear();
				// The ball's sprite is detached and its data cleared before its body is destroyed,
				// so nothing still reaches the body through the sprite afterwards.
				GameContext.world.destroyBody(contact.bodyA);
				BodyData holeData = (BodyData)contact.bodyB.getUserData();
				if (contact.type == targethole) {
					if (!GameContext.soundOff)
						GameContext.bounceSound.play(0.5f);
					// The ball moves to the hole sprite in 0.2 s and shrinks to 0.3 with a bounce
					// over 0.7 s, while fading to transparent over 1 s. The run step therefore
					// fires after about 1 s, and here it runs FirstActionTask.
					ball.addAction(Actions.sequence(
							Actions.parallel(Actions.moveTo(holeData.spriteA.getX(), holeData.spriteA.getY(), 0.2f),
									Actions.scaleTo(0.3f, 0.3f, 0.7f, Interpolation.bounceOut),
									Actions.alpha(0.0f, 1.0f)),
									Actions.run(new FirstActionTask(this))));
				}
				else {
					if (!GameContext.soundOff)
						GameContext.bounceSound.play(0.5f);
					// The same animation as for the target hole, but the final step runs
					// SecondActionTask instead.
					ball.addAction(Actions.sequence(
							Actions.parallel(Actions.moveTo(holeData.spriteA.getX(), holeData.spriteA.getY(), 0.2f),
							Actions.scaleTo(0.3f, 0.3f, 0.7f, Interpolation.bounceOut),
							Actions.alpha(0.0f, 1.0f)),
							Actions.run(new SecondActionTask(this))));
				}
				// Only hole contacts are returned to the pool here.
				contactPool.free(contact);
				break;
			}
			else if (contact.type == teleporthole) {
				// The ball is marked frozen while its body is moved and its sprite plays the jump.
				ball.frozen = true;
				BodyData data = (BodyData)contact.bodyB.getUserData();
				exitVelocity.set(contact.velocity);
				teleportTarget.set(exitVelocity);
				teleportTarget.nor();
				// The exit lies outside the partner sprite along the direction of travel, at half
				// the ball width plus half the sprite width. For example, velocity (3, 4) gives
				// the unit vector (0.6, 0.8); a 30-wide ball and a 40-wide sprite give 35, so the
				// offset is (21, 28), and a partner at (500, 300) yields (521, 328).
				teleportTarget.scl(ball.getWidth()/2 + data.spriteB.getWidth()/2);
				teleportTarget.add(data.spriteB.getX(), data.spriteB.getY());
				// Stage coordinates are multiplied by 0.02 for the body transform, so (521, 328)
				// becomes (10.42, 6.56). The ball keeps its current rotation.
				ball.getBody().bodyA.setTransform(teleportTarget.x*0.02f, teleportTarget.y*0.02f, ball.getAngleRadians());
				// The body stops dead during the jump; the velocity it had stays in exitVelocity.
				ball.getBody().bodyA.setLinearVelocity(0, 0);
				// The ball shrinks and fades into the entry sprite, then jumps to the exit sprite,
				// slides to the exit point in 0.1 s, and returns to full scale and opacity.
				// RestoreVelocityTask runs last.
				ball.addAction(Actions.sequence(
									Actions.parallel(Actions.moveTo(data.spriteA.getX(), data.spriteA.getY(), 0.1f),
											Actions.scaleTo(0.3f, 0.3f, 0.1f, Interpolation.bounceOut),
											Actions.alpha(0.0f, 1.0f)),
									Actions.sequence(Actions.moveTo(data.spriteB.getX(), data.spriteB.getY()),
											Actions.moveTo(teleportTarget.x, teleportTarget.y, 0.1f),
											Actions.scaleTo(1, 1), Actions.alpha(1.0f, 0.1f)),
									Actions.run(new RestoreVelocityTask(this))));
			}
		}
		// Clearing after the loop means no record is ever handled twice, including records skipped
		// by the break.
		pendingContacts.clear();
	}
	
	/**
	 * Puts the ball back for a new try and restarts the timer with the screen paused. When
	 * GameState.tutorialDone is true the whole method does nothing.
	 */
	public final void resetBall() {
		if (!GameState.tutorialDone) {
			if (ball != null) {
				// After a hole contact, processContacts called attachBody(null) on the ball and
				// destroyed its body; this branch builds a fresh body at startPos and links it the
				// same way createBorderAndBall does.
				if (ball.getBody() == null) {
					if (ball != null) {
						ball.resetPosition();
						bodyPosition.set(ball.startPos);
						bodyCenter.set(0, 0);
						ballBody = GameContext.createBodyWithFixture(BodyType.DynamicBody, bodyPosition, true, false, 10, 0.6f, 0.5f,
								bodyCenter, 15, 0);
						BodyData ballData = new BodyData();
						ballData.spriteA = ball;
						ballData.type = ObjectType.ball;
						ballData.bodyA = ballBody;
						ballBody.setUserData(ballData);
						ball.attachBody(ballData);
						ballBody.setLinearDamping(.7f);
						ballBody.setAngularDamping(1f);
					}
				}
				else {
						// When the ball still has a body, it is only moved back to startPos and
						// stopped.
						ball.moveTo(ball.startPos.x, ball.startPos.y);
						ball.stopBody();
				}
				ball.resetBounds();
				// Full opacity undoes the fade to transparent that the hole and teleport
				// animations apply.
				ball.getColor().a = 1;
				if(ball.handle != null) {
					ball.handle.setVisible(true);
				}
			}

			Screens.levelScreen.resetFrameCounter();
			// The time left is reset, so the level's limit applies afresh to each try.
			GameState.resetTimeLeft();
			GameState.inPlay = true;
			screen.paused = true;
			// As in loadLevel, the start label is added again while the screen waits, paused, for
			// the player.
			Screens.levelScreen.rootGroup.addActor(startLabel);
		}
	}
}
