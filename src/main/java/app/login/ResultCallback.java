package app.login;

/**
 * Outcome of LoginTask mode 0. onSuccess receives the prefix, separator and info field joined
 * together.
 */
public interface ResultCallback {
    void onSuccess(String apiName);

    void onError(String message);

    void showError(String message);
}
