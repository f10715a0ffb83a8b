/**
 * Places the children of a group and tells the size that they need.
 */
public abstract class LayoutBase {

	public abstract void arrange(Group group);

	public abstract Size preferredSize(Group group);

	public boolean equals(Object other) {
		// Any two layouts of the same class count as equal, whatever their state.
		return other != null && other.getClass() == getClass();
	}
}
