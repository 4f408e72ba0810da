package app.callback2;

/** Represents a task that returns a result when executed. */
public interface Task2 {

    Object execute();
}
