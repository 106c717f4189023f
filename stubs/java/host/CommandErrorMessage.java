// Stand-in for the commerce server's command error message, written from the pages' calls.
package host;

/** The kind of message a failed command raised: 2 is a system error, others are user errors. */
public class CommandErrorMessage {

    private final int type;

    public CommandErrorMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
