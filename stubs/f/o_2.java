// Stand-in for an outside executor class: the project creates only kind 1, which runs each command
// at once on the calling thread.
package f;

import java.util.concurrent.Executor;

public final class o_2 implements Executor {
    public o_2(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
