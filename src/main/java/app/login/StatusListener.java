package app.login;

public interface StatusListener {
    void onComplete();
    void onError(String message);
}
