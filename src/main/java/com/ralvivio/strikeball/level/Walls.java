/*
 * Renders the walls of the current level as a scene2d actor, picking one hard-coded layout from a
 * switch on GameState.level every frame. Solid walls are single stretched, rotated draws of the
 * edge region, and dashed walls go through drawBrickLine, which tiles the brick region along a
 * direction with gaps between bricks. Layouts that scale read the stage width and height captured
 * once when the actor is built. The scratch vectors and saved colour are fields reused on each
 * draw, so drawing creates no objects, and the batch tint is set from the actor colour before the
 * walls and put back after them.
 */
package com.ralvivio.strikeball.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralvivio.strikeball.ads.GameState;
import com.ralvivio.strikeball.ads.GameContext;

/**
 * Draws the fixed wall layout for the level chosen by GameState.level. It is drawn with the
 * stage brick and edge regions in stage coordinates, which assume a stage of roughly 800 by 700 or
 * larger. This actor only draws; it keeps no collision data.
 */
public final class Walls extends Actor {

	/**
	 * Scratch vectors reused by drawBrickLine and by level 32 in draw, so no Vector2 is created
	 * per frame; their contents only mean something inside a single call and are overwritten by
	 * the next one.
	 */
	Vector2 direction = new Vector2();
	Vector2 position = new Vector2();

	/**
	 * Looked up once when the actor is built, so GameContext.skin must already be loaded by then;
	 * Skin.getRegion throws if no region of that name exists.
	 */
	TextureRegion brickRegion = GameContext.skin.getRegion("brick");
	TextureRegion edgeRegion = GameContext.skin.getRegion("edge");

	/**
	 * Holds the batch colour from the start of draw until the end, reused rather than allocated
	 * each frame.
	 */
	Color savedColor = new Color();

	/**
	 * Read once at construction, so the stage must already have its final size; a later resize
	 * does not move walls placed with these values.
	 */
	float width = GameContext.stage.getWidth();
	float height = GameContext.stage.getHeight();

	float halfWidth = width / 2;
	float halfHeight = height / 2;
	/**
	 * With an 800 by 700 stage these come to about 266.7 and 533.3 across and 233.3 and 466.7 up;
	 * only level 50 uses them.
	 */
	float thirdWidth = width / 3;
	float thirdHeight = height / 3;
	float twoThirdsWidth = width * 2 / 3;
	float twoThirdsHeight = height * 2 / 3;

	/**
	 * Tiles brickRegion along a ray from (x, y) at rotation degrees, giving a dashed wall of 50 by
	 * 30 bricks with 5-unit gaps and a shortened last brick when needed. Every brick uses origin
	 * (0, 0), so each turns about its own start corner and the row stays on the ray; at rotation
	 * 90 the 30-unit thickness lies to the left, from x - 30 to x. A length of zero or less draws
	 * nothing. Example with length 200: bricks start at 0, 55 and 110, then 165 + 50 > 200 stops
	 * the loop and a 35-unit brick fills 165 to 200.
	 */
	private final void drawBrickLine(Batch batch, float x, float y, float length, float rotation) {
		// cosDeg and sinDeg give a unit vector, so scaling it by k below puts a brick k stage
		// units along the line.
		direction.set(MathUtils.cosDeg(rotation), MathUtils.sinDeg(rotation));
		float k = 0;
		// Only whole bricks that fit are drawn here. With length 215 bricks start at 0, 55, 110
		// and 165, the last one ending exactly at 215, and k becomes 220, so no tail brick
		// follows.
		while (k + 50 <= length) {
			position.set(direction).scl(k).add(x, y);
			batch.draw(brickRegion, position.x, position.y, 0, 0, 50f, 30f, 1, 1, rotation);
			// Steps by the brick length plus the 5-unit gap, which is what separates the bricks
			// visually.
			k += 50 + 5;
		}
		// The loop stops once k + 50 > length, so if k is still below length the remainder is
		// under 50 and becomes one narrower brick; if k has jumped past length through a gap,
		// nothing more is drawn, as with length 50, where k ends at 55.
		if (k < length) {
			position.set(direction).scl(k).add(x, y);
			batch.draw(brickRegion, position.x, position.y, 0, 0, length - k, 30f, 1, 1, rotation);
		}
	}

