/*
 * The tests run in name order against one app that Host starts once, because each begins on the
 * main screen the previous test left and the last test ends the app. Keys and commands go in
 * through Host, and Host.await gives the screen with the expected title before it is checked.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * The app's screens, driven in the host from its start; the last test ends the app.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DiamondsAppTest {

	@BeforeClass
	public static void start() {
		Host.start();
	}

	@Test
	public void a_startShowsTheMainScreenAndTheKeysMoveTheFocus() throws Exception {
		Screen main = Host.await("Diamonds");
		assertEquals(5, main.getCount());
		assertEquals("DiamondsApp", Host.app.getAppProperty("MIDlet-Name"));
		// Child 2 being focused means it is the first focusable item in collect order.
		assertTrue(main.getChild(2).focused);
		Host.key(Canvas.DOWN);
		assertTrue(main.getChild(3).focused);
		Host.key(Canvas.UP);
		assertTrue(main.getChild(2).focused);
		assertEquals(2, Host.display().getCurrentUI().getCommandsUI().size());
		MIDletAccess access = MIDletBridge.getMIDletAccess();
		// Pausing and starting again must keep the same main screen, not build a new one.
		access.pauseApp();
		access.startApp();
		assertSame(main, Host.await("Diamonds"));
	}

	@Test
	public void b_eachButtonOpensItsGalleryLaidFromTheRightAndBackReturns() throws Exception {
		String[] titles = { "Diamond Chains", "Diamond Rings", "Diamond Watches" };
		for (int i = 0; i < titles.length; i++) {
			Host.await("Diamonds");
			for (int j = 0; j < i; j++)
				Host.key(Canvas.DOWN);
			Host.key(Canvas.FIRE);
			Group pictures = (Group) Host.await(titles[i]).getChild(1);
			assertEquals(6, pictures.getCount());
			Item first = pictures.getChild(0);
			// The first picture's right edge meets the group's right edge, so the row is laid from
			// the right; picture 5 sits lower, on a later row.
			assertEquals(pictures.getWidth(), first.getX() + first.getWidth());
			assertTrue(pictures.getChild(5).getY() > first.getY());
			Host.command("Back");
		}
		Host.await("Diamonds");
	}

	@Test
	public void c_helpShowsTheAboutTextWrappedToTheWidth() throws Exception {
		Host.await("Diamonds");
		Host.command("Help");
		TextArea about = (TextArea) Host.await("Help&About").getChild(1);
		Vector lines = about.lines();
		assertTrue(lines.size() > 9);
		// The text begins with a line break, so the first line is empty; the 4 is the text area's
		// left and right insets of 2 each.
		assertEquals("", lines.elementAt(0));
		for (int i = 0; i < lines.size(); i++)
			assertTrue(Item.FONT.stringWidth((String) lines.elementAt(i)) <= about.getWidth() - 4);
		Host.command("Back");
		Host.await("Diamonds");
	}

	@Test
	public void d_aPictureThatCannotLoadShowsTheErrorThenTheMainScreen() throws Exception {
		File picture = new File("target/classes/img9.jpg");
		File aside = new File("target/img9.jpg");
		// Moving the picture out of the classes directory makes its load fail; finally moves it
		// back.
		assertTrue(picture.renameTo(aside));
		try {
			Thread start = new Thread() {
				public void run() {
					Host.app.startMainApp();
				}
			};
			start.start();
			Host.await("Error");
			Host.command("okay");
			start.join(5000);
			Host.await("Diamonds");
		} finally {
			aside.renameTo(picture);
		}
	}

	@Test
	public void e_exitNoReturnsToTheMainScreenAndYesEndsTheApp() throws Exception {
		Host.await("Diamonds");
		Host.command("Exit");
		Host.await("Exit");
		// The dialog's second focusable item returns to the main screen, and the first ends the
		// app.
		Host.key(Canvas.DOWN);
		Host.key(Canvas.FIRE);
		Host.await("Diamonds");
		Host.command("Exit");
		Host.await("Exit");
		Host.key(Canvas.FIRE);
		// Polls up to 100 times at 50 ms, five seconds in all, for the app to stop being the
		// current MIDlet.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == Host.app; i++)
			Thread.sleep(50);
		assertNotSame(Host.app, MIDletBridge.getCurrentMIDlet());
	}
}
