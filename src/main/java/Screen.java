/*
 * Sizes itself to the canvas less the title bar and stacks its children with Layout 2. show lays
 * out, resets scrolling, focuses the first focusable item and makes the canvas current, so it runs
 * after the items are added; the ticker starts only for a title wider than the screen. The inner
 * canvas turns keys into game actions and forwards commands to the listener, and an item's repaint
 * climbs up to it.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * A group shown through a host Canvas: a title bar over its items and its commands on the soft
 * keys. UP and DOWN move the focus over the focusable items, or scroll when there are none, and
 * FIRE fires the focused item.
 */
public class Screen extends Group {

	/**
	 * The title bar is one font line plus two pixels high, and this is also the scroll step per
	 * key.
	 */
	static final int TITLE = FONT.getHeight() + 2;
	private static final int SCROLLBAR = 3;

	final View view = new View();
	private ActionListener listener;
	private Ticker ticker;
	private boolean scrollable = true;
	private boolean wrapping;
	private int scroll;
	private Item focus;

	public Screen(String title) {
		super(new Layout(2));
		setTitle(title);
		setWidth(view.getWidth());
		setHeight(view.getHeight() - TITLE);
	}

	public void setTitle(String title) {
		view.setTitle(title);
	}

	public void show() {
		arrange();
		scroll = 0;
		Vector focusables = focusables();
		setFocus(focusables.isEmpty() ? null : (Item) focusables.elementAt(0));
		if (ticker != null && FONT.stringWidth(view.getTitle()) > getWidth())
			ticker.start(this);
		Display.getDisplay(ResourceCache.midlet).setCurrent(view);
	}

	public void addCommand(Command command) {
		view.addCommand(command);
	}

	public void setCommandListener(ActionListener listener) {
		this.listener = listener;
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	public void setWrapping(boolean wrapping) {
		this.wrapping = wrapping;
	}

	public void setTicker(Ticker ticker) {
		this.ticker = ticker;
	}

	public int getPadding() {
		return scrollable ? SCROLLBAR : 0;
	}

	void repaint() {
		view.repaint();
	}

	private Vector focusables() {
		Vector focusables = new Vector();
		collect(focusables);
		return focusables;
	}

	private void setFocus(Item item) {
		if (focus != null)
			focus.focused = false;
		focus = item;
		if (item != null)
			item.focused = true;
	}

	private int contentHeight() {
		int height = 0;
		for (int i = 0; i < getCount(); i++) {
			Item child = getChild(i);
			height = Math.max(height, child.getY() + child.getHeight()
					+ child.getStyle().getMargin(false, 2));
		}
		return height;
	}

	private void key(int action) {
		int step = action == Canvas.DOWN ? 1 : action == Canvas.UP ? -1 : 0;
		Vector focusables = focusables();
		if (action == Canvas.FIRE && focus != null) {
			focus.fire();
		} else if (step != 0 && !focusables.isEmpty()) {
			// indexOf gives -1 when nothing is focused, so DOWN picks the first item; with
			// wrapping, UP from the first of three gives (-1 + 3) % 3 = 2, and without wrapping
			// the focus stays put.
			int i = focusables.indexOf(focus) + step;
			if (wrapping)
				i = (i + focusables.size()) % focusables.size();
			if (i >= 0 && i < focusables.size())
				setFocus((Item) focusables.elementAt(i));
		} else if (step != 0 && scrollable) {
			// max is negative when everything fits, and Math.max then keeps scroll at 0; with
			// wrapping, stepping down from exactly max goes to 0 and stepping up from 0 goes to
			// max.
			int max = contentHeight() - getHeight();
			int next = scroll + step * TITLE;
			if (next > max)
				next = wrapping && scroll == max ? 0 : max;
			if (next < 0)
				next = wrapping && scroll == 0 ? max : 0;
			scroll = Math.max(next, 0);
		}
		repaint();
	}

	/** The host Canvas that shows the screen and hands it the keys and commands. */
	class View extends Canvas implements CommandListener {

		View() {
			setCommandListener(this);
		}

		Screen screen() {
			return Screen.this;
		}

		protected void paint(Graphics g) {
			int width = getWidth();
			g.setColor(0xffffff);
			g.fillRect(0, 0, width, getHeight());
			Screen.this.paint(new Raster(g), 0, TITLE - scroll);
			int room = Screen.this.getHeight();
			int content = contentHeight();
			if (scrollable && content > room) {
				g.setColor(0x808080);
				// The thumb shows the visible share of the content: room 100 over content 200
				// gives a 50-pixel thumb, moved down by half the scroll.
				g.fillRect(isReversed() ? 0 : width - SCROLLBAR, TITLE + scroll * room / content,
						SCROLLBAR, room * room / content);
			}
			g.setColor(0x000080);
			g.fillRect(0, 0, width, TITLE);
			g.setColor(0xffffff);
			String title = getTitle();
			if (ticker != null) {
				// Rotates the title left by offset characters modulo its length, with a space
				// where its ends meet.
				int i = ticker.offset % title.length();
				title = title.substring(i) + " " + title.substring(0, i);
			}
			g.drawString(title, 2, 1, Graphics.TOP | Graphics.LEFT);
		}

		protected void keyPressed(int keyCode) {
			key(getGameAction(keyCode));
		}

		public void commandAction(javax.microedition.lcdui.Command command, Displayable d) {
			if (listener != null)
				listener.actionPerformed(new CommandEvent((Command) command));
		}
	}
}
