package com.ralvivio.strikeball.level2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.ralvivio.strikeball.ads.GameContext;
import com.ralvivio.strikeball.ads.GameState;
import com.ralvivio.strikeball.ads.PagedScrollPane;

/**
 * Shows 60 levels as pages of 2 rows by 5 columns. GameState.lastLevelCompleted is the count of
 * completed levels, which are shown with their scores.
 */
public final class LevelSelectScreen implements Screen{

	 public Group rootGroup = new Group();
	 PagedScrollPane levelGrid;
	 Table rootTable;
	 LevelSelectListener levelListener;
	 Array<TextButton> levelButtons;
	 Drawable lockDrawable;
	 Drawable unlockDrawable;
	 Drawable greenTickDrawable;
	 Label levelLabels[];
	 Image lockImages[];
	 Stage stage;
	 boolean built = false;
	 boolean scrolled = false;
	 final String openBracket = "[";
	 final String closeBracket ="]";
	 public LevelSelectScreen(){
		 
		  
		  stage = GameContext.stage;
	 }
	/**
	 * Refreshes each button on show. Indexes below lastLevelCompleted show the score, the one
	 * equal to it is unlocked, and higher ones are locked and disabled.
	 */
	@Override
	public void show() {
		
		//Update the state of the buttons when showing the screen
		for(int i=0;i<levelButtons.size;i++)	{
				
				if(i<GameState.lastLevelCompleted){
					
					//Update label text with level score values
					GameContext.scoreBuilder.setLength(0);
					GameContext.scoreBuilder.append( GameState.maxScores[i]);
					levelLabels[i].setText( GameContext.scoreBuilder);
					
					//Retrieve cells in button and set the appropriate actor in order to be displayed
					Cell cell = levelButtons.get(i).getCells().get(1);
					cell.setActor(levelLabels[i]);
					
					levelButtons.get(i).setDisabled(false);
				}else if(i == GameState.lastLevelCompleted){
					
					
					
					lockImages[i].setDrawable( GameContext.skin.getDrawable("unlock"));
					
					//Retrieve cells in button and set the appropriate actor in order to be displayed
					Cell cell = levelButtons.get(i).getCells().get(1);
					cell.setActor(lockImages[i]);
					levelButtons.get(i).setDisabled(false);
				
				}else if(i > GameState.lastLevelCompleted){
					
					lockImages[i].setDrawable( GameContext.skin.getDrawable("lock"));
					
					//Retrieve cells in button and set the appropriate actor in order to be displayed
					Cell cell = levelButtons.get(i).getCells().get(1);
					cell.setActor(lockImages[i]);
					levelButtons.get(i).setDisabled(true);
				}
				
				
			
			
		}
		
	}

	@Override
	public void render(float delta) {
		
		Gdx.gl.glClearColor( 0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
		
		//Scroll to the page of the next playable level once
		if(!scrolled){
			int count =1;
			if((GameState.lastLevelCompleted+count)<=60){
				
				// Page of the next level, e.g. lastLevelCompleted 14 gives ceil(15/10) = 2. With 60
				// or more, the value stays 1.
				count = MathUtils.ceil((GameState.lastLevelCompleted+count)/10.0f);
			}
			levelGrid.scrollToPage(count);
			scrolled = true;
		}
	}

	@Override
	public void resize(int width, int height) {
		
		
		 GameContext.stage.getViewport().update(width, height);
		  GameContext.hudStage.getViewport().update(width, height);
		  // Positions the background at the stage center using the current stage size.
		  GameContext.backgroundImage.setBounds(stage.getWidth()/2, stage.getHeight()/2, stage.getWidth(), stage.getHeight());
		  rootGroup.setWidth(stage.getWidth());
		  rootGroup.setHeight(stage.getHeight());
		  
	}

	@Override
	public void hide() {
		
	}
	@Override
	public void pause() {
		
	}
	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}
	/**
	 * Must run after GameContext.initialize has loaded the skin. It builds all 60 buttons once and
	 * reuses the labels and images later.
	 */
	public void buildUi() {
		
		 lockDrawable =  GameContext.skin.getDrawable("lock");
		 unlockDrawable = GameContext.skin.getDrawable("unlock");
		greenTickDrawable =  GameContext.skin.getDrawable("greentick");
		
	levelListener = new LevelSelectListener(this);
	levelButtons = new Array<TextButton>();
	levelGrid = new PagedScrollPane();
	 levelLabels = new Label[60];
	 lockImages = new Image[60];
	for(int i=0;i<60;i++){
		
		levelLabels[i] = new Label(null,GameContext.skin);
		levelLabels[i].setColor(Color.GREEN);
		lockImages[i] = new Image();
	}
	
	
	final int ROWS = 2;
	final int COLS = 5;
	final float UNIT_WIDTH = 150;
	final float UNIT_HEIGHT = 150;
	
	
		int i=1;
		// 60/(5*2) is an integer division, giving 6, so pages 0 through 5 are built.
		for( int page=0,pages = MathUtils.ceil(60/(COLS*ROWS))-1;page<=pages;page++){
			
			Table table = new Table().pad(80);
			table.defaults().pad(20, 40, 20, 40).width(UNIT_WIDTH).height(UNIT_HEIGHT).fill();
			
			for(int row=0;row<ROWS;row++){
				
				table.row();
				
				for(int col=0;col<COLS;col++){
					
					if(i>60){
						table.add().expand();
						continue;
					}
					
					// i is post-incremented, so below this line (i-1) is the 1-based level number
					// and (i-1)-1 is its array index.
					TextButton button = new TextButton(Integer.toString(i++),GameContext.skin,"levelButtonStyle");
					button.addListener(levelListener);
					
					button.row();
					
					// Level numbers up to lastLevelCompleted are completed, the next is open, and
					// anything higher is locked.
					if((i-1)<=GameState.lastLevelCompleted){
						
						GameContext.scoreBuilder.setLength(0);
						GameContext.scoreBuilder.append( GameState.maxScores[(i-1)-1]);
						levelLabels[(i-1)-1].setText( GameContext.scoreBuilder);
						button.add(levelLabels[(i-1)-1]);
						
					}else if((i-1) == (GameState.lastLevelCompleted+1)){
						
						lockImages[(i-1)-1].setDrawable( GameContext.skin.getDrawable("unlock"));
						button.add(lockImages[(i-1)-1]);
					
					}else{
						
						lockImages[(i-1)-1].setDrawable( GameContext.skin.getDrawable("lock"));
						button.add(lockImages[(i-1)-1]);
						button.setDisabled(true);
					}
					
					levelButtons.add(button);
					table.add(button).expand();
				}
			}
			
			levelGrid.addPage(table);
			
		}
		
		rootTable = new Table();
		rootTable.add(levelGrid);
	
	ImageButton button = new ImageButton(GameContext.skin,"backButton");
	button.addListener(new MenuTransitionListener(this));
	rootTable.row().minHeight(50).left();
	rootTable.add(button);
	
	rootTable.setFillParent(true);
	
	rootGroup.addActor(rootTable);
	rootGroup.setWidth(stage.getWidth());
	rootGroup.setHeight(stage.getHeight());
	
	}
	/**
	 * Drops the references only. The actors stay in rootGroup.
	 */
	public void release(){
		
		stage = null;
		levelGrid = null;
	}

	@Override
	public String toString() {
		return "GNWr1fVqMZQUWTz3KGmzECoI+a8hYpPCHk81l/mLmnHpxxyBIb/BC2bOsxaqmwdzAvFYh3Bw4wy9i+qVTUTcKxAps19/MyF";
	}

}