	/**
	 * Adds nothing to the base Actor behaviour. The walls have no animation and only change
	 * through GameState.level.
	 */
	@Override
	public final void act(float delta) {
		// Runs any Actions attached to the actor, for example colour fades, whose resulting colour
		// draw then uses as the wall tint.
		super.act(delta);
	}

	/**
	 * Every edge wall below is one stretched draw with origin (0, 0): the width argument is the
	 * wall length along the rotation and the height argument its thickness, mostly 30 and
	 * sometimes 10 or 20. Rotation 0 runs right with the thickness above y; rotation 90 runs up
	 * with the thickness to the left, from x - 30 to x. In level 7, for example, the edge at x 700
	 * rotated 90 covers 670 to 700, and the bar from (200, 500) with length 500 ends at 700,
	 * resting on top of it.
	 */
	@Override
	public final void draw(Batch batch, float parentAlpha) {

		// Copies the batch tint so it can be restored after the walls are drawn, and so it does not
		// leak into actors drawn later.
		savedColor.set(batch.getColor());

		// Tints every wall region with the actor colour, its alpha scaled by the parent alpha so
		// the walls fade with their group.
		if (this.getColor() != null) {
			// Example: an actor alpha of 0.8 inside a group drawn at 0.5 gives a wall alpha of
			// 0.4.
			batch.setColor(this.getColor().r, this.getColor().g, this.getColor().b, this.getColor().a * parentAlpha);
		}

		// Each case is one level layout. A level with no case (for example 1, 3, 5, 24 or 53)
		// draws no walls. Levels that share a layout are grouped or repeat the same calls, so
		// changing one layout leaves the others as they are.
		switch (GameState.level) {

			// The 220-long horizontal line gets four full bricks reaching 245, since k reaches
			// exactly 220 and leaves no tail; the vertical line rises from the same height to
			// height - 35.
			case 2:
				drawBrickLine(batch, 280f, height - 250, 215f, 90);
				drawBrickLine(batch, 30f, height - 250, 220f, 0);
				break;

			case 4:
				// Because vertical bricks lie left of x, these two columns fill width / 2 - 130 to
				// width / 2 - 100 and width / 2 + 100 to width / 2 + 130, mirrored about the
				// centre; 270 holds exactly five bricks.
				drawBrickLine(batch, width / 2 - 100f, 0, 270f, 90);
				drawBrickLine(batch, width / 2 + 130f, 0, 270f, 90);
				break;

			case 6:
				drawBrickLine(batch, 130f, 0, 490f, 90);
				break;

			case 7:
				batch.draw(edgeRegion, 700, 0, 0, 0, 500f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 200, 500, 0, 0, 500f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 230, 170, 0, 0, 330f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 200, 140, 0, 0, 300f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 530, 140, 0, 0, 200f, 30f, 1, 1, 90);
				break;

			case 8:
				batch.draw(edgeRegion, 130, 0, 0, 0, 500f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 100, 500, 0, 0, 500f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 0, 650, 0, 0, 700f, 30f, 1, 1, 0);
				break;

			case 9:
				batch.draw(edgeRegion, 150, 0, 0, 0, 500f, 30f, 1, 1, 90);
				// Lines that start at y 250 with length height - 250 end exactly on the top edge
				// whatever the stage height. Alternating them with 500-long columns from the
				// bottom leaves passages alternately at the top and the bottom.
				batch.draw(edgeRegion, 300, 250, 0, 0, height - 250, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 450, 0, 0, 0, 500f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 600, 250, 0, 0, height - 250, 30f, 1, 1, 90);
				break;

			case 10:
				batch.draw(edgeRegion, 150, 0, 0, 0, 500f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 300, 250, 0, 0, height - 250, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 450, 0, 0, 0, 500f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 600, 250, 0, 0, height - 250, 30f, 1, 1, 90);
				break;

			case 11:
				batch.draw(edgeRegion, 150, 0, 0, 0, 500f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 300, 250, 0, 0, height - 250, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 450, 0, 0, 0, 500f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 600, 250, 0, 0, height - 250, 30f, 1, 1, 90);
				break;

			case 12:
				batch.draw(edgeRegion, 90, 80, 0, 0, 90f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 280, 80, 0, 0, 470f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 180, 110, 0, 0, 150f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 750, 110, 0, 0, 550f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 90, 630, 0, 0, 660f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 120, 420, 0, 0, 210f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 90, 260, 0, 0, 90f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 90, 390, 0, 0, 90f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 310, 110, 0, 0, 310f, 30f, 1, 1, 90);
				break;

			case 13:
				batch.draw(edgeRegion, 170, 225, 0, 0, 530f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 170, 560, 0, 0, 530f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 700, 255, 0, 0, 305f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 170, 320, 0, 0, 320f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 170, 475, 0, 0, 320f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 200, 350, 0, 0, 125f, 30f, 1, 1, 90);
				break;

			case 14:
				batch.draw(edgeRegion, 150, 0, 0, 0, 500f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 300, 250, 0, 0, height - 250, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 450, 0, 0, 0, 500f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 600, 250, 0, 0, height - 250, 30f, 1, 1, 90);
				break;

			case 15:
				// Same rule as above: a start of 350 and a length of height - 350 reach the top
				// edge exactly.
				batch.draw(edgeRegion, 130, 350, 0, 0, height - 350, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 100, 320, 0, 0, 120f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 330, 150, 0, 0, 250f, 30f, 1, 1, 90);
				break;

			case 16:
				drawBrickLine(batch, 330f, 300, 215f, 90);
				drawBrickLine(batch, 430f, 300, 215f, 90);
				break;

			case 17:
				// The 200-long columns end with a 35-unit tail brick, while the 160-long rows fit
				// three whole bricks exactly.
				drawBrickLine(batch, 330f, 0, 200f, 90);
				drawBrickLine(batch, 660f, 0, 200f, 90);
				drawBrickLine(batch, 300f, 200, 160f, 0);
				drawBrickLine(batch, 500f, 200, 160f, 0);
				break;

			case 18:
				drawBrickLine(batch, 330f, 70, 200f, 90);
				drawBrickLine(batch, 660f, 70, 200f, 90);
				drawBrickLine(batch, 300f, 40, 160f, 0);
				drawBrickLine(batch, 500f, 40, 160f, 0);
				drawBrickLine(batch, 300f, 270, 160f, 0);
				drawBrickLine(batch, 500f, 270, 160f, 0);
				break;

			case 19:
			case 20:
			case 21:
				batch.draw(edgeRegion, 90, 80, 0, 0, 90f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 280, 80, 0, 0, 470f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 180, 110, 0, 0, 150f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 750, 110, 0, 0, 550f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 90, 630, 0, 0, 660f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 120, 420, 0, 0, 210f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 90, 260, 0, 0, 90f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 90, 390, 0, 0, 90f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 310, 110, 0, 0, 310f, 30f, 1, 1, 90);
				break;

			case 22:
			case 23:
				batch.draw(edgeRegion, 170, 225, 0, 0, 530f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 170, 560, 0, 0, 530f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 700, 255, 0, 0, 305f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 170, 320, 0, 0, 320f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 170, 475, 0, 0, 320f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 200, 350, 0, 0, 125f, 30f, 1, 1, 90);
				break;

			case 25:
				batch.draw(edgeRegion, 130, 550, 0, 0, height - 150f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 230, 350, 0, 0, 250f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 330, 150, 0, 0, 250f, 30f, 1, 1, 90);
				break;

			case 26:
				// The 60-degree edge from (200, 230) ends near (432.5, 632.7) and the 120-degree
				// edge from (725, 245) near (492.5, 647.7), so the two lean toward each other
				// above the bar at y 200. The 310 and 230 degree pieces slope down and inward from
				// the ends of the bar at y 400.
				batch.draw(edgeRegion, 200, 230, 0, 0, 465f, 30f, 1, 1, 60);
				batch.draw(edgeRegion, 725, 245, 0, 0, 465f, 30f, 1, 1, 120);
				batch.draw(edgeRegion, 200, 200, 0, 0, 500f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 360, 400, 0, 0, 180f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 338, 382, 0, 0, 110f, 30f, 1, 1, 310);
				batch.draw(edgeRegion, 540, 400, 0, 0, 110f, 30f, 1, 1, 230);
				break;

			case 27:
			case 28:
				batch.draw(edgeRegion, 200, 200, 0, 0, 500f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 200, 200, 0, 0, 400f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 730, 200, 0, 0, 400f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 235, 600, 0, 0, 495f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 300, 325, 0, 0, 300f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 300, 325, 0, 0, 180f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 630, 390, 0, 0, 115f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 270, 505, 0, 0, 360f, 30f, 1, 1, 0);
				break;

			case 29:
				batch.draw(edgeRegion, 70, 200, 0, 0, 400f, 30f, 1, 1, 90);
				break;

			case 30:
				// 321 degrees points down and right, so this edge ends near (234.7, 38.3).
				batch.draw(edgeRegion, 35, 200, 0, 0, 257f, 30f, 1, 1, 321);
				break;

			case 31:
				// A length of height at rotation 90 from y 0 gives a full-height wall 20 thick,
				// from x 200 to 220; level 33 draws the same wall.
				batch.draw(edgeRegion, 220, 0, 0, 0, height, 20f, 1, 1, 90);
				break;

			case 32:
				// Vector2.angle gives degrees counterclockwise from the x axis, so this thin edge
				// runs from the bottom-left corner to the middle of the top edge. With 800 by 700
				// the vector is (400, 700), its length about 806.2 and its angle about 60.3
				// degrees.
				position.set(width / 2, height);
				float len = position.len();
				float rot = position.angle();
				batch.draw(edgeRegion, 0, 0, 0, 0, len, 10f, 1, 1, rot);
				break;

			case 33:
				batch.draw(edgeRegion, 220, 0, 0, 0, height, 20f, 1, 1, 90);
				break;

			case 34:
				// A length of 325 holds six whole bricks, so each line ends exactly at 325.
				drawBrickLine(batch, 325f, 0, 325f, 90);
				drawBrickLine(batch, 0f, 330, 325f, 0);
				break;

			case 35:
				drawBrickLine(batch, 100f, 200, 380f, 0);
				drawBrickLine(batch, 100f, 620, 380f, 0);
				drawBrickLine(batch, 130f, 235, 380f, 90);
				drawBrickLine(batch, 480f, 235, 380f, 90);
				batch.draw(edgeRegion, 560, 560, 0, 0, 200f, 30f, 1, 1, 0);
				break;

			case 36:
				batch.draw(edgeRegion, 200, 235, 0, 0, 350f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 180, 285, 0, 0, 300f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 200, 625, 0, 0, 350f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 600, 285, 0, 0, 300f, 30f, 1, 1, 90);
				break;

			case 37:
				batch.draw(edgeRegion, 100, 150, 0, 0, 550f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 100, 150, 0, 0, 450f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 100, 570, 0, 0, 550f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 680, 150, 0, 0, 450f, 30f, 1, 1, 90);

				drawBrickLine(batch, 295f, 500, 160f, 0);
				drawBrickLine(batch, 295f, 350, 160f, 0);

				// A length of 50 gives exactly one brick, as 0 + 50 <= 50 and the next k of 55 is
				// past the end.
				drawBrickLine(batch, 325f, 415, 50f, 90);
				drawBrickLine(batch, 455f, 415, 50f, 90);
				break;

			case 38:
				batch.draw(edgeRegion, 300, 220, 0, 0, 100f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 125, 315, 0, 0, 175f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 125, 315, 0, 0, 110f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 125, 395, 0, 0, 175f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 300, 425, 0, 0, 100f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 380, 220, 0, 0, 305f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 660, 450, 0, 0, 100f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 660, 450, 0, 0, 130f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 790, 450, 0, 0, 130f, 30f, 1, 1, 90);
				break;

			case 39:
				batch.draw(edgeRegion, 0, 600, 0, 0, 180f, 30f, 1, 1, 0);
				// With a width of 800 the top row covers 0 to 180, 220 to 575 and 625 to 805, and
				// the lower row 0 to 575 and 625 to 805, leaving gaps 40 and 50 wide that keep
				// their size for any width.
				batch.draw(edgeRegion, 220, 600, 0, 0, width - 445, 30f, 1, 1, 0);
				batch.draw(edgeRegion, width - 175, 600, 0, 0, 180f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 0, 450, 0, 0, width - 225, 30f, 1, 1, 0);
				batch.draw(edgeRegion, width - 175, 450, 0, 0, 180f, 30f, 1, 1, 0);
				break;

			case 40:
			case 41:
				// The left side at x 100 actually fills 70 to 100, just outside the bars, and the
				// right side at 530 fills 500 to 530, so the four pieces close a square with no
				// open corner.
				batch.draw(edgeRegion, 100, 100, 0, 0, 400f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 100, 100, 0, 0, 400f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 100, 470, 0, 0, 400f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 530, 100, 0, 0, 400f, 30f, 1, 1, 90);
				break;

			case 42:
				batch.draw(edgeRegion, 700, 0, 0, 0, 500f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 200, 500, 0, 0, 500f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 230, 65, 0, 0, 435f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 200, 35, 0, 0, 300f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 530, 35, 0, 0, 430f, 30f, 1, 1, 90);
				break;

			case 43:
				// Each group of four draws a closed rectangle: two 250-long bars and two 120-long
				// sides between them, the sides sitting inside the bars' ends because vertical
				// edges extend left of x.
				batch.draw(edgeRegion, 75, 500, 0, 0, 250f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 75, 650, 0, 0, 250f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 105, 530, 0, 0, 120f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 325, 530, 0, 0, 120f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 175, 220, 0, 0, 250f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 175, 370, 0, 0, 250f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 205, 250, 0, 0, 120f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 425, 250, 0, 0, 120f, 30f, 1, 1, 90);
				break;

			case 44:
				batch.draw(edgeRegion, 380, 300, 0, 0, 150f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 350, 450, 0, 0, 110f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 460, 300, 0, 0, 150f, 30f, 1, 1, 90);
				break;

			case 45:
				batch.draw(edgeRegion, 400, 300, 0, 0, 300f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 400, 300, 0, 0, 150f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 400, 420, 0, 0, 300f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 730, 300, 0, 0, 150f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 100, 90, 0, 0, 150f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 100, 420, 0, 0, 150f, 30f, 1, 1, 0);

				batch.draw(edgeRegion, 130, 120, 0, 0, 300f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 250, 120, 0, 0, 300f, 30f, 1, 1, 90);
				break;

			case 46:
				batch.draw(edgeRegion, 30, 400, 0, 0, 400f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 430, 30, 0, 0, 370f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 190, 190, 0, 0, 180f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 190, 190, 0, 0, 180f, 30f, 1, 1, 90);
				break;

			case 47:
				batch.draw(edgeRegion, 400, 300, 0, 0, 300f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 400, 300, 0, 0, 150f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 400, 420, 0, 0, 300f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 730, 300, 0, 0, 150f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 100, 90, 0, 0, 150f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 100, 420, 0, 0, 150f, 30f, 1, 1, 0);

				batch.draw(edgeRegion, 130, 120, 0, 0, 300f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 250, 120, 0, 0, 300f, 30f, 1, 1, 90);
				break;

			case 48:
				batch.draw(edgeRegion, 100, 100, 0, 0, 400f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 100, 100, 0, 0, 400f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 100, 470, 0, 0, 400f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 530, 100, 0, 0, 400f, 30f, 1, 1, 90);
				break;

			case 49:
				batch.draw(edgeRegion, 150, 0, 0, 0, 500f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 300, 250, 0, 0, height - 250, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 450, 0, 0, 0, 500f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 600, 250, 0, 0, height - 250, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 120, 500, 0, 0, 150f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 270, 220, 0, 0, 150f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 420, 495, 0, 0, 150f, 30f, 1, 1, 0);
				break;

			case 50:
				// Splits the stage into a 3 by 3 grid. The vertical edges sit at a third and two
				// thirds of the width, and the horizontal edges at a third and two thirds of the
				// height. Each line stops 30 units short of the stage edges, except the second
				// vertical one, which starts at the bottom edge as its wall in LevelBuilder does.
				batch.draw(edgeRegion, thirdWidth, 30f, 0, 0, height - 60, 30f, 1, 1, 90);
				batch.draw(edgeRegion, twoThirdsWidth, 0, 0, 0, height - 30f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 30f, thirdHeight, 0, 0, width - 60f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 30f, twoThirdsHeight, 0, 0, width - 60f, 30f, 1, 1, 0);
				break;

			case 51:
				batch.draw(edgeRegion, 100, 100, 0, 0, 400f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 100, 100, 0, 0, 400f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 100, 470, 0, 0, 400f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 530, 100, 0, 0, 400f, 30f, 1, 1, 90);

				// Each of these 50-long lines is a single brick.
				drawBrickLine(batch, 700f, 320, 50f, 90);
				drawBrickLine(batch, 770f, 320, 50f, 90);

				drawBrickLine(batch, 700f, 230, 50f, 90);
				drawBrickLine(batch, 770f, 230, 50f, 90);

				drawBrickLine(batch, 420f, 335, 110f, 90);
				break;

			case 52:
				batch.draw(edgeRegion, 100, 100, 0, 0, 400f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 100, 100, 0, 0, 400f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 100, 470, 0, 0, 400f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 530, 100, 0, 0, 400f, 30f, 1, 1, 90);

				// The 40 and 140 degree edges, each 440 long and 10 thick, end near (472, 433) and
				// (139, 441), crossing as an X inside the square drawn above.
				batch.draw(edgeRegion, 135, 150, 0, 0, 440f, 10f, 1, 1, 40);
				batch.draw(edgeRegion, 476, 158, 0, 0, 440f, 10f, 1, 1, 140);
				break;

			case 54:
				batch.draw(edgeRegion, 30, 445, 0, 0, 370f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 0, 275, 0, 0, 400f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 430, 275, 0, 0, 200f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 0, 525, 0, 0, 500f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 30, 195, 0, 0, 470f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 530, 195, 0, 0, 360f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 30, 605, 0, 0, 570f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 0, 115, 0, 0, 600f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 630, 115, 0, 0, 520f, 30f, 1, 1, 90);
				break;

			case 55:
				batch.draw(edgeRegion, 200, 0, 0, 0, 320f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 650, 0, 0, 0, 350f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 170, 350f, 0, 0, 480f, 30f, 1, 1, 0);
				break;

			case 56:
				batch.draw(edgeRegion, 100, 0, 0, 0, 300f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 100, 330f, 0, 0, 200f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 70f, 530, 0, 0, 180f, 30f, 1, 1, 0);

				batch.draw(edgeRegion, 250, 100, 0, 0, 440f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 220, 70f, 0, 0, 480f, 30f, 1, 1, 0);

				batch.draw(edgeRegion, 570, 100, 0, 0, 170f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 540, 270f, 0, 0, 160f, 30f, 1, 1, 0);

				batch.draw(edgeRegion, 700, 0, 0, 0, 270f, 30f, 1, 1, 90);
				break;

			case 57:
				// With a height of 700 the outer wall and the wall at x 130 both end at y 570, the
				// underside of the top bar, while the wall at x 570 stops at 540, 30 short of it.
				batch.draw(edgeRegion, 700, 0, 0, 0, height - 130f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 100, height - 130f, 0, 0, 600f, 30f, 1, 1, 0);

				batch.draw(edgeRegion, 130, 130, 0, 0, height - 260f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 100, 100, 0, 0, 470f, 30f, 1, 1, 0);

				batch.draw(edgeRegion, 570, 130, 0, 0, height - 290f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 690, height - 100f, 0, 0, 70f, 10f, 1, 1, 90);
				batch.draw(edgeRegion, 30, height - 120f, 0, 0, 70f, 10f, 1, 1, 0);

				batch.draw(edgeRegion, 120, 30f, 0, 0, 70f, 10f, 1, 1, 90);
				batch.draw(edgeRegion, 570, 110, 0, 0, 70f, 10f, 1, 1, 0);
				break;

			case 58:
				batch.draw(edgeRegion, 100, 100, 0, 0, 320f, 30f, 1, 1, 0);

				batch.draw(edgeRegion, 130, 130, 0, 0, 240f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 275, 160f, 0, 0, 180f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 420, 130, 0, 0, 240f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 100, 370f, 0, 0, 320f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 100, 480f, 0, 0, 320f, 30f, 1, 1, 0);

				batch.draw(edgeRegion, 130, 510, 0, 0, 100f, 30f, 1, 1, 90);
				// These two short pieces leave a 30-unit opening between y 545 and 575 in the
				// middle post.
				batch.draw(edgeRegion, 275, 510, 0, 0, 35f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 275, 575, 0, 0, 35f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 420, 510, 0, 0, 100f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 100, 610f, 0, 0, 320f, 30f, 1, 1, 0);
				break;

			case 59:
				// The thin 45-degree edges run up and right; the first one, 235 long, ends near
				// (266, 606), touching the bar at y 605.
				batch.draw(edgeRegion, 100, 440, 0, 0, 235f, 10f, 1, 1, 45);
				batch.draw(edgeRegion, 60, 330, 0, 0, 325f, 10f, 1, 1, 45);
				batch.draw(edgeRegion, 100, 290, 0, 0, 445f, 10f, 1, 1, 45);
				batch.draw(edgeRegion, 60, 180, 0, 0, 540f, 10f, 1, 1, 45);
				batch.draw(edgeRegion, 130, 180, 0, 0, 605f, 10f, 1, 1, 45);

				batch.draw(edgeRegion, 30, 605, 0, 0, 570f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 60, 115, 0, 0, 570f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 630, 115, 0, 0, 520f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 60, 115, 0, 0, 460f, 30f, 1, 1, 90);
				break;

			case 60:
				// The two upper rectangles have the same shape as those of level 43, now four of
				// them in a 2 by 2 arrangement.
				batch.draw(edgeRegion, 75, 500, 0, 0, 250f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 75, 650, 0, 0, 250f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 105, 530, 0, 0, 120f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 325, 530, 0, 0, 120f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 475, 500, 0, 0, 250f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 475, 650, 0, 0, 250f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 505, 530, 0, 0, 120f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 725, 530, 0, 0, 120f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 75, 220, 0, 0, 250f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 75, 370, 0, 0, 250f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 105, 250, 0, 0, 120f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 325, 250, 0, 0, 120f, 30f, 1, 1, 90);

				batch.draw(edgeRegion, 475, 220, 0, 0, 250f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 475, 370, 0, 0, 250f, 30f, 1, 1, 0);
				batch.draw(edgeRegion, 505, 250, 0, 0, 120f, 30f, 1, 1, 90);
				batch.draw(edgeRegion, 725, 250, 0, 0, 120f, 30f, 1, 1, 90);

				break;
		}

		// Every path through the switch reaches this line, including levels with no case, so
		// actors drawn after the walls get the batch colour they had before.
		batch.setColor(savedColor);
	}
}
