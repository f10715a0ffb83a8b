/**
 * A message that an EventHandler handles.
 */
public class Message {
}
