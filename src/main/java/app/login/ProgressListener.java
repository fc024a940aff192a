package app.login;

public interface ProgressListener {
    void onFinished();
    void onMessage(String message);
}
