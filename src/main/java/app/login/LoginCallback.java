package app.login;

/**
 * Receives login outcomes, dispatched by MessageDispatcher and by LoginTask mode 1.
 */
public interface LoginCallback {
    void showWarning(String message);

    void onSuccess(String url);

    void onError2(String message);
}
