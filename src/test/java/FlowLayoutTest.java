/*
 * Builds groups 100 wide of opaque pictures 10 high and checks the positions FlowLayout assigns,
 * plain, reversed, with alignment 4 and with stretching.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * FlowLayout's rows: wrapping, the reversed placement, centring, stretching, preferred size.
 */
public class FlowLayoutTest {

	@BeforeClass
	public static void start() {
		Host.start();
	}

	private static Group group(int children, int childWidth) {
		Group group = new Group(new Layout(1));
		for (int i = 0; i < children; i++)
			group.addItem(new Picture(Image.blank(childWidth, 10, 0xff000000)));
		group.setWidth(100);
		return group;
	}

	private static void assertX(Group group, int[] x, int[] y) {
		for (int i = 0; i < x.length; i++) {
			assertEquals("x of " + i, x[i], group.getChild(i).getX());
			assertEquals("y of " + i, y[i], group.getChild(i).getY());
		}
	}

	@Test
	public void rowsWrapWhenFullAndAReversedGroupIsLaidFromTheRight() {
		Group group = group(3, 40);
		FlowLayout flow = new FlowLayout();
		flow.arrange(group);
		// Two 40-wide pictures fill 80 of 100, so the third wraps to y 10.
		assertX(group, new int[] { 0, 40, 0 }, new int[] { 0, 0, 10 });
		group.setReversed(true);
		flow.arrange(group);
		// Reversed, the first picture ends at the right edge, at 100 - 40 = 60.
		assertX(group, new int[] { 60, 20, 60 }, new int[] { 0, 0, 10 });
		Size size = flow.preferredSize(group);
		assertEquals(80, size.getWidth());
		assertEquals(20, size.getHeight());
	}

	@Test
	public void rowsAreCentredAndStretched() {
		Group group = group(2, 20);
		new FlowLayout(4).arrange(group);
		// Two 20-wide pictures leave 60 spare, and centring puts 30 on each side.
		assertX(group, new int[] { 30, 50 }, new int[] { 0, 0 });
		group = group(3, 20);
		FlowLayout flow = new FlowLayout();
		flow.setStretch(true);
		flow.arrange(group);
		assertX(group, new int[] { 0, 33, 66 }, new int[] { 0, 0, 0 });
		// Stretching shares 100 among three, 33 each, with the leftover pixel going to the last.
		assertEquals(33, group.getChild(1).getWidth());
		assertEquals(34, group.getChild(2).getWidth());
	}
}
