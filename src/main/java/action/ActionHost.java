package action;

/** A target whose click runs one action (app.subscribe.dialog.ClickDispatcher's other kinds). */
public interface ActionHost {
    void runAction();
}
