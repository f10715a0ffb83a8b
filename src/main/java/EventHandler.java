/**
 * Handles a single message, or a call without a message.
 */
public interface EventHandler {
        /**
         * One form takes a message, the other handles a call without one.
         */
        void handle(Message m);

        void handle();
}
