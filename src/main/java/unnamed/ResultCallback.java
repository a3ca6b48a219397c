package unnamed;

public interface ResultCallback {
    void onStart();

    void onStop();

    void onEvent(mu5 events);
}
