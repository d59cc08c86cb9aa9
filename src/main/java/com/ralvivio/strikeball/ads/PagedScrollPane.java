/*
 * Scroll pane whose content is a single-row table of pages, each sized to the pane's width, so
 * scrollToPage reaches a page by multiplying that width.
 */
package com.ralvivio.strikeball.ads;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public final class PagedScrollPane extends ScrollPane
{
	public PagedScrollPane()
	{
		super(null);
		content = new Table();
		content.defaults().space(0.0f);
		super.setWidget(content);
	}

	/**
	 * Pages are numbered from 1, and page n scrolls to the first page's width times n minus 1; for
	 * example, 480-wide pages and page 3 give 960. Velocities are zeroed so a running fling does
	 * not carry the pane on.
	 */
	public final void scrollToPage(int pageIndex)
	{
		Array<Actor> children = content.getChildren();
		if(children.size > 0 && children.size >= pageIndex)
		{
			super.setScrollX(children.get(0).getWidth() * (pageIndex - 1));
		}

		super.setVelocityX(0.0f);
		super.setVelocityY(0.0f);
	}

	public final void addPage(Actor actor)
	{
		content.add(actor).expandY().fillY();
	}

	@Override
	public final void act (float delta)
	{
		super.act(delta);
	}

	@Override
	public final Actor debug()
	{
		return content != null ? content.debug() : null;
	}

	@Override
	public final void setScrollX (float x)
	{
		super.setScrollX (x);
	}

	@Override
	public final void setScrollY (float x)
	{
		super.setScrollY (x);
	}

	@Override
	public final void setVelocityX (float x)
	{
		super.setVelocityX(x);
	}

	@Override
	public final void setVelocityY (float y)
	{
		super.setVelocityY(y);
	}

	/**
	 * Ignored, so the page table set in the constructor cannot be replaced.
	 */
	@Override
	public final void setWidget (Actor actor)
	{}

	@Override
	public final void setWidth (float x)
	{
		super.setWidth(x);

		// content is still null while the ScrollPane constructor runs, so a call from there only
		// sets the width.
		if(content != null)
		{
			Iterator<Cell> iterator = content.getCells().iterator();
			while (iterator.hasNext())
			{
				Cell cell = iterator.next();
				// Every page cell takes the new width, and invalidate then makes the table lay out
				// again.
				cell.width(x);
			}
			
			content.invalidate();
		}
	}

	@Override
	protected final void visualScrollX (float x)
	{
		super.visualScrollX (x);
	}

	@Override
	protected final void visualScrollY (float y)
	{
		super.visualScrollY (y);
	}
	
	private Table content;
	private boolean initialized = false;
}
